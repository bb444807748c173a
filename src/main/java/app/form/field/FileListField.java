/*
 * Shows a field's attached files in a nested list with delete buttons. A tap on the row's root
 * view posts a DataHolder on the "list_child_click" bus. The event carries the row position, the
 * code 8 and this provider's tag, so the screen observing that bus can handle adding files.
 * Deleting an entry removes it both from the bean's file list and from the nested adapter.
 */
package app.form.field;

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
import com.jw.smartcloud.bean.ProcessFormPageBean;

public class FileListField extends BaseItemProvider {

    /**
     * The tag is copied into DataHolder.total of each posted event.
     */
    public int tag;

    public FileListField(int tag) {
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
        // Both delete and title are registered for clicks, but only delete is acted on here.
        adapter.addChildClickViewIds(R.id.iv_delete, R.id.title);
        adapter.setOnItemChildClickListener(((adapter1, view, position) -> {
            int id = view.getId();
            if (id == R.id.iv_delete) {

                // The same position indexes both the bean's list and the adapter. Removing from
                // both keeps them in step for later deletes.
                data.getFilePaths().remove(position);
                adapter.removeAt(position);
            }
        }));
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder holder, @NonNull View view, Object item, int position) {
        ProcessFormPageBean.FieldsBean data = (ProcessFormPageBean.FieldsBean) item;

        // The keyboard is hidden before the edit check, so this happens for read-only rows too.
        AppUtils.hideKeyboard(ActivityStack.activityStack.isEmpty() ? null
                : ActivityStack.activityStack.lastElement());

        if (!data.isEdit()) {
            ToastUtils.show(R.string.common_text2);
        } else {
            int id = view.getId();

            if (id == R.id.root) {
                // The second argument, 8, equals this provider's view type and tells receivers
                // which kind of row was tapped.
                DataHolder holder2 = new DataHolder<>(position, 8);

                holder2.total = tag;

                LiveEventBus.Holder.INSTANCE.get("list_child_click").postValue(holder2);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_current_location;
    }
}
