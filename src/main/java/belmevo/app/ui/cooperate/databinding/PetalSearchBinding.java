/*
 * Binds a page made of three views of its own, an included web-view group binding and a content
 * layout. Nine variables each have a dirty bit from 0x2 to 0x200, 0x1 records a change reported by
 * the included binding, and 0x400 stands for a full bind. Each setter stores its value in a field
 * inherited from CooperateSearchBinding, sets its bit, notifies and requests a rebind.
 * executeBindings takes the flags, picks text colors from showSearch and showClear, updates only
 * the views and web-view properties whose bits are set, and then runs the included binding.
 */
package belmevo.app.ui.cooperate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.cooperate.ColorIds;
import belmevo.app.ui.cooperate.CooperateActions;
import belmevo.app.ui.cooperate.ViewIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.BaseWebViewBinding;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class PetalSearchBinding extends CooperateSearchBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside view 0, and its binding lands at index 3 of a five-entry
        // bindings array.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_common_webview_group"}, new int[]{3}, new int[]{LayoutIds.view_common_webview_group});
        sViewsWithIds = new SparseIntArray();
        // The view with containerId is placed at index 4, which the constructor passes up as
        // contentLayout.
        sViewsWithIds.put(ViewIds.containerId, 4);
    }

    // views
    private final CoordinatorLayout rootLayout;
    // status bit flags
    private long mDirtyFlags = -1L;
    private final TextView searchText;
    private final TextView clearText;

    public PetalSearchBinding(DataBindingComponent _bindingComponent, View _root) {
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }
    private PetalSearchBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // A local field count of 1 matches the single case in onFieldChange, where slot 0 carries
        // the included BaseWebViewBinding.
        super(_bindingComponent, _root, 1
                , (LinearLayout) _bindings[4]
                , (BaseWebViewBinding) _bindings[3]
        );
        this.rootLayout = (CoordinatorLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.searchText = (TextView) _bindings[1];
        this.searchText.setTag(null);
        this.clearText = (TextView) _bindings[2];
        this.clearText.setTag(null);
      // Registers the included binding as contained in this one before the first bind.
      setContainedBinding(this.webViewBinding);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if either this binding or the included one has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.webViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // 0x400 alone marks a full bind. Every mask in executeBindings includes it, so the
            // first pass sets every view and every web-view property.
            mDirtyFlags = 0x400L;
        }
      // The included binding is invalidated as well, so the executeBindingsOn call at the end of
      // the pass rebinds it fully.
      this.webViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseWebViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseWebViewBinding Toolbar, int fieldId) {
        // Only a whole-object change of the included binding sets bit 0x1, and returning true
        // makes the framework rebind. No mask in executeBindings tests 0x1, so the bit changes no
        // view here by itself.
        if (fieldId == CooperateActions.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids are matched in turn, and the webClickListener id goes to setClearListener2. The
        // boolean casts unbox their argument, so passing null for a boolean variable throws.
        boolean variableSet = true;
        if (CooperateActions.clearListener == variableId) {
            setClearListener((View.OnClickListener) variable);
        }
        else if (CooperateActions.showSearch == variableId) {
            setShowSearch((boolean) variable);
        }
        else if (CooperateActions.hint == variableId) {
            setHintText((String) variable);
        }
        else if (CooperateActions.showClear == variableId) {
            setShowClear((boolean) variable);
        }
        else if (CooperateActions.loading == variableId) {
            setLoading((boolean) variable);
        }
        else if (CooperateActions.searchListener == variableId) {
            setSearchListener((View.OnClickListener) variable);
        }
        else if (CooperateActions.enabled == variableId) {
            setEnabled((boolean) variable);
        }
        else if (CooperateActions.webClickListener == variableId) {
            setClearListener2((View.OnClickListener) variable);
        }
        else if (CooperateActions.keywordText == variableId) {
            setKeywordText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKeywordText(String KeywordText) {
        // keywordText is stored in the inherited keyword field under bit 0x200 and later becomes
        // the web-view binding's title.
        this.keyword = KeywordText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(CooperateActions.keywordText);
        super.requestRebind();
    }

    @Override
    public void setSearchListener(View.OnClickListener SearchListener) {
        // Bit 0x40; this becomes searchText's click listener.
        this.searchListener = SearchListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(CooperateActions.searchListener);
        super.requestRebind();
    }

    @Override
    public void setClearListener(View.OnClickListener ClearListener) {
        // Bit 0x2; this becomes clearText's click listener.
        this.clearListener = ClearListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CooperateActions.clearListener);
        super.requestRebind();
    }

    /**
     * Bit 0x8; the hint becomes the web-view binding's subtitle.
     */
    @Override
    public void setHintText(String HintText) {
        this.hint = HintText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CooperateActions.hint);
        super.requestRebind();
    }

    /**
     * Bit 0x10; executeBindings uses this value for searchText's enabled state and text color.
     */
    public void setShowClear(boolean ShowClear) {
        this.showClear = ShowClear;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(CooperateActions.showClear);
        super.requestRebind();
    }

    /**
     * Bit 0x4; executeBindings uses this value for clearText's enabled state and text color.
     */
    public void setShowSearch(boolean ShowSearch) {
        this.showSearch = ShowSearch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CooperateActions.showSearch);
        super.requestRebind();
    }

    /**
     * Bit 0x20; passed to the web-view binding through setFlagOne.
     */
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(CooperateActions.loading);
        super.requestRebind();
    }

    /**
     * Bit 0x80; passed through setFlagTwo.
     */
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(CooperateActions.enabled);
        super.requestRebind();
    }

    /**
     * Stores webClickListener under bit 0x100, which executeBindings hands to the web-view
     * binding's click listener.
     */
    public void setClearListener2(View.OnClickListener ClearListener2) {
        this.webClickListener = ClearListener2;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(CooperateActions.webClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags together, so a setter running during this pass leaves its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Properties
        android.view.View.OnClickListener Properties = this.clearListener;
        boolean Properties1 = this.showSearch;
        java.lang.String Properties2 = this.hint;
        boolean Properties3 = this.showClear;
        boolean Properties4 = this.loading;
        android.view.View.OnClickListener Properties5 = this.searchListener;
        // Fixed strings for the two text views, applied only on a full bind.
        java.lang.String JavaMethod5 = "f601";
        java.lang.String JavaMethod6 = "f602";
        boolean Properties6 = this.enabled;
        android.view.View.OnClickListener Properties7 = this.webClickListener;
        java.lang.String Properties8 = this.keyword;
        // The colors stay 0 when their bits are clear, but the matching view masks are then clear
        // too, so 0 is never applied.
        int Vars1 = 0;
        int VarsResolver1 = 0;

        long dirtyFlagsFull = dirtyFlags;

        // calculate dirty flags
        if ((dirtyFlagsFull & 0x404L) != 0) {
            if ((dirtyFlagsFull & 0x404L) != 0) {
                dirtyFlagsFull |= (Properties1) ?
                        0x4000L
                        :
                        0x2000L;
            }
            // For example, showSearch true with bit 0x4 set gives clearText the
            // ColorIds.enabledText color; false gives disabledText.
            Vars1 = Properties1 ?
                    ViewDataBinding.getColorFromResource(this.clearText, ColorIds.enabledText) :
                    ViewDataBinding.getColorFromResource(this.clearText, ColorIds.disabledText);
        }

        // The same choice is made for searchText, driven by showClear.
        if ((dirtyFlagsFull & 0x410L) != 0) {
            if ((dirtyFlagsFull & 0x410L) != 0) {
                dirtyFlagsFull |= (Properties3) ?
                        0x1000L
                        :
                        0x800L;
            }
            VarsResolver1 = Properties3 ?
                    ViewDataBinding.getColorFromResource(this.searchText, ColorIds.enabledText) :
                    ViewDataBinding.getColorFromResource(this.searchText, ColorIds.disabledText);
        }

        // Each mask is one variable's bit plus 0x400. For example, dirty 0x240 (keyword and
        // searchListener) matches only this mask and flagsSet9, so just the title and the search
        // click listener are rebound.
        long flagsSet1 = dirtyFlagsFull & 0x600L;
        long flagsSet3 = dirtyFlagsFull & 0x420L;

        long flagsSet7 = dirtyFlagsFull & 0x404L;
        long flagsSet8 = dirtyFlagsFull & 0x410L;

        long flagsSet9 = dirtyFlagsFull & 0x440L;
        long flagsSet10 = dirtyFlagsFull & 0x480L;
        long flagsSet11 = dirtyFlagsFull & 0x500L;
        long flagsSet4 = dirtyFlagsFull & 0x402L;
        long flagsSet0 = dirtyFlagsFull & 0x408L;

        long flagsSet6 = dirtyFlagsFull & 0x400L;

        // Views Bind Ops
        if (flagsSet8 != 0) {
            this.searchText.setEnabled(Properties3);
            belmevo.app.ui.cooperate.databinding.PetalSearchBinding.this.searchText.setTextColor(VarsResolver1);
        }
        if (flagsSet9 != 0) {
            this.searchText.setOnClickListener(Properties5);
        }
        if (flagsSet6 != 0) {
            TextViewBindingAdapters.setFontText(this.searchText, JavaMethod5);
            TextViewBindingAdapters.setFontText(this.clearText, JavaMethod6);
        }
        if (flagsSet7 != 0) {
            this.clearText.setEnabled(Properties1);
            this.clearText.setTextColor(Vars1);
        }
        if (flagsSet4 != 0) {
            this.clearText.setOnClickListener(Properties);
        }
        if (flagsSet1 != 0) {
            this.webViewBinding.setTitle(Properties8);
        }
        if (flagsSet3 != 0) {
            this.webViewBinding.setFlagOne(Properties4);
        }
        if (flagsSet10 != 0) {
            this.webViewBinding.setFlagTwo(Properties6);
        }
        if (flagsSet11 != 0) {
            this.webViewBinding.setClickListener(Properties7);
        }
        if (flagsSet0 != 0) {
            this.webViewBinding.setSubtitle(Properties2);
        }


        // Runs the included binding's pending updates, including those just set by the web-view
        // calls above, in the same pass.
        executeBindingsOn(this.webViewBinding);
    }

}
