/*
 * Binds a recorded movement track. The field value is JSON for a track record, from which convert
 * shows the start and end times, a duration split into days, hours, minutes and seconds, and the
 * distance in metres. Tapping the map view parses the same JSON again and opens the track screen
 * with its fileId. It shows a toast instead when there is no fileId or the JSON cannot be read.
 */
package app.form.field;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.image.ToastUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.workbench.WatchTrackActivity;
import com.jw.smartcloud.bean.FieldsBean;
import com.jw.smartcloud.bean.SaveLocusPointBean;

import java.util.Locale;

public class TrackLocusProvider extends BaseItemProvider {

    public TrackLocusProvider() {
        super();
        // Without this registration onChildClick never receives map taps.
        addChildClickViewIds(R.id.view_map);
    }

    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_motion_track;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        FieldsBean bean = (FieldsBean) item;
        helper.setText(R.id.tv_info_name, bean.getFieldName());
        // Any failure, such as bad JSON or a null or non-numeric duration, is logged and
        // clears the texts.
        try {
            String fieldValue = bean.getFieldValue();
            Gson gson = new Gson();
            SaveLocusPointBean saveLocusPointBean = gson.fromJson(fieldValue, SaveLocusPointBean.class);
            String duration = saveLocusPointBean.getDuration();
            // duration is treated as seconds, and each unit subtracts the larger ones. Example:
            // 90061 gives day 1, hour 25-24=1, minute 1501-60-1440=1, second
            // 90061-60-3600-86400=1.
            long time = Long.parseLong(duration);
            int day = (int) (time / 3600 / 24);
            int hour = (int) (time / 3600 - day * 24);
            int minute = (int) (time / 60 - hour * 60 - day * 24 * 60);
            int second = (int) (time / 1 - minute * 60 - hour * 60 * 60 - day * 24 * 60 * 60);
            String durationStr;
            // The largest non-zero unit picks the format, and smaller units are shown even when
            // zero: 125 gives 2分钟5秒, and 3600 gives 1时0分钟0秒.
            if (day > 0) {
                durationStr = String.format(Locale.getDefault(), "%d天%d时%d分钟%d秒", day, hour, minute, second);
            } else if (hour > 0) {
                durationStr = String.format(Locale.getDefault(), "%d时%d分钟%d秒", hour, minute, second);
            } else if (minute > 0) {
                durationStr = String.format(Locale.getDefault(), "%d分钟%d秒", minute, second);
            } else {
                durationStr = String.format(Locale.getDefault(), "%d秒", second);
            }

            helper
                    .setText(R.id.tv_track_start_time, saveLocusPointBean.getStartTime())
                    .setText(R.id.tv_track_end_time, saveLocusPointBean.getEndTime())
                    .setText(R.id.tv_track_duration, durationStr)
                    .setText(R.id.tv_track_distance, saveLocusPointBean.getDistance() + "米");
        } catch (Exception e) {
            e.printStackTrace();
            helper
                    .setText(R.id.tv_track_start_time, "")
                    .setText(R.id.tv_track_end_time, "")
                    .setText(R.id.tv_track_duration, "")
                    .setText(R.id.tv_track_distance, "");
        }

    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, Object item, int position) {
        FieldsBean bean = (FieldsBean) item;
        if (view.getId() == R.id.view_map) {
            String fieldValue = bean.getFieldValue();
            try {
                Gson gson = new Gson();
                SaveLocusPointBean saveLocusPointBean = gson.fromJson(fieldValue, SaveLocusPointBean.class);
                String fileId = saveLocusPointBean.getFileId();
                // An empty or missing fileId shows the 无轨迹 toast instead of opening the screen. A
                // parse failure, including a null value that makes Gson return null, shows 数据异常.
                if (!TextUtils.isEmpty(fileId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fileId", fileId);
                    WatchTrackActivity.start(getContext(), bundle);
                } else {
                    ToastUtils.showToast("无轨迹");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("数据异常");
            }
        }
    }
}
