/*
 * Inflates a data-binding layout after following layout resource references down to a concrete
 * layout id. resolveLayoutId reads the raw resource value and recurses while it is a reference;
 * inflate then hands the final id to DataBindingUtil.
 */
package belmevo.app.uikit.databinding.ext;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class BindingInflater {
  // 布局资源若是引用，递归解析到最终的布局 id
  private static int resolveLayoutId(Context context, int layoutId) {
    TypedValue typeValue = new TypedValue();
    // resolveRefs is false, so a reference is not followed here; the type stays TYPE_REFERENCE and
    // data holds the id it points to.
    context.getResources().getValue(layoutId, typeValue, false);

    if (typeValue.type == TypedValue.TYPE_REFERENCE) {
      // Each step follows one reference, so a chain A to B to C ends at C, the first id whose
      // value is not a reference.
      return resolveLayoutId(context, typeValue.data);
    } else {
      return layoutId;
    }
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup view, boolean isAttachToParent) {
    int layID = resolveLayoutId(inflater.getContext(), layoutId);
    return DataBindingUtil.inflate(inflater, layID, view, isAttachToParent);
  }
}
