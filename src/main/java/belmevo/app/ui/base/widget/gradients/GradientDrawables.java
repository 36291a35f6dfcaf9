/*
 * Builds rounded background drawables from fixed color lists. Each call creates a new
 * GradientDrawable running from top-left to bottom-right and sets its corner radius from
 * UITools.getDimen(UserDimens.cornerRadius). The private constructor leaves INSTANCE as the only
 * object, and it keeps no state. Callers therefore get a fresh drawable on every call and can
 * change it without touching other views.
 */
package belmevo.app.ui.base.widget.gradients;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import belmevo.app.ui.user.UserDimens;
import belmevo.app.uikit.utils.UITools;

public final class GradientDrawables {
    public static final GradientDrawables INSTANCE = new GradientDrawables();

    private GradientDrawables() {}

    public Drawable primaryGradient() {
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#3c93ff"),
                Color.parseColor("#003a9b")
        });
        bg.setCornerRadius(UITools.getDimen(UserDimens.cornerRadius));
        return bg;
    }
    public Drawable warmGradient() {
        // With five colors and no positions given, the stops are spread evenly, so each one sits a
        // quarter of the diagonal after the previous one.
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#ffe0a0"),
                Color.parseColor("#fff3dd"), Color.parseColor("#ffe3b8"),
                Color.parseColor("#ffedc3"), Color.parseColor("#ffdb9f")
        });
        bg.setCornerRadius(UITools.getDimen(UserDimens.cornerRadius));
        return bg;
    }

    public Drawable neutralGradient() {
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#ededed"),
                Color.parseColor("#f2f2f2"), Color.parseColor("#fcfcfc"),
                Color.parseColor("#e7e7e7"), Color.parseColor("#d6d6d6")
        });
        bg.setCornerRadius(UITools.getDimen(UserDimens.cornerRadius));
        return bg;
    }
}
