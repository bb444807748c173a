package app.ui.listener.mine;

import com.jw.smartcloud.activity.mine.PersonalDetailsActivity;

import i.a.a0.f_2;

public class PersonalDetailsCameraErrorConsumer implements f_2 {
    public final PersonalDetailsActivity activity;

    public PersonalDetailsCameraErrorConsumer(PersonalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
