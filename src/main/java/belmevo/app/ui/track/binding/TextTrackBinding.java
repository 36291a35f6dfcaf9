/*
 * Abstract base that exposes one TextView and keeps its text in mText, which subclasses such as
 * TextValueTrackBinding write and bind to the view.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextTrackBinding extends ViewDataBinding {
  protected String mText;

  public final TextView textView;

  protected TextTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
