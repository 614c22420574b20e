package it.isplus.isplus.fidygest;

import android.content.Context;

import it.isplus.isplus.utility.Util;

import java.util.Calendar;

/**
 * Formats amounts and movement dates of loyalty cards.
 */
public class FidygestConversionUtils {

    /**
     * The value with decimals_out decimal digits; with 0 or less, whole units.
     */
    public static String getValueString(double value, int decimals_out) {
        if (decimals_out > 0) {
            return String.format("%." + decimals_out + "f", value);
        }
        return String.valueOf((long) value);
    }

    /**
     * Null for empty or unparsable input.
     */
    public static Calendar fromMovementsTimestamp(String timestamp) {
        return Util.getCalendarFromTimestamp(timestamp);
    }

    public static String toShortDateTime(Context ctx, Calendar c) {
        return Util.toShortDateTime(ctx, c);
    }
}
