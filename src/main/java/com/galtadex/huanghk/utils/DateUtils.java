package com.galtadex.huanghk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Server times, written "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {

    /**
     * True while the given time lies in the future.
     */
    public static boolean isNotExpired(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() > System.currentTimeMillis();
    }
}
