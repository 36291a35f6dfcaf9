/*
 * Locks phone screens to portrait when the activity theme defines a usable primary color, leaving
 * tablets free to rotate.
 */
package belmevo.app.uikit.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.ColorInt;

import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.uikit.ColorIds;

public class OrientationUtils {
    /**
     * 主题属性有效时将页面锁定为竖屏
     */
    public static void lockPortraitIfNeeded(Activity activity) {
        if (!AppContext2.isTablet()) {
            int theme = resolveThemeAttribute(activity, ColorIds.primaryColor);
            // A missing attribute or a zero color skips the lock; a resolved color equal to
            // Integer.MIN_VALUE is also treated as missing.
            if (theme == Integer.MIN_VALUE || theme == 0) {
                return;
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @ColorInt
    private static int resolveThemeAttribute(Activity activity, int colorId) {
        Resources.Theme theme = activity.getTheme();
        TypedValue typedValue = new TypedValue();
        if (theme.resolveAttribute(colorId, typedValue, true)) {
            return typedValue.data;
        } else {
            // Integer.MIN_VALUE marks an attribute the theme does not resolve.
            return Integer.MIN_VALUE;
        }
    }
}
