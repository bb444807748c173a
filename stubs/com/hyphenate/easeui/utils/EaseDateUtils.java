// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EaseDateUtils {

    /**
     * Message time for lists: "HH:mm" today, "昨天 HH:mm" yesterday, "M月d日 HH:mm" earlier this
     * year, "yyyy年M月d日 HH:mm" before that.
     */
    public static String getTimestampString(Context context, Date messageDate) {
        Calendar message = Calendar.getInstance();
        message.setTime(messageDate);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (isSameDay(message, today)) {
            pattern = "HH:mm";
        } else if (isSameDay(message, yesterday)) {
            pattern = "昨天 HH:mm";
        } else if (message.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            pattern = "M月d日 HH:mm";
        } else {
            pattern = "yyyy年M月d日 HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(messageDate);
    }

    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
