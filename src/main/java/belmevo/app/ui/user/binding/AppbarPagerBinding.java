/*
 * Declares the binding contract for a screen made of an included app bar and a ViewPager. It holds
 * both views and the MessageDetailViewModel whose setter a subclass implements to drive the pager.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belmevo.app.ui.user.msg.item.MessageDetailViewModel;
import belmevo.app.uikit.binding.AppBarBinding;

public abstract class AppbarPagerBinding extends ViewDataBinding {
    @NonNull
    public final AppBarBinding appbar;
    @NonNull
    public final ViewPager pager;
    protected MessageDetailViewModel viewModel;

    /**
     * MsgDetailPagerBinding passes 3 as _localFieldCount.
     */
    protected AppbarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBinding appbar
            , ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable MessageDetailViewModel viewModel);

}
