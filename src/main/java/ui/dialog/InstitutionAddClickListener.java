package ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jw.smartcloud.dialog.SelectInstitutionDialogFragment;

/**
 * 点击候选机构：把它接到区域路径的末尾，候选列表清空，等待下一级。
 * The first path row is the default region, so maxCount picks fill maxCount + 1 rows; further
 * clicks are ignored.
 */
public class InstitutionAddClickListener implements OnItemClickListener {

    public final SelectInstitutionDialogFragment dialog;

    public InstitutionAddClickListener(SelectInstitutionDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (dialog.regionAdapter.getData().size() > dialog.maxCount) {
            return;
        }
        Institution institution = (Institution) adapter.getItem(position);
        dialog.regionAdapter.addData(institution);
        SelectInstitutionDialogFragment.clearAdapter(dialog);
    }
}
