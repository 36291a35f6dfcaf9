/*
 * Binds an editable text, a hint and a click listener onto a count-down input form, keeping the
 * text two-way. setClickListener, setText and setHint set bits 0x1, 0x2 and 0x4 and request a
 * rebind. executeBindings then writes the text into input, passes whether it is empty to the
 * frameLayout visibility adapter, and puts the hint on label and the listener on frameLayout. In
 * the other direction, inputListener is attached to input as a text watcher on the full pass (bit
 * 0x8). It feeds each edit back through setText, which flags the text and triggers another pass.
 */
package belmevo.app.uikit.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.ViewIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

public class CountDownFormBinding extends CountDownInputBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The count-down view is found by id into slot 5; slots 0 to 4 are the tagged views.
        VIEWS_WITH_IDS.put(ViewIds.countDownView, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
        }
        return false;
    }
    private final FrameLayout frameLayout;
    /**
     * Reads the edit field's current text as a String and stores it with setText, so the text
     * property, getText and the empty check stay in step with what the user typed.
     */
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textViewDataBindingAdapterString = TextViewBindingAdapter.getTextString(input);
            String viewModelTextCallbackAdapterGet = CountDownFormBinding.this.text;
            if ((CountDownFormBinding.this) != null) {
                CountDownFormBinding.this.setText((String) (textViewDataBindingAdapterString));
            }
        }
    };
    private final TextView labelUseTime;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public CountDownFormBinding(DataBindingComponent bindingComponent, View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private CountDownFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot 1 is input, 4 is label and 5 is the count-down view; slot 0 is the root, 2
        // frameLayout and 3 labelUseTime, which are kept in this class's own fields.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[1]
            , (TextView) bindings[4]
            , (YQCountDownTimeTextView) bindings[5]
            );
        this.input.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.labelUseTime = (TextView) bindings[3];
        this.labelUseTime.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings(
        ) {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(
        ) {
        synchronized(this) {
            // 0x8 is the full-pass bit included in every mask below, and it alone installs the
            // watcher and sets labelUseTime's fixed text.
            mDirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable
    )  {
        boolean variableSet = true;
        // Only the three input ids are accepted; any other id returns false without touching
        // state.
        if (BindingIds.inputClickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.inputText == variableId) {
            setText((String) variable);
        }
        else if (BindingIds.inputHint == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(String Text
    ) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.inputText);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener
    ) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.inputClickListener);
        super.requestRebind();
    }

    @Override
    public void setHint(String Hint
    ) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.inputHint);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(
        ) {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Setters, including the watcher's setText, that run after this point set new bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = clickListener;
        String Text = text;
        String Hint = hint;
        boolean viewModelTextIsEmpty = false;

        // 0xa = text bit 0x2 | 0x8. TextUtils.isEmpty is true for both null and "", so
        // setText(null) and setText("") both give true, and "5" gives false.
        if ((dirtyFlags & 0xaL) != 0) {



                viewModelTextIsEmpty = TextUtils.isEmpty(Text);
        }
        if ((dirtyFlags & 0xaL) != 0) {


                // TextViewBindingAdapter.setText returns without touching the view when the text
                // is unchanged. This keeps the watcher's write-back from starting an endless loop
                // of edits.
                TextViewBindingAdapter.setText(this.input, Text);


            // frameLayout's visibility is driven only by the empty flag, passed as the adapter's
            // second Boolean; the first is null.
            ViewBindingAdapters.setVisible(this.frameLayout,(Boolean) null , viewModelTextIsEmpty);
        }

        if ((dirtyFlags & 8) != 0) {



                // Attached once, on the full pass. Later passes leave the watcher as it is, so
                // edits keep reaching inputListener.
                TextViewBindingAdapter.setTextWatcher(input, null, null, null, inputListener);
                TextViewBindingAdapters.setFontText(this.labelUseTime, "f00e");

        }
        // 0x9 = clickListener bit 0x1 | 0x8; the listener goes on frameLayout, not on the edit
        // field.
        if ((dirtyFlags & 0x9L) != 0) {



                this.frameLayout.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // 0xc = hint bit 0x4 | 0x8; the hint is written as text on label through the font
                // adapter, not as the edit field's hint.
                TextViewBindingAdapters.setFontText(this.label, Hint);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): text
        flag 2 (0x4L): hint
        flag 3 (0x8L): null
    flag mapping end*/
}
