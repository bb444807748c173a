/*
 * Shows a read-only multiple-choice field: the field name plus one row per chosen value, taken
 * from a comma-separated string, with the check boxes hidden.
 */
package app.form.field;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.ChoiceBoxMoreAdapter;
import com.jw.smartcloud.bean.FieldsBean;
import com.jw.smartcloud.bean.MultipleChoiceBean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceValueProvider extends BaseItemProvider {

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choice_show;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        FieldsBean bean = (FieldsBean) item;
        helper.setText(R.id.tv_info_name, bean.getFieldName());
        RecyclerView recyclerView = helper.getView(R.id.rv_more_choice_box);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // A fresh adapter per bind means an empty value leaves the list empty instead of showing a
        // recycled row's choices.
        ChoiceBoxMoreAdapter adapter = new ChoiceBoxMoreAdapter();
        adapter.showCheck = false;
        recyclerView.setAdapter(adapter);
        String fieldValue = bean.getFieldValue();
        if (!TextUtils.isEmpty(fieldValue)) {
            // Each piece becomes a bean with only its name set; "A,B" gives rows A and B, and
            // String.split drops trailing empty pieces, so "A,B," also gives two rows.
            String[] split = fieldValue.split(",");
            List<MultipleChoiceBean> list = new ArrayList<>();
            for (String s : split) {
                MultipleChoiceBean choiceBean = new MultipleChoiceBean();
                choiceBean.setName(s);
                list.add(choiceBean);
            }
            adapter.setList(list);
        }
    }
}
