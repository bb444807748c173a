/*
 * Binds a form field that is filled by tapping rather than typing. convert shows the required
 * marker, name, hint and current text. A tap on the content view, when the field is editable,
 * hides the keyboard and posts the row position on the "list_child_click" event bus. The itemType
 * given to the constructor travels in that event, while the adapter view type stays fixed at 4.
 */
package app.form.field;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.data.DataHolder;
import app.data.LiveEventBus;
import app.image.ActivityStack;
import app.image.AppUtils;
import app.image.ToastUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.MultipleChoiceBean;
import com.jw.smartcloud.bean.ProcessFormPageBean;

public class InputFieldProvider extends BaseItemProvider {

    public int itemType;

    public InputFieldProvider(int itemType) {
        super();
        this.itemType = itemType;
        // Registering the content view here is what makes onChildClick receive its taps.
        addChildClickViewIds(R.id.tv_info_content);
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_input_box;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ProcessFormPageBean.FieldsBean bean = (ProcessFormPageBean.FieldsBean) item;
        if (bean.isRequired()) {
            helper.getView(R.id.required).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space in the layout, unlike GONE.
            helper.getView(R.id.required).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_info_name, bean.getFieldName());
        String placeholder = bean.getPlaceholder();
        TextView tvInfoContent = helper.getView(R.id.tv_info_content);
        if (!TextUtils.isEmpty(placeholder)) {
            tvInfoContent.setHint(placeholder);
        }
        String defaultData = bean.getDefaultData();
        String key = bean.getKey();
        bean.getValue();
        // A non-empty key wins. Otherwise defaultData is read as JSON for a choice and its name is
        // shown, e.g. {"name":"North"} shows North; text that is not such JSON, like plain, fails
        // parsing and is shown as it is.
        if (!TextUtils.isEmpty(key)) {
            tvInfoContent.setText(key);
        } else {
            if (!TextUtils.isEmpty(defaultData)) {
                try {
                    Gson gson = new Gson();
                    MultipleChoiceBean choiceBean = gson.fromJson(defaultData, MultipleChoiceBean.class);
                    String name = choiceBean.getName();
                    tvInfoContent.setText(name);
                } catch (Exception e) {
                    e.printStackTrace();
                    tvInfoContent.setText(defaultData);
                }
            } else {
                tvInfoContent.setText(defaultData);
            }
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, Object item, int position) {
        if (!((ProcessFormPageBean.FieldsBean) item).isEdit()) {
            ToastUtils.showToast(R.string.is_uneditable_state);
            return;
        }
        // Uses the top activity of the stack, or null when the stack is empty.
        AppUtils.hideKeyboard(ActivityStack.activityStack.isEmpty() ? null : ActivityStack.activityStack.lastElement());
        if (view.getId() == R.id.tv_info_content) {
            DataHolder dataHolder = new DataHolder<>(position, 4);
            // The event carries the position and type code 4, with the constructor's itemType in
            // total.
            dataHolder.total = itemType;
            LiveEventBus.Holder.INSTANCE.with("list_child_click").postValue(dataHolder);
        }
    }
}
