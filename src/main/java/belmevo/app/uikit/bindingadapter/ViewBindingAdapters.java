package belmevo.app.uikit.bindingadapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import b.h.j.v;

import belmevo.app.uikit.utils.UITools;

public class ViewBindingAdapters {
    /**
     * 设置选择状态
     */
    @BindingAdapter(value = {"belmevo_setSelected"})
    public static void setSelectedState(View view, @Nullable  Boolean value) {
        // Null counts as not selected.
        view.setSelected(value != null && value.booleanValue());
    }
    
    /**
     * 设置view可见性
     */
    @BindingAdapter(value = {"belmevo_visible", "belmevo_gone"}, requireAll = false)
    public static void setVisible(View view, @Nullable Boolean isVisible, @Nullable Boolean isGone) {
        // Only one of the two may be bound; belmevo_gone toggles GONE while belmevo_visible
        // toggles INVISIBLE, so the view keeps its space in layout.
        if (isGone != null && isVisible != null) {
            throw new AssertionError("\u4e0d\u5141\u8bb8\u540c\u65f6\u8bbe\u7f6e\u8fd9\u4e24\u4e2a\u53d8\u91cf\uff0c\u907f\u514d\u51b2\u7a81");
        }

        if (isGone != null) {
            view.setVisibility(isGone ? View.GONE : View.VISIBLE);
        }

        if (isVisible != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @BindingAdapter(value = {"belmevo_backgroundColor", "belmevo_backgroundColorRes"}, requireAll = false)
    public static void setBackgroundColor(View view, @Nullable Integer color, @Nullable @ColorRes Integer colorId) {
        // A colour int and a colour resource may not both be set; with neither, the background is
        // left unchanged.
        if (color != null && colorId != null) {
            throw new AssertionError("\u4e0d\u5141\u8bb8\u540c\u65f6\u8bbe\u7f6e\u8fd9\u4e24\u4e2a\u53d8\u91cf\uff0c\u907f\u514d\u51b2\u7a81");
        }
        if (color != null) {
            view.setBackground(new ColorDrawable(color));
        } else if (colorId != null) {
            view.setBackground(new ColorDrawable(UITools.getColor(view.getContext(), colorId)));
        }
    }

    /**
     * 给 view 已有的背景着色
     */
    @BindingAdapter(value = {"belmevo_tintColor"})
    public static void setTintColor(View view, @ColorInt int color) {
        // Needs an existing background; with none this throws. mutate stops the tint from reaching
        // other views that share the same drawable state.
        Drawable drawable = view.getBackground();
        drawable.mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        v.o0(view, drawable);
    }

    /**
     * 给 view 已有的背景着色
     */
    @BindingAdapter(value = {"belmevo_tintColorRes"})
    @Deprecated
    public static void setTintResource(View view, @ColorRes int colorId) {
        setTintColor(view, UITools.getColor(view.getContext(), colorId));
    }
    

    @BindingAdapter(value = {"belmevo_marginLeft", "belmevo_marginRight", "belmevo_marginTop", "belmevo_marginBottom", "belmevo_margin"}, requireAll = false)
    public static void setMargins(View view, @Nullable Number left, @Nullable Number right, @Nullable Number top, @Nullable Number bottom, @Nullable Number margin) {
        // The layout params must be MarginLayoutParams or the cast fails; margin overrides all
        // four sides, and the per-side values apply only when it is null.
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (margin != null) {
            margins.leftMargin = margin.intValue();
            margins.rightMargin = margin.intValue();
            margins.topMargin = margin.intValue();
            margins.bottomMargin = margin.intValue();
        } else {
            if (left != null) {
                margins.leftMargin = left.intValue();
            }
            if (right != null) {
                margins.rightMargin = right.intValue();
            }
            if (top != null) {
                margins.topMargin = top.intValue();
            }
            if (bottom != null) {
                margins.bottomMargin = bottom.intValue();
            }
        }
        // Setting the params again triggers a new layout pass for the changed margins.
        view.setLayoutParams(margins);
    }

    @BindingAdapter(value = {"belmevo_viewHeight"})
    public static void setHeight(View view, int height) {
        // Value is in pixels and may also be a LayoutParams constant such as MATCH_PARENT; the
        // view must already have params.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }


    @BindingAdapter(value = {"belmevo_viewWidth"})
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }
}
