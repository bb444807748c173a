/*
 * An RxJava error callback for the node handling screen that prints the received Throwable's stack
 * trace; a value of any other type makes the cast throw ClassCastException.
 */
package app.workbench.callback;

import com.jw.smartcloud.activity.workbench.HandleNodeActivity;

import io.reactivex.functions.Consumer;

/**
 * Prints the stack trace of a received error.
 */
public class HandleNodeThrowableConsumer implements Consumer {
  public final HandleNodeActivity activity;

  public HandleNodeThrowableConsumer(HandleNodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object Object) throws java.lang.Exception {
    ((Throwable)Object).printStackTrace();
  }
}
