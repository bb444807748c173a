/*
 * Binds one process log entry per row. Each row shows an icon loaded from its URL, with a
 * plugin-drawable chain passed to b0, plus the node name, the user with the process type in
 * brackets, and the time. An extra view is visible only for entries that have a log id.
 */
package com.jw.smartcloud.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import app.util.StringFormatter;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import b.f.a.p.x.c.i_2;
import b.f.a.p.x.c.y;
import b.f.a.t.a;
import b.f.a.t.f_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.ProcessDetailBean;

public class ProcessDetailLogsAdapter extends BaseQuickAdapter {
    public ProcessDetailLogsAdapter() {
        super(R.layout.layout_process_dynamics_item);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ProcessDetailBean.LogsBean bean = (ProcessDetailBean.LogsBean) item;
        a<f_2>apply=new f_2();
        apply.D(new i_2(),new y(BindingAdapters.dp2px(getContext(),8.0f)));
        BindingAdapters.with(getContext()).B(bean.getIconUrl())
                .b0(BindingAdapters.with(getContext()).z(getContext().getResources().getDrawable(R.mipmap.plugin))
                        .X(apply))
                .X(apply).N((ImageView) helper.getView(R.id.iv_logo));
        // The state line appends "(type)" only when the process type name is non-empty. For user
        // "A" and type "Approve" it reads "A(Approve)"; with no type it reads just "A". A null
        // user name is appended as the text "null".
        helper.setText(R.id.tv_process_state, bean.getNodeName())
                .setText(R.id.tv_state, new StringBuilder().append(bean.getUserName())
                        .append(TextUtils.isEmpty(bean.getProcessTypeName()) ? "" : StringFormatter.newBuilder("(")
                                .append(bean.getProcessTypeName())
                                .append(")").toString()).toString())
                .setText(R.id.tv_time, bean.getTime());
        helper.setVisible(R.id.iv, !TextUtils.isEmpty(bean.getLogId()));
    }
}
