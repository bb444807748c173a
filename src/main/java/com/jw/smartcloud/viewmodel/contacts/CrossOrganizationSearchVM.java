/*
 * Holds four keyword fields for the cross-organization search form, with commands to clear them,
 * close the screen and start a search through an action object given this view model. Closing is
 * signalled by firing finishEvent for an observer rather than by finishing directly.
 */
package com.jw.smartcloud.viewmodel.contacts;

import androidx.databinding.ObservableField;

import util.callback.Notifier;
import app.callback.contacts.CrossOrganizationSearchAction;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.event.SingleLiveEvent;

public class CrossOrganizationSearchVM extends BaseViewModel {
    public ObservableField<String> nameKeyword = new ObservableField<>();
    public ObservableField<String> phoneKeyword = new ObservableField<>();
    public ObservableField<String> emailKeyword = new ObservableField<>();
    public ObservableField<String> orgKeyword = new ObservableField<>();

    public Notifier finishCommand;
    public Notifier clearCommand;
    public Notifier searchCommand;

    public SingleLiveEvent<Void> finishEvent;

    public CrossOrganizationSearchVM() {
        finishCommand = new Notifier<>(this::finishSearch);
        clearCommand = new Notifier<>(this::clearInputs);
        searchCommand = new Notifier<>(new CrossOrganizationSearchAction(this));
        new ObservableField<>();
        finishEvent = new SingleLiveEvent<>();
    }

    /**
     * Uses empty strings rather than null, so get() on any of these fields returns "" after a
     * clear.
     */
    public final void clearInputs() {
        nameKeyword.set("");
        phoneKeyword.set("");
        emailKeyword.set("");
        orgKeyword.set("");
    }

    public final void finishSearch() {
        // The Void event carries null; its delivery alone tells the observer to close.
        finishEvent.setValue(null);
    }
}
