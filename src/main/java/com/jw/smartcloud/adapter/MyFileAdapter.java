/*
 * Binds a paged list of files and folders. Each row gets a type icon from the record's icon URL,
 * the name, the creator, the update time and a readable size. The size string is built by dividing
 * the byte count by 1024 until it drops below one unit. The isDir flag then decides which of
 * creator, time and size stay visible. LoadMoreModule adds the list library's load-more support.
 */
package com.jw.smartcloud.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import b.j.d.a.a.a.c.h_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.MyFileBean;

import java.math.BigDecimal;

public class MyFileAdapter extends BaseQuickAdapter<MyFileBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * When true, files hide their creator line, and folders hide it regardless. The flag is read
     * on every bind, so a change only shows after rows are rebound.
     */
    public boolean hideCreateBy;

    public MyFileAdapter() {
        super(2131493085);
    }

    @Override
    public void convert(BaseViewHolder helper, MyFileBean.RecordsBean item) {
        ImageView fileTypeImageView = helper.getView(2131296620);

        h_2.P0(getContext())
                .B(item.getFileExtIcon())
                .Z(2131231059)
                .N(fileTypeImageView);
        String fileSizeStr;
        String updateTime = item.getUpdateTime();
        String fileSize = item.getFileSize();

        // Starts at 0, so a size string that Double.parseDouble rejects with a
        // NumberFormatException shows as 0.0B instead of failing the bind.
        double dbFileSize = 0;
        try {
            dbFileSize = Double.parseDouble(fileSize);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // TextUtils.isEmpty covers both null and empty, so either case shows an empty update time.
        helper.setText(2131297141, item.getFileName())
                .setText(2131297085, item.getCreateBy())
                .setText(2131297181, TextUtils.isEmpty(updateTime) ? "" : updateTime);

        // 按 1024 逐级换算为 B/KB/MB/GB/TB
        double dbFileSize2 = (dbFileSize / 1024);
        // Below 1024 bytes the raw double is printed with no rounding, so 500 gives 500.0B. For
        // 1536, 1536/1024 = 1.5 passes, then 1.5/1024 is below 1, so the row shows 1.50KB.
        if (dbFileSize2 < 1) {
            fileSizeStr = dbFileSize + "B";
        } else {
            double dbFileSize3 = dbFileSize2 / 1024;
            if (dbFileSize3 < 1) {
                // The value passes through Double.toString before BigDecimal, so rounding starts
                // from the double's printed decimal. It is then rounded half up to two places.
                fileSizeStr = new BigDecimal(Double.toString(dbFileSize2))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double dbFileSize4 = dbFileSize3 / 1024;
                if (dbFileSize4 < 1) {
                    fileSizeStr = new BigDecimal(Double.toString(dbFileSize3))
                            .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double dbFileSize5 = dbFileSize4 / 1024;
                    if (dbFileSize5 < 1) {
                        fileSizeStr = new BigDecimal(Double.toString(dbFileSize4))
                                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        fileSizeStr = new BigDecimal(dbFileSize5)
                                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
        helper.setText(2131297167, fileSizeStr);

        // Folders show only the update time. Files show the time and size, plus the creator unless
        // hideCreateBy is set. Every branch sets all three views so recycled rows are reset.
        if ("1".equals(item.getIsDir())) {
            helper.setGone(2131297085, true);
            helper.setGone(2131297181, false);
            helper.setGone(2131297167, true);
        } else {
            helper.setGone(2131297085, hideCreateBy);
            helper.setGone(2131297181, false);
            helper.setGone(2131297167, false);
        }
    }

}
