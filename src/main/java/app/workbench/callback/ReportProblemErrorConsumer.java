/*
 * An RxJava error callback for the problem report screen that prints the received value's stack
 * trace; a value that is not a Throwable makes the cast throw ClassCastException.
 */
package app.workbench.callback;

import com.jw.smartcloud.activity.workbench.ReportProblemActivity;

import io.reactivex.functions.Consumer;

/**
 * Prints the stack trace of a received error.
 */
public class ReportProblemErrorConsumer implements Consumer {
  public final ReportProblemActivity activity;

  public ReportProblemErrorConsumer(ReportProblemActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object Object) throws java.lang.Exception {
    ((Throwable)Object).printStackTrace();
  }
}
