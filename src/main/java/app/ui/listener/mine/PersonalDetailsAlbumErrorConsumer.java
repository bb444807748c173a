package app.ui.listener.mine;

import com.jw.smartcloud.activity.mine.PersonalDetailsActivity;

import i.a.a0.f_2;

public class PersonalDetailsAlbumErrorConsumer implements f_2 {
    public final PersonalDetailsActivity activity;

    public PersonalDetailsAlbumErrorConsumer(PersonalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
