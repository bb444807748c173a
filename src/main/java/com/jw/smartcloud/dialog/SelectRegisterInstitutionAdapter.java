/*
 * Row adapter that shows each Institution's code in the name_tv view of an item_register_address
 * row.
 */
package com.jw.smartcloud.dialog;

import ui.dialog.Institution;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;

public class SelectRegisterInstitutionAdapter extends BaseQuickAdapter {
    public SelectRegisterInstitutionAdapter() {
        super(R.layout.item_register_address);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items are cast without a check, so the list must hold only Institution objects.
        helper.setText(R.id.name_tv, ((Institution) item).getCode());
    }
}
