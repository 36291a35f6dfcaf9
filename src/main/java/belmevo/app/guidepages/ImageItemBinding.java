/*
 * Abstract binding for an item with left and right images that holds values for visibility, label,
 * summary, checked state, click listener and selection. Subclasses implement every setter and the
 * label and summary getters, while the remaining getters return the stored fields.
 */
package belmevo.app.guidepages;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {
  public final ImageView leftImage;
  public final ImageView rightImage;


  /**
   * Boxed Boolean fields read null until they are set, unlike selected, which starts false.
   */
  protected Boolean visible;

  protected String label;

  protected String summary;

  protected Boolean checked;

  protected View.OnClickListener clickListener;

  protected String hint;

  protected boolean selected;

  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  /**
   * Setters are left to subclasses, which are expected to store each value in the matching field
   * for the getters here.
   */
  public abstract void setVisible(Boolean visible);

  public Boolean getVisible() {
    return visible;
  }

  public abstract void setLabel(String label);

  public abstract void setSummary(String summary);

  public abstract void setChecked(Boolean checked);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setSelected(boolean selected);

  /**
   * The values last set, read back by the Kotlin item bindings that set them as properties.
   */
  public abstract String getLabel();

  /**
   * Declared abstract like getLabel, so the subclass decides what is returned.
   */
  public abstract String getSummary();

  public Boolean getChecked() {
    return checked;
  }

  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public boolean getSelected() {
    return selected;
  }
}
