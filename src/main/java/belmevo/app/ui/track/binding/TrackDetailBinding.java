/*
 * Binds a detail screen: a header with a tappable title glyph, a summary text view, message and
 * hint text views, a swipe-refresh container and an included toolbar binding. Each setter stores a
 * value, ORs its own dirty bit and requests a rebind; executeBindings takes and clears the bits
 * under the lock, writes only the views whose mask matches, then runs the included toolbar
 * binding. Bit 0x800 marks a full rebind and is part of every mask, so invalidateAll rewrites
 * every view and also invalidates the toolbar. The count value drives the divider tint and app bar
 * background, while the color value drives the summary text color.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.ToolbarValueBinding;
import belmevo.app.uikit.bindingadapter.SwipeRefreshBindingAdapter;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackDetailBinding extends TrackListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * These four views have no public accessor; the constructor takes them from the bindings array
     * and clears their tags.
     */
    private final View mDivider;
    private final AppBarLayout mAppBar;
    private final LinearLayout mHeader;
    private final LinearLayout mRoot;

    public TrackDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0, the included toolbar binding; only the
     * toolbar property id sets bit 1 and returns true, which tells the framework to schedule a
     * rebind.
     */
    private boolean onChangeToolbar(ToolbarValueBinding arg1, int fieldId) {
        if (fieldId == TrackIntegers.toolbar) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also counts, so the result is true when
        // only the toolbar has unapplied changes.
        if (toolbarValue.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is left; the included binding is invalidated too so it
            // rewrites its own views.
            mDirtyFlags = 0x800L;
        }
        toolbarValue.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
        {
            // Local field 0 is the included toolbar binding, the only field reserved by the local
            // field count of 1 in the constructor.
            return onChangeToolbar((ToolbarValueBinding) object, fieldId);
        }
        }
        return false;
    }

    @Override
    public boolean setVariable(int id, Object arg) {
        // Dispatches by variable id. The count and refreshing cases cast and then unbox into
        // primitive setters, so a null arg there throws NullPointerException; the color case keeps
        // an Integer. The title id goes to setHint2, and unknown ids return false.
        boolean z = true;
        if (TrackIntegers.icon == id) {
            setIcon((Drawable) arg);
        } else if (TrackIntegers.count == id) {
            setCount((Integer) arg);
        } else if (TrackIntegers.message == id) {
            setMessage((String) arg);
        } else if (TrackIntegers.retryClickListener == id) {
            setRetryClickListener((View.OnClickListener) arg);
        } else if (TrackIntegers.summary == id) {
            setSummary((String) arg);
        } else if (TrackIntegers.hint == id) {
            setHint((String) arg);
        } else if (TrackIntegers.color == id) {
            setColor((Integer) arg);
        } else if (TrackIntegers.emptyClickListener == id) {
            setEmptyClickListener((View.OnClickListener) arg);
        } else if (TrackIntegers.refreshing == id) {
            setRefreshing((Boolean) arg);
        } else if (TrackIntegers.title == id) {
            setHint2((String) arg);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setCount(int arg1) {
        this.count = arg1;
        synchronized (this) {
            // Bit 4, mask 0x804: the count is used as a color int for the divider tint and the app
            // bar background.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(TrackIntegers.count);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean arg1) {
        this.refreshing = arg1;
        synchronized (this) {
            // Bit 0x200, mask 0xa00: the flag is forwarded to the swipe-refresh adapter.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(TrackIntegers.refreshing);
        super.requestRebind();
    }

    @Override
    public void setRetryClickListener(View.OnClickListener arg1) {
        this.retryClickListener = arg1;
        synchronized (this) {
            // Bit 0x10, mask 0x810: the retry listener is set on the summary view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TrackIntegers.retryClickListener);
        super.requestRebind();
    }

    @Override
    public void setEmptyClickListener(View.OnClickListener arg1) {
        this.emptyClickListener = arg1;
        synchronized (this) {
            // Bit 0x100, mask 0x900: the same listener is set on both the header layout and the
            // title view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(TrackIntegers.emptyClickListener);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable arg1) {
        this.icon = arg1;
        synchronized (this) {
            // Bit 2, mask 0x802: the drawable becomes the summary view's background.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(TrackIntegers.icon);
        super.requestRebind();
    }

    @Override
    public void setColor(Integer arg1) {
        this.color = arg1;
        synchronized (this) {
            // Bit 0x80, mask 0x880: a null color unboxes to 0 through safeUnbox, which as an ARGB
            // int is fully transparent.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(TrackIntegers.color);
        super.requestRebind();
    }

    @Override
    public void setSummary(String arg1) {
        this.summary = arg1;
        synchronized (this) {
            // Bit 0x20, mask 0x820: the summary text is written through the font-text adapter.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackIntegers.summary);
        super.requestRebind();
    }

    @Override
    public void setMessage(String arg1) {
        this.message = arg1;
        synchronized (this) {
            // Bit 8, mask 0x808: the message text is written and its emptiness is recomputed in
            // the same pass.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(TrackIntegers.message);
        super.requestRebind();
    }

    @Override
    public void setHint(String arg1) {
        this.hint = arg1;
        synchronized (this) {
            // Bit 0x40, mask 0x840.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(TrackIntegers.hint);
        super.requestRebind();
    }

    public void setHint2(String arg1) {
        // Only stores the field; it sets no dirty bit, sends no property notification and requests
        // no rebind.
        this.title = arg1;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean messageEmpty;
        android.graphics.drawable.Drawable androidToolbararIconSummary;
        java.lang.String androidToolbararMessageDetail;
        android.view.View.OnClickListener androidToolbararRetryClickListenerSummary;
        android.view.View.OnClickListener androidToolbararEmptyClickListenerDetail;
        java.lang.String androidToolbararSummaryDetail;
        java.lang.String androidToolbararHintDetail2;
        boolean androidToolbararRefreshingDetail;
        java.lang.Integer androidToolbararColorDetail;
        int countValue;
        int androidToolbararCountDetailAndroidColorAndroidToolbararCountDetail;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and clear in one locked step, as the setters OR under the same lock, so a bit
            // set by a concurrent setter is not lost.
            this.mDirtyFlags = 0L;
        }
        androidToolbararIconSummary = this.icon;
        countValue = this.count;
        androidToolbararMessageDetail = this.message;
        androidToolbararRetryClickListenerSummary = this.retryClickListener;
        androidToolbararSummaryDetail = this.summary;
        androidToolbararHintDetail2 = this.hint;
        androidToolbararColorDetail = this.color;
        androidToolbararEmptyClickListenerDetail = this.emptyClickListener;
        androidToolbararRefreshingDetail = this.refreshing;
        // Computed only when the message or full-rebind bit is set and otherwise false, which is
        // only read under the same mask. Example: setMessage("") leaves flags 8, 8 & 0x808 is
        // nonzero and isEmpty gives true.
        messageEmpty = (dirtyFlags & 0x808L) != 0L ? TextUtils.isEmpty(androidToolbararMessageDetail) : false;
        // Example: setColor(0xFFFF0000) leaves flags 0x80, 0x80 & 0x880 is nonzero, and the
        // unboxed value is later set as the summary text color.
        androidToolbararCountDetailAndroidColorAndroidToolbararCountDetail = (dirtyFlags & 0x880L) != 0L
                ? ViewDataBinding.safeUnbox(androidToolbararColorDetail) : 0;
        if ((dirtyFlags & 0x804L) != 0L) {
            // setBackgroundTintList exists only from API 21, so older builds skip the divider tint
            // but still get the app bar background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                mDivider.setBackgroundTintList(Converters.convertColorToColorStateList(countValue));
            }
            ViewBindingAdapter.setBackground(mAppBar, Converters.convertColorToDrawable(countValue));
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            mHeader.setOnClickListener(androidToolbararEmptyClickListenerDetail);
            titleView.setOnClickListener(androidToolbararEmptyClickListenerDetail);
        }
        if ((dirtyFlags & 0x802L) != 0L) {
            ViewBindingAdapter.setBackground(summaryView, androidToolbararIconSummary);
        }
        if ((dirtyFlags & 0x810L) != 0L) {
            summaryView.setOnClickListener(androidToolbararRetryClickListenerSummary);
        }
        if ((dirtyFlags & 0x880L) != 0L) {
            summaryView.setTextColor(androidToolbararCountDetailAndroidColorAndroidToolbararCountDetail);
        }
        if ((dirtyFlags & 0x820L) != 0L) {
            TextViewBindingAdapters.setFontText(summaryView, androidToolbararSummaryDetail);
        }
        if ((dirtyFlags & 0xa00L) != 0L) {
            SwipeRefreshBindingAdapter.setRefreshing(swipeRefresh, androidToolbararRefreshingDetail);
        }
        // static glyph, only bound on a full rebind
        if ((dirtyFlags & 0x800L) != 0L) {
            TextViewBindingAdapters.setFontText(titleView, "f01c");
        }
        if ((dirtyFlags & 0x808L) != 0L) {
            TextViewBindingAdapter.setText(messageView, androidToolbararMessageDetail);
            ViewBindingAdapters.setVisible(messageView, null, messageEmpty);
        }
        if ((dirtyFlags & 0x840L) != 0L) {
            // The hint view shows the value from setHint; title from the title id never reaches
            // it.
            TextViewBindingAdapter.setText(hintView, androidToolbararHintDetail2);
        }
        // Runs the included toolbar binding's pending work in the same pass, after this binding's
        // own views.
        ViewDataBinding.executeBindingsOn(this.toolbarValue);
    }

    private TrackDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included toolbar binding; the slot numbers
        // follow the sIncludes and sViewsWithIds tables below.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[13]
                , (SwipeRefreshLayout) bindings[8]
                , (LinearLayout) bindings[12]
                , (ToolbarValueBinding) bindings[9]
                , (TextView) bindings[7]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[5]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mDivider = (View) bindings[1];
        this.mDivider.setTag(null);
        this.mAppBar = (AppBarLayout) bindings[2];
        this.mAppBar.setTag(null);
        this.mHeader = (LinearLayout) bindings[4];
        this.mHeader.setTag(null);
        this.summaryView.setTag(null);
        this.swipeRefresh.setTag(null);
        // Registers the included binding as a child so its rebind requests are routed through this
        // binding.
        setContainedBinding(toolbarValue);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        // 14 slots: the root at 0, views found by binding tag at 1 to 8, the included toolbar at 9
        // and the views found by id at 10 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits inside the view at slot 0 and its binding is placed in slot 9.
        sIncludes.setIncludes(0
            , new String[] {"toolbar_common_primary_v2"}
            , new int[] {9}
            , new int[] {LayoutIds.toolbar_common_primary_v2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TrackViewIds.contentFrame, 10);
        sViewsWithIds.put(TrackViewIds.listContainer, 11);
        sViewsWithIds.put(TrackViewIds.footerContainer, 12);
        sViewsWithIds.put(TrackViewIds.recyclerView, 13);
    }
}
