package ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jw.smartcloud.dialog.SelectInstitutionDialogFragment;

/**
 * 点击区域路径中的一项：删掉它之后的所有项，回到这一级，候选列表清空。
 * Clicking the last row, the current level, changes nothing. Rows are removed from the end so the
 * indices stay valid.
 */
public class InstitutionTrimClickListener implements OnItemClickListener {

    public final SelectInstitutionDialogFragment dialog;

    public InstitutionTrimClickListener(SelectInstitutionDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int last = adapter.getData().size() - 1;
        if (position == last) {
            return;
        }
        for (int i = last; i > position; i--) {
            adapter.getData().remove(i);
        }
        adapter.notifyDataSetChanged();
        SelectInstitutionDialogFragment.clearAdapter(dialog);
    }
}
