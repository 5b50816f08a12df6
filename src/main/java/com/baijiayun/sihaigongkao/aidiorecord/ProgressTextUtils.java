/*
 * Formats a millisecond value as a two-digit minutes:seconds string, taken from the Calendar
 * fields in the default time zone. Hours are dropped, so in UTC both 75000 ms and 3675000 ms give
 * 01:15.
 */
package com.baijiayun.sihaigongkao.aidiorecord;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class ProgressTextUtils {
    public static String getProgressText(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeStamp));
        double min = calendar.get(Calendar.MINUTE);
        double sec = calendar.get(Calendar.SECOND);
        DecimalFormat df = new DecimalFormat("00");
        String progressMin = df.format(min);
        String progressSec = df.format(sec);
        return progressMin + ":" + progressSec;
    }
}
