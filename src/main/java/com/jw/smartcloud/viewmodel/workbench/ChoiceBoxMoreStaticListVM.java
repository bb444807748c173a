/*
 * Relays the base class's right-text click hook as a one-shot rightClickEvent for the view to
 * observe.
 */
package com.jw.smartcloud.viewmodel.workbench;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.event.SingleLiveEvent;

public class ChoiceBoxMoreStaticListVM extends BaseViewModel {

    public SingleLiveEvent<Void> rightClickEvent = new SingleLiveEvent<>();
    @Override
    public void onRightTextClicked() {
        rightClickEvent.setValue(null);
    }
}
