package app.workbench.callback;

import com.jw.smartcloud.activity.workbench.MapTrackRecordActivity;

import i.a.a0.f_2;

/**
 * Prints the stack trace of a received error.
 */
public class MapTrackErrorConsumer implements f_2 {
  public final MapTrackRecordActivity activity;

  public MapTrackErrorConsumer(MapTrackRecordActivity activity) {
    this.activity = activity;
  }

  /**
   * Assumes the value is a Throwable. Null or another type makes this callback itself throw.
   */
  @Override
  public void accept(Object Object) throws java.lang.Exception {
    ((Throwable)Object).printStackTrace();
  }
}
