/*
 * Consumer that posts each received TrackBean to trackEvent on MapTrackRecordVM;
 * MapTrackRecordStringUpdater feeds strings to the same view model's errorMessageEvent.
 */
package app.callback.workbench;

import com.jw.smartcloud.bean.TrackBean;
import com.jw.smartcloud.viewmodel.workbench.MapTrackRecordVM;

import io.reactivex.functions.Consumer;

public final class MapTrackRecordBeanUpdater implements Consumer {
    public final MapTrackRecordVM viewModel;

    public MapTrackRecordBeanUpdater(MapTrackRecordVM mapTrackRecordVM) {
        this.viewModel = mapTrackRecordVM;
    }

    @Override
    public final void accept(Object value) {
        // Runtime cast from the raw Consumer input; a non-TrackBean value throws
        // ClassCastException.
        this.viewModel.trackEvent.postValue((TrackBean) value);
    }
}
