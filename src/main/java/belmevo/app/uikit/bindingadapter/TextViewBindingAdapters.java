/*
 * Data-binding adapters for TextView: one shows a font icon from a hex code string, one fixes the
 * line count, and one switches between bold and normal weight.
 */
package belmevo.app.uikit.bindingadapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import belmevo.app.resource.IconFormat;

public class TextViewBindingAdapters {
    @BindingAdapter(value = {"belmevo_fontIconHexCode"})
    public static void setFontText(TextView textView, String iconCode) {
        // An empty or null code clears the text but leaves the typeface as it is.
        if (TextUtils.isEmpty(iconCode)) {
            //置空
            textView.setText(null);
        } else {
            // The icon typeface is set before the text so that the character from
            // IconFormat.toChar is drawn as an icon glyph.
            Typeface typeface = IconFormat.getIconTypeface();
            textView.setTypeface(typeface);
            textView.setText(IconFormat.toChar(iconCode));
        }
    }

    @BindingAdapter(value = {"belmevo_lines"})
    public static void setLineCount(TextView textView, int lineCount) {
        // Zero or a negative count is ignored, leaving the view's existing line setting.
        if (lineCount > 0) {
            textView.setLines(lineCount);
        }
    }

    @BindingAdapter(value = {"belmevo_textFontWeight"})
    public static void setFontWeight(TextView textView, String weightType) {
        // Only the exact string bold gives a bold face; every other value resets the typeface to
        // normal.
        switch (weightType) {
            case "bold":
                textView.setTypeface(null, Typeface.BOLD);
                break;
            default:
                textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
