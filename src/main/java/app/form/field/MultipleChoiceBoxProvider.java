/*
 * Binds an editable multiple-choice field. The chosen options sit in a nested list, each removable
 * with its delete button, and a tap on the value area, when the field is editable, posts the
 * position on the "list_child_click" bus. The bean's choiceMoreList holds the selection between
 * binds: it is seeded from the JSON defaultData and then updated by deletions, so a rebind shows
 * the edited list.
 */
package app.form.field;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DataHolder;
import app.data.LiveEventBus;
import app.image.ActivityStack;
import app.image.AppUtils;
import app.image.ToastUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.ChoiceBoxMoreAdapter;
import com.jw.smartcloud.bean.MultipleChoiceBean;
import com.jw.smartcloud.bean.ProcessFormPageBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceBoxProvider extends BaseItemProvider {
    public int itemType;

    public MultipleChoiceBoxProvider(int itemType) {
        super();
        this.itemType = itemType;
        // Registering the value view is what routes its taps to onChildClick.
        addChildClickViewIds(R.id.tv_choice_value);
    }

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choice_box;
    }

    // The default selection is parsed only on the first bind
    public boolean needsLoad = true;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ProcessFormPageBean.FieldsBean bean = (ProcessFormPageBean.FieldsBean) item;
        if (bean.isRequired()) {
            helper.getView(R.id.required).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.required).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_info_name, bean.getFieldName());
        RecyclerView recyclerView = helper.getView(R.id.rv_more_choice_box);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is rebuilt on every bind and filled from the bean, so the bean, not the
        // adapter, keeps the selection.
        ChoiceBoxMoreAdapter adapter = new ChoiceBoxMoreAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.delete);
        // Deletion is refused with a toast while the field is not editable.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (!bean.isEdit()) {
                ToastUtils.showToast(R.string.is_uneditable_state);
                return;
            }
            adapter.removeAt(position);
            // Writing the adapter's data back keeps the bean in step, so the deletion survives the
            // next bind.
            bean.setChoiceMoreList(adapter.getData());
        });
        String defaultData = bean.getDefaultData();
        // The flag belongs to the provider, not to a field, so a field whose bean has no stored
        // list yet is parsed too; later binds use the bean's stored list.
        if (needsLoad || bean.choiceMoreList == null) {
            List<MultipleChoiceBean> multipleChoiceBeans = new ArrayList<>();
            // The TypeToken subclass carries List<MultipleChoiceBean> so Gson builds a typed list;
            // e.g. [{"name":"A"},{"name":"B"}] yields two rows. On a parse error the empty list is
            // kept and stored, and a null or empty defaultData makes Gson return null, which is
            // stored as it is.
            Type type = new MultipleChoiceListType(this).getType();
            try {
                Gson gson = new Gson();
                multipleChoiceBeans = gson.fromJson(defaultData, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bean.setChoiceMoreList(multipleChoiceBeans);
            needsLoad = false;
        }
        adapter.setList(bean.getChoiceMoreList());
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, Object item, int position) {
        if (!((ProcessFormPageBean.FieldsBean) item).isEdit()) {
            ToastUtils.showToast(R.string.is_uneditable_state);
            return;
        }
        AppUtils.hideKeyboard(ActivityStack.activityStack.isEmpty() ? null : ActivityStack.activityStack.lastElement());
        if (view.getId() == R.id.tv_choice_value) {
            // The event carries the position and type code 7, with the constructor's itemType in
            // total.
            DataHolder dataHolder = new DataHolder<>(position, 7);
            dataHolder.total = itemType;
            LiveEventBus.Holder.INSTANCE.with("list_child_click").postValue(dataHolder);
        }
    }

}
