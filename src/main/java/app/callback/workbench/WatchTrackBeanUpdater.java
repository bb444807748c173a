/*
 * Consumer that posts each received TrackBean to trackEvent on WatchTrackVM, the same pattern
 * MapTrackRecordBeanUpdater uses.
 */
package app.callback.workbench;

import com.jw.smartcloud.bean.TrackBean;
import com.jw.smartcloud.viewmodel.workbench.WatchTrackVM;

import io.reactivex.functions.Consumer;

public final class WatchTrackBeanUpdater implements Consumer {
    public final WatchTrackVM viewModel;

    public WatchTrackBeanUpdater(WatchTrackVM watchTrackVM) {
        this.viewModel = watchTrackVM;
    }

    @Override
    public final void accept(Object value) {
        // Null passes the cast and is posted; any other non-TrackBean value throws
        // ClassCastException.
        this.viewModel.trackEvent.postValue((TrackBean) value);
    }
}
