/*
 * Abstract base that keeps a RecyclerView and a DisableSwipeViewPager, handed in by a subclass
 * constructor, as public final fields set once while the root is passed on to ViewDataBinding.
 */
package belmevo.app.guidepages;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.uikit.widget.DisableSwipeViewPager;

public abstract class RecyclerPagerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final DisableSwipeViewPager viewPager;

    protected RecyclerPagerBinding(Object component, View root, int fieldCount, RecyclerView recyclerView, DisableSwipeViewPager viewPager) {
        super(component, root, fieldCount);
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
}
