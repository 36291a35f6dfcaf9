/*
 * Binds a six-view layout to five values: a FrameLayout root, the web view held by
 * BaseWebViewBinding, a LinearLayout, a title TextView, an action button and a progress bar.
 * Setters and fields are crossed: setSubtitle fills field title (bit 0x1), setTitle fills field
 * subtitle (0x10), setFlagOne fills flagTwo (0x2) and setFlagTwo fills flagOne (0x8). The listener
 * is 0x4, and 0x20 marks a full refresh. executeBindings swaps out the flags under the instance
 * lock and pushes only the changed values: field subtitle to the TextView, field title and the
 * listener to the button, and the two booleans to visibility.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.activityandfragment.webview.YQWebView;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;
import belmevo.app.uikit.widget.MaterialProgressBar;

public class WebPageBinding extends BaseWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout frameLayout;
    private final LinearLayout linearLayout;
    private final TextView titleView;
    private final AppCompatButton actionButton;
    private final MaterialProgressBar progressBar;

    /**
     * Starts with all bits set, so pending bindings are reported until the first pass.
     */
    private long mDirtyFlags = -1L;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        // The six indices are 0 frame root, 1 web view (passed to the base constructor), 2 linear
        // layout, 3 title text, 4 action button and 5 progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, WebPageBinding.sIncludes, WebPageBinding.sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings()
            {
                synchronized (this) {
                    if (this.mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
    @Override
    public void invalidateAll()
            {
                synchronized (this) {
                    this.mDirtyFlags = 32L;
                }
                requestRebind();
            }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
            {
                // Ids are routed across: title goes to setSubtitle, subtitle to setTitle,
                // showLoading to setFlagOne and showError to setFlagTwo, and any other id returns
                // false. A null or non-Boolean value for the two flags throws when cast to
                // boolean.
                boolean isSuccessful = true;
                if (BindingIds.title == variableId) {
                    setSubtitle((String)variable); 
                }
                else if (BindingIds.showLoading == variableId) {
                    setFlagOne((boolean) variable); 
                }
                else if (BindingIds.retryListener == variableId) {
                    setClickListener((View.OnClickListener) variable); 
                }
                else if (BindingIds.showError == variableId) {
                    setFlagTwo((boolean) variable); 
                }
                else if (BindingIds.subtitle == variableId) {
                    setTitle((String)variable); 
                }
                else { 
                    isSuccessful = false; 
                } 
                return isSuccessful;
            }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
                this.subtitle = Title;
                synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
                }
                // Each setter notifies with the id that setVariable routes to it, so observers see
                // showLoading, showError, title or subtitle whichever field was written.
                notifyPropertyChanged(BindingIds.subtitle);
                super.requestRebind();
            }
    @Override
    public void setFlagOne(boolean FlagOne) {
                this.flagTwo = FlagOne;
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(BindingIds.showLoading);
                super.requestRebind();
            }
    @Override
    public void setFlagTwo(boolean FlagTwo) {
                this.flagOne = FlagTwo;
                synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(BindingIds.showError);
                super.requestRebind();
            }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
                this.clickListener = ClickListener;
                synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(BindingIds.retryListener);
                super.requestRebind();
            }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
                this.title = Subtitle;
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(BindingIds.title);
                super.requestRebind();
            }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
            }
    @Override
    protected void executeBindings()
            {
                long dirtyFlags = 0;
                synchronized(this) {
                    // Copy and clear happen in one locked step, so a setter that runs during the
                    // pass sets a new bit for a later pass.
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
                }
                java.lang.String Subtitle = this.title;
                boolean FlagOne = this.flagTwo;
                android.view.View.OnClickListener ClickListener = this.clickListener;
                boolean FlagTwo = this.flagOne;
                java.lang.String Title = this.subtitle;
                boolean FlagOne_joined_shouldBeVisible = false;
                boolean hideProgress = false;
                // Mask 0x22 is the setFlagOne bit plus full refresh. For example,
                // setVariable(showLoading, true) stores flagTwo = true, so setVisible gets false
                // for linearLayout and true for webView; a false value flips both.
                if ((dirtyFlags & 0x22L) != 0) {
                    FlagOne_joined_shouldBeVisible = !FlagOne;
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    // Mask 0x28 is the setFlagTwo bit plus full refresh. progressBar gets the
                    // inverse of flagOne, so setFlagTwo(true) passes false.
                    hideProgress = !FlagTwo;
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    ViewBindingAdapters.setVisible(this.linearLayout, null, FlagOne_joined_shouldBeVisible);
                    ViewBindingAdapters.setVisible(this.webView, null, FlagOne);
                }
                // Under 0x30, field subtitle, which setTitle writes, becomes the title text.
                if ((dirtyFlags & 0x30L) != 0) {
                    TextViewBindingAdapter.setText(this.titleView, Title);
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    this.actionButton.setOnClickListener(ClickListener);
                }
                // Under 0x21, field title, which setSubtitle writes, becomes the action button's
                // text; the button's click listener comes from 0x24.
                if ((dirtyFlags & 0x21L) != 0) {
                    TextViewBindingAdapter.setText(this.actionButton, Subtitle);
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    ViewBindingAdapters.setVisible(this.progressBar, null, hideProgress);
                }
            }
    /**
     * The web view goes to the base constructor first, because a Java super call must come before
     * field setup. Each view's layout tag is then cleared and the root is tagged with this
     * binding. invalidateAll sets 0x20 last, so the first pass applies every value to views that
     * are already assigned.
     */
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (YQWebView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.actionButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.actionButton.setTag(null);
        this.progressBar = (belmevo.app.uikit.widget.MaterialProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
