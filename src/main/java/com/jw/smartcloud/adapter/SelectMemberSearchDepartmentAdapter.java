/*
 * Shows department search results as one line of text per DepartmentBean. The LoadMoreModule
 * interface lets the list library add loading at the end of the list.
 */
package com.jw.smartcloud.adapter;

import android.text.TextUtils;

import app.util.StringFormatter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.DepartmentBean;

public class SelectMemberSearchDepartmentAdapter extends BaseQuickAdapter implements LoadMoreModule {
    public SelectMemberSearchDepartmentAdapter() {
        super(R.layout.item_jurisdiction);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DepartmentBean bean=(DepartmentBean) item;
        String sName=bean.getInsParentName();
        String dName=bean.getInsName();
        // With parent name "Sales" and name "East" the row reads "Sales-East". With an empty
        // parent name it reads only "East". tv_number is always set to empty text.
        helper.setText(R.id.tv_name, !TextUtils.isEmpty(sName)?
                StringFormatter.concat(sName,"-",dName):dName)
        .setText(R.id.tv_number,"");
    }
}
