package it.isplus.isplus.badgedetection;

import android.content.Context;

import it.isplus.isplus.utility.Util;

import java.util.Calendar;

/**
 * Parses the server timestamps of badge movements and formats them for display. The work is done
 * by the matching methods of Util.
 */
public class BadgeDetectionConversionUtils {

    /**
     * Null for empty or unparsable input.
     */
    public static Calendar fromMovementTimestamp(String timestamp) {
        return Util.getCalendarFromTimestamp(timestamp);
    }

    public static String toShortDate(Calendar c) {
        return Util.toShortDate(c);
    }

    public static String toLongTime(Calendar c) {
        return Util.toLongTime(c);
    }

    public static String toSinceString(Context ctx, Calendar c) {
        return Util.toSinceString(ctx, c);
    }

    public static String toShortDateTimeWithSeconds(Context ctx, Calendar c) {
        return Util.toShortDateTimeWithSeconds(ctx, c);
    }
}
