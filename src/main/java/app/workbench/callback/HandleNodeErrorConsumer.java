/*
 * An RxJava error callback that prints the received value's stack trace; a value that is not a
 * Throwable makes the cast throw ClassCastException.
 */
package app.workbench.callback;

import com.jw.smartcloud.activity.workbench.HandleNodeActivity;

import io.reactivex.functions.Consumer;

/**
 * Prints the stack trace of a received error.
 */
public class HandleNodeErrorConsumer implements Consumer {
  public final HandleNodeActivity activity;

  public HandleNodeErrorConsumer(HandleNodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object data) throws java.lang.Exception {

    ((Throwable)data).printStackTrace();
  }
}
