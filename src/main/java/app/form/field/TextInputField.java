/*
 * Binds a text row that is shown either as a plain TextView or as an EditText, depending on the
 * field's edit flag. The stored value is used, or the default data when the value is empty. The
 * character limit applies only in the editable branch. No listener is attached, so text typed here
 * is not written back to the bean by this provider.
 */
package app.form.field;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.ProcessFormPageBean;

public class TextInputField extends BaseItemProvider {
    @Override
    public void convert(@NonNull final BaseViewHolder holder, Object item) {
        ProcessFormPageBean.FieldsBean data = (ProcessFormPageBean.FieldsBean) item;

        if(data.isRequired()){
            holder.getView(R.id.txv_require).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.txv_require).setVisibility(View.INVISIBLE);
        }

        holder.setText(R.id.txv_name, data.getFieldName());

        // The default data is used only while the stored value is empty.
        String text = TextUtils.isEmpty(data.getValue()) ? data.getDefaultData() : data.getValue();
        String hint = data.getPlaceholder();
        String max_length = data.getLength();

        EditText edt_content = holder.getView(R.id.edt_content);
        TextView txv_content = holder.getView(R.id.item_text);

        // Exactly one of the two views is visible. Read-only rows hide the EditText, so no
        // keyboard input is possible.
        if(!data.isEdit()){

            txv_content.setVisibility(View.VISIBLE);
            edt_content.setVisibility(View.GONE);

            txv_content.setText(text);
            if (!TextUtils.isEmpty(hint)) {
                txv_content.setHint(hint);
            }
        } else {

            txv_content.setVisibility(View.GONE);
            edt_content.setVisibility(View.VISIBLE);

            edt_content.setText(text);

            if (!TextUtils.isEmpty(hint)) {
                edt_content.setHint(hint);
            }

            // The length is parsed with Integer.parseInt, so a non-numeric value throws. For
            // example, "50" limits input to 50 characters.
            if (!TextUtils.isEmpty(data.getLength())) {
                //限制字符长度
                edt_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(max_length))});
            }
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter matches this row to the provider by view type 2.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_current_district;
    }
}
