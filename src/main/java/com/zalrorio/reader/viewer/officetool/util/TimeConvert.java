/*
 * Turns a timestamp in seconds into day/month/year text.
 */
package com.zalrorio.reader.viewer.officetool.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeConvert {

    public static String getTimeFromSeconds(long seconds) {
        // Multiplies by 1000 to get milliseconds and formats with the default time zone and
        // locale.
        Date date = new Date(seconds * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        return simpleDateFormat.format(date);
    }
}
