/*
 * Shows a recorded track as start time, end time, duration and distance. When the field has no
 * saved point data, the summary table is hidden. The duration, in seconds, is split into days,
 * hours, minutes and seconds. It is then formatted starting from its largest nonzero unit. A tap
 * on the registered view posts a DataHolder on "list_child_click". The event carries the row
 * position, the code 6, the row's bean and this provider's tag.
 */
package app.form.field;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import app.data.DataHolder;
import app.data.LiveEventBus;
import app.image.ToastUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.ProcessFormPageBean;
import com.jw.smartcloud.bean.SaveLocusPointBean;

import java.util.Locale;

/**
 * 轨迹记录
 */
public class TrackRecordField extends BaseItemProvider {

    /**
     * The tag is copied into DataHolder.total of each posted event.
     */
    public int tag;

    public TrackRecordField(int tag) {
        this.tag = tag;
        // onChildClick checks for this same id, so both values must change together.
        addChildClickViewIds(2131297060);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder holder, Object item) {
        ProcessFormPageBean.FieldsBean data = (ProcessFormPageBean.FieldsBean) item;

        if (data.isRequired()) {
            holder.getView(R.id.txv_require).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.txv_require).setVisibility(View.INVISIBLE);
        }

        holder.setText(R.id.txv_name, data.getFieldName());

        /*
         * 总时长（秒）超过一天显示为*天*时*分*秒，
         * 超过一小时显示为*时*分*秒，超过一分钟显示为*分*秒
         */

        View table = holder.getView(R.id.item_layout_current_map);

        // The table is visible only when both the track record and its saved point bean exist.
        if (data.getTrackRecordBean() != null && data.getTrackRecordBean().getSaveLocusPointBean() != null) {
            SaveLocusPointBean trackRecordBean = data.getTrackRecordBean().getSaveLocusPointBean();

            table.setVisibility(View.VISIBLE);

            String startTime = trackRecordBean.getStartTime();
            String endTime = trackRecordBean.getEndTime();
            String duration = trackRecordBean.getDuration();
            String distance = trackRecordBean.getDistance();

            // Each unit subtracts the larger units already taken. For example, 90061 gives day 1,
            // hour 25-24=1, minute 1501-1440-60=1 and second 90061-86400-3600-60=1. Long.parseLong
            // throws on a non-numeric duration.
            int day = (int) (Long.parseLong(duration) / 86400);
            int hour = (int) (Long.parseLong(duration) / 3600 - (day * 24));
            int minute = (int) (Long.parseLong(duration) / 60 - (day * 24 * 60) - hour * 60);
            int second = (int) (Long.parseLong(duration) / 1 - (day * 24 * 60 * 60) - (hour * 60 * 60) - (minute * 60));

            String strDuration;
            // Zero units below the largest one are still printed. For example, 3600 gives
            // "1时0分钟0秒" and 125 gives "2分钟5秒".
            if (day > 0) {
                strDuration = String.format(Locale.getDefault(), "%d天%d时%d分钟%d秒", day, hour, minute, second);
            } else if (hour > 0) {
                strDuration = String.format(Locale.getDefault(), "%d时%d分钟%d秒", hour, minute, second);
            } else if (minute > 0) {
                strDuration = String.format(Locale.getDefault(), "%d分钟%d秒", minute, second);
            } else {
                strDuration = String.format(Locale.getDefault(), "%d秒", second);
            }

            holder.setText(R.id.item_layout_start_time, startTime)
                    .setText(R.id.item_layout_arrive_time, endTime)
                    .setText(R.id.item_layout_total_time, strDuration)
                    .setText(R.id.item_layout_total_mile, distance + "米");
        } else {
            table.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder holder, @NonNull View view, Object item, int position) {
        ProcessFormPageBean.FieldsBean data = (ProcessFormPageBean.FieldsBean) item;

        // Read-only rows only show a toast.
        if (!data.isEdit()) {
            ToastUtils.show(R.string.common_text2);
        } else {
            if (view.getId() == 2131297060) {
                DataHolder holder2 = new DataHolder<>(position, 6);
                // Unlike the file rows, this event also carries the bean itself as its value.
                holder2.value = data;

                holder2.total = tag;

                LiveEventBus.Holder.INSTANCE.get("list_child_click").postValue(holder2);
            }
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter matches this row to the provider by view type 6, the same code sent in the
        // click event.
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_current_remark;
    }
}
