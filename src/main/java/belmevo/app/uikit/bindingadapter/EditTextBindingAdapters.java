package belmevo.app.uikit.bindingadapter;

import android.text.Spanned;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;

public class EditTextBindingAdapters {
    /**
     * Paired with android:textAttrChanged so two-way binding reads the text back after each edit.
     */
    @InverseBindingAdapter(attribute = "belmevo_text", event = "android:textAttrChanged")
    public static String getText(EditText view) {
        return view.getText().toString();
    }

    /**
     * Compares two CharSequences.
     * <p/>
     * Returns true if they are different, false otherwise.
     */
    private static boolean contentsDiffer(CharSequence one, CharSequence two) {
        // Null counts as empty here, so two nulls compare equal and null against non-null differs.
        boolean oneEmpty = (one == null);
        boolean twoEmpty = (two == null);

        if (oneEmpty != twoEmpty)
            return true;

        if (oneEmpty)
            return false;

        final int n = one.length();
        if (n != two.length())
            return true;

        for (int i = 0; i < n; i++)
            if (one.charAt(i) != two.charAt(i))
                return true;

        return false;
    }

    @BindingAdapter(value = {"android:text"})
    public static void setTextIfChanged(EditText view, CharSequence value) {
        // 当新旧值相同时就不再设置
        final CharSequence oldValue = view.getText();

        // Same reference, or null against empty text, needs no update; skipping setText keeps the
        // cursor and avoids feeding the change back through two-way binding.
        if (value == oldValue || (value == null && oldValue.length() == 0)) {
            return;
        }
        // Spanned 使用 equals 比较，其他按字符逐个比较
        if (value instanceof Spanned) {
            if (value.equals(oldValue)) {
                return;
            }
        } else if (!contentsDiffer(value, oldValue))
            return;
        // After replacing the text, the cursor moves to the end; null leaves it at 0.
        view.setText(value);
        view.setSelection((null == value) ? 0 : value.length());
    }
}
