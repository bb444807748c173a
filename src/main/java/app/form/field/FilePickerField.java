/*
 * Shows a field's picked files in a nested list. Delete is allowed only on editable rows, and a
 * tap on an entry's title opens a preview. A tap on the row's root view posts a DataHolder on the
 * "list_child_click" bus. The event carries the position, the code 3 and this provider's tag, so
 * the observing screen can run the picking step. Deletions update both the bean's file list and
 * the nested adapter at the same position.
 */
package app.form.field;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.data.DataHolder;
import app.data.LiveEventBus;
import app.image.ActivityStack;
import app.image.AppUtils;
import app.image.ToastUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.FilePickerListAdapter;
import com.jw.smartcloud.bean.FilePickerBean;
import com.jw.smartcloud.bean.ProcessFormPageBean;

import java.util.ArrayList;

public class FilePickerField extends BaseItemProvider {

    /**
     * The tag is copied into DataHolder.total of each posted event.
     */
    public int tag;

    public FilePickerField(int tag) {
        this.tag = tag;
        addChildClickViewIds(R.id.root);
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

        // A new adapter is created on every bind and filled from the bean's file list.
        final FilePickerListAdapter adapter = new FilePickerListAdapter();

        RecyclerView rv = holder.getView(R.id.recy);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        adapter.setList(data.getFilePaths());
        adapter.addChildClickViewIds(R.id.iv_delete, R.id.title);
        adapter.setOnItemChildClickListener(((adapter1, view, position) -> {
            int id = view.getId();
            if (id == R.id.iv_delete) {
                // Read-only rows refuse the delete with a toast and leave the list unchanged.
                if (!data.isEdit()) {
                    ToastUtils.show(R.string.common_text2);
                    return;
                }

                // The bean's list and the adapter are removed at the same index so they stay
                // aligned.
                data.getFilePaths().remove(position);
                adapter.removeAt(position);
            } else if (id == R.id.title) {
                //预览
                ArrayList<String> ids = new ArrayList<>();
                // Paths are collected in list order, so the tapped position is also the index of
                // that file among the preview paths.
                for (FilePickerBean bean : data.getFilePaths()) {
                    ids.add(bean.getPath());
                }
                Activity activity = ActivityStack.activityStack.isEmpty() ? null
                        : ActivityStack.activityStack.lastElement();

                // The preview opens at the tapped entry, over the activity at the top of
                // ActivityStack, or with null when the stack is empty.
                AppUtils.previewImages(activity, ids, position);
            }
        }));
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder holder, @NonNull View view, Object item, int position) {
        ProcessFormPageBean.FieldsBean data = (ProcessFormPageBean.FieldsBean) item;

        AppUtils.hideKeyboard(ActivityStack.activityStack.isEmpty() ? null
                : ActivityStack.activityStack.lastElement());

        if (!data.isEdit()) {
            ToastUtils.show(R.string.common_text2);
        } else {
            int id = view.getId();

            if (id == R.id.root) {
                // The second argument, 3, equals this provider's view type and tells receivers
                // which kind of row was tapped.
                DataHolder holder2 = new DataHolder<>(position, 3);

                holder2.total = tag;

                LiveEventBus.Holder.INSTANCE.get("list_child_click").postValue(holder2);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_current_label;
    }
}
