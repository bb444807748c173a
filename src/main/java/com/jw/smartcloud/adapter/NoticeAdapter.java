/*
 * Fills a notice list row with four texts from the bean: the title, the short content, the
 * getInsName value and the push time. The ids come from butterknife and ucrop R constants and from
 * bare resource numbers.
 */
package com.jw.smartcloud.adapter;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.NoticeBean;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.ListBean, BaseViewHolder> {

    public NoticeAdapter() {
        super(2131493088);
    }

    @Override
    public void convert(BaseViewHolder helper, NoticeBean.ListBean item) {
        helper.setText(R.id.title, item.getAnTitle())
                .setText(com.yalantis.ucrop.R.id.content, item.getShortContent())
                .setText(2131296361, item.getInsName())
                .setText(R.id.time, item.getPushTime());
    }
}
