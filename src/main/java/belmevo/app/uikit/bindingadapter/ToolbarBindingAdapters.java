/*
 * A single data-binding adapter that passes a bound click listener to a Toolbar's navigation
 * button.
 */
package belmevo.app.uikit.bindingadapter;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.BindingAdapter;

public class ToolbarBindingAdapters {
    @BindingAdapter(value = {"belmevo_navigationOnClickListener"})
    public static void setNavigationClickListener(Toolbar toolbar, View.OnClickListener listener) {
        // A null listener is handed to the Toolbar unchanged.
        toolbar.setNavigationOnClickListener(listener);
    }
}
