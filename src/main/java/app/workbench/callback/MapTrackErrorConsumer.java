/*
 * An RxJava error callback for the track record map screen that prints the received Throwable's
 * stack trace; any other value type makes the cast throw ClassCastException.
 */
package app.workbench.callback;

import com.jw.smartcloud.activity.workbench.MapTrackRecordActivity;

import io.reactivex.functions.Consumer;

/**
 * Prints the stack trace of a received error.
 */
public class MapTrackErrorConsumer implements Consumer {
  public final MapTrackRecordActivity activity;

  public MapTrackErrorConsumer(MapTrackRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object Object) throws java.lang.Exception {
    ((Throwable)Object).printStackTrace();
  }
}
