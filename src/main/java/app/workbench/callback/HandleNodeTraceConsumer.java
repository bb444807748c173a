package app.workbench.callback;

import com.jw.smartcloud.activity.workbench.HandleNodeActivity;

import i.a.a0.f_2;

/**
 * Prints the stack trace of a received error.
 */
public class HandleNodeTraceConsumer implements f_2 {
  public final HandleNodeActivity activity;

  public HandleNodeTraceConsumer(HandleNodeActivity activity) {
    this.activity = activity;
  }

  /**
   * The value must be a Throwable. Otherwise the cast or the print call throws.
   */
  @Override
  public void accept(Object Object) throws java.lang.Exception {
    ((Throwable)Object).printStackTrace();
  }
}
