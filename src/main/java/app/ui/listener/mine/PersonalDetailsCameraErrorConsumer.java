/*
 * Handles an error value from an RxJava stream by printing its stack trace. The emitted object
 * must be a Throwable, or the cast fails.
 */
package app.ui.listener.mine;

import com.jw.smartcloud.activity.mine.PersonalDetailsActivity;

import io.reactivex.functions.Consumer;

public class PersonalDetailsCameraErrorConsumer implements Consumer {
    public final PersonalDetailsActivity activity;

    public PersonalDetailsCameraErrorConsumer(PersonalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
