/*
 * Abstract binding for the page_yq_main_refactor layout that exposes its RecyclerView and
 * swipe-disabled pager and provides static inflate helpers. The single-argument inflate uses the
 * default DataBindingComponent.
 */
package belmevo.app.guidepages;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;
import belmevo.app.uikit.widget.DisableSwipeViewPager;

public abstract class MainRefactorBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final DisableSwipeViewPager viewPager;

    protected MainRefactorBinding(Object component, View root, int fieldCount, RecyclerView recyclerView, DisableSwipeViewPager viewPager) {
        super(component, root, fieldCount);
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    public static MainRefactorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainRefactorBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching; the cast succeeds only when this
        // layout's binding is a MainRefactorBinding, and otherwise it throws ClassCastException.
        return (MainRefactorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_yq_main_refactor, null, false, component);
    }
}
