/*
 * Consumer that posts each received string to errorMessageEvent on MapTrackRecordVM.
 */
package app.callback.workbench;

import com.jw.smartcloud.viewmodel.workbench.MapTrackRecordVM;

import io.reactivex.functions.Consumer;

public final class MapTrackRecordStringUpdater implements Consumer {
    public final MapTrackRecordVM viewModel;

    public MapTrackRecordStringUpdater(MapTrackRecordVM mapTrackRecordVM) {
        this.viewModel = mapTrackRecordVM;
    }

    @Override
    public final void accept(Object value) {
        // A non-String value throws ClassCastException; a null value passes the cast and is
        // posted.
        this.viewModel.errorMessageEvent.postValue((String) value);
    }
}
