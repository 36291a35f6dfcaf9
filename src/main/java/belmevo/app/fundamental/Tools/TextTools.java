package belmevo.app.fundamental.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间文本的解析与格式化。
 */
public final class TextTools {
    /**
     * Returned when a text cannot be parsed, and used where no date is known.
     */
    public static final Date DEFAULT_DATE = new Date(0);

    /**
     * Times from the servers, e.g. "2024-05-01T08:30:00" (UTC); fractions and zone suffixes are
     * not read.
     */
    private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    private TextTools() {
    }

    public static Date parseDate(String text) {
        return parseDate(text, SERVER_PATTERN, TimeZone.getTimeZone("UTC"));
    }

    public static Date parseDate(String text, String pattern) {
        return parseDate(text, pattern, TimeZone.getTimeZone("UTC"));
    }

    public static Date parseDate(String text, String pattern, TimeZone timeZone) {
        // Null gives DEFAULT_DATE (epoch 0), the same as unreadable text.
        if (text == null) return DEFAULT_DATE;
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; Locale.ENGLISH
        // keeps digits and month names fixed.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(timeZone);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return DEFAULT_DATE;
        }
    }

    public static String formatDate(Date date, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(timeZone);
        // Unlike parseDate, this has no default: a null date throws.
        return format.format(date);
    }

    /**
     * A server time as epoch milliseconds; DEFAULT_DATE's (0) when unreadable.
     */
    public static long toTimeMillis(String text) {
        // For example, "1970-01-01T00:00:01" gives 1000.
        return parseDate(text).getTime();
    }

    /**
     * Text as shown on screen: null becomes empty.
     */
    public static String toDisplayText(String text) {
        return text == null ? "" : text;
    }
}
