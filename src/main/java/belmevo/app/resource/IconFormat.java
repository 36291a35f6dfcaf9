/*
 * Static helpers for an icon font and status codes. They zero-pad numeric codes, turn hex strings
 * into single characters of a font loaded from assets, and read hex background colours from
 * resource items into Android colour ints. The index-based methods chain padding with these
 * lookups.
 */
package belmevo.app.resource;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.Locale;

import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.h.resource.GlobalISSummaryRes;
import belmevo.app.h.resource.GlobalPsSummaryKeys;

public class IconFormat {
    /**
     * Loaded once, when the class initializes, so the application context must already exist at
     * first use.
     */
    private static final Typeface iconTypeface = Typeface.createFromAsset(AppContext2.getContext().getAssets(), "fonts/17icon.ttf");

    public static Typeface getIconTypeface() {
        return iconTypeface;
    }

    public static String toChar(String hexStr) {
        // Parses base 16 and keeps the low 16 bits as one char. For example, "41" gives "A".
        return String.valueOf((char) Integer.parseInt(hexStr, 16));
    }

    public static String formatTwoDigits(int i) {
        return formatPadded(i, 2);
    }

    public static String formatFourDigits(int i) {
        return formatPadded(i, 4);
    }

    public static String toCharFromB(String key) {
        return toChar(String.format(Locale.ENGLISH, "B0%s", key));
    }

    public static String toIconCodeA(String key) {
        return String.format(Locale.ENGLISH, "A0%s", key);
    }

    public static String formatPadded(int num, int digits) {
        String fmt = "%0" + digits + "d";
        // Builds a pattern such as %04d, so 7 with 4 digits gives "0007". A number wider than
        // digits is left as is.
        return String.format(Locale.ENGLISH, fmt, num);
    }

    public static String formatTwoDigitsCode(int status) {
        return formatPadded(status, 2);
    }

    public static String prefixB0(String status) {
        return String.format(Locale.ENGLISH, "B0%s", status);
    }

    public static int getStatusColor(String status) {
        String colString = GlobalPsSummaryKeys.iconBgColor.getTextFor(status);
        // The resource value must be hex colour text without a leading hash, or parseColor throws
        // IllegalArgumentException.
        return Color.parseColor(String.format(Locale.ENGLISH, "#%s", colString));
    }


    public static int getThemeColor(String status) {
        String colString = GlobalISSummaryRes.iconBgColor.getTextFor(status);
        return Color.parseColor(String.format(Locale.ENGLISH, "#%s", colString));
    }

    public static String toCharFromB(int statusIndex) {
        // For example, index 3 is padded to "03", prefixed to "B003" and parsed as hex into one
        // character.
        String circleCodeB = IconFormat.formatTwoDigitsCode(statusIndex);
        return IconFormat.toCharFromB(circleCodeB);
    }
    public static int getStatusColorByIndex(int statusIndex) {
        return IconFormat.getThemeColor(IconFormat.formatTwoDigitsCode(statusIndex));
    }
}
