/*
 * An RxJava error callback for the process initiation screen that prints the stack trace of the
 * received value; a value that is not a Throwable makes the cast throw ClassCastException.
 */
package app.workbench.callback;

import com.jw.smartcloud.activity.workbench.InitiateProcessActivity;

import io.reactivex.functions.Consumer;

/**
 * Prints the stack trace of a received error.
 */
public class InitiateProcessErrorConsumer implements Consumer {
  public final InitiateProcessActivity activity;

  public InitiateProcessErrorConsumer(InitiateProcessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object Object) throws java.lang.Exception {
    ((Throwable)Object).printStackTrace();
  }
}
