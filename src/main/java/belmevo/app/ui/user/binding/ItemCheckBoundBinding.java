/*
 * Base binding for a checkbox row, holding an ObservableBoolean for the checked state and a plain
 * String label for the concrete binding to show.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCheckBoundBinding extends ViewDataBinding {
  protected ObservableBoolean checkedState;
  protected String textValue;

  protected ItemCheckBoundBinding(Object o, final View root, final int index) {
    super(o, root, index);
  }
}
