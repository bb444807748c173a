/*
 * An RxJava error callback for the problem report screen that prints the stack trace of the
 * received value; it must be a Throwable, or the cast throws ClassCastException.
 */
package app.workbench.callback;

import com.jw.smartcloud.activity.workbench.ReportProblemActivity;

import io.reactivex.functions.Consumer;

/**
 * Prints the stack trace of a received error.
 */
public class ReportProblemTraceConsumer implements Consumer {
  public final ReportProblemActivity activity;

  public ReportProblemTraceConsumer(ReportProblemActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object Object) throws java.lang.Exception {
    ((Throwable)Object).printStackTrace();
  }
}
