/*
 * Binds a search field whose text is two-way with an observable string, plus a hint and a click
 * listener. setObservableText registers the string as local field 0, so its change callbacks come
 * through onFieldChange into onTextChanged, which sets bit 0x1. setClickListener and setHint set
 * 0x2 and 0x4. executeBindings reads the string, writes it into editText and passes whether it is
 * empty to the titleView visibility adapter. It also puts the listener on titleView and the hint
 * on editText. inputListener, attached on the full pass (0x8), copies each edit back into the
 * observable.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.ViewIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public class SearchInputBinding extends TextFieldBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The divider is found by id into slot 4; slots 0 to 3 are the tagged views.
        VIEWS_WITH_IDS.put(ViewIds.divider, 4);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            // Case 0 is the registration index used by setObservableText, so only that
            // observable's changes arrive here.
            case 0 :
                return onTextChanged((YQObservableString) object, fieldId);
        }
        return false;
    }
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit field as a String and stores it in the observable. When no observable
            // is set, typing changes only the view.
            String textViewDataBindingAdapterString = TextViewBindingAdapter.getTextString(editText);
            ObservableField<String> editableTextObservable = SearchInputBinding.this.editableTextObservable;
            boolean viewModelObservableFieldJavaLangStringNull2 = (editableTextObservable != null ? true : false);
            if (viewModelObservableFieldJavaLangStringNull2) {
                editableTextObservable.set(textViewDataBindingAdapterString);
            }
        }
    };
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public SearchInputBinding(DataBindingComponent bindingComponent, View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private SearchInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // localFieldCount is 1 for the single observable. Slot 2 is titleView, 3 editText, 1
        // counterView and 4 the divider; slot 0, the root, is kept in mboundView0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (AppCompatEditText) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        this.titleView.setTag(null);
        this.editText.setTag(null);
        this.counterView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    private boolean onTextChanged(YQObservableString ObservableText, int fieldId
    ) {
        // Only a notification carrying BindingIds._all marks the text dirty and returns true. Any
        // other field id returns false and flags nothing.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
            // 0x8 is the full-pass bit, included in every mask below; it alone installs the
            // watcher and the fixed texts.
            mDirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable
    )  {
        boolean variableSet = true;
        // The observable, click listener and hint ids are accepted; any other id returns false.
        if (BindingIds.observableText == variableId) {
            setObservableText((YQObservableString) variable);
        }
        else if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.hint == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservableText(YQObservableString ObservableText
    ) {
        // updateRegistration stops listening to the previously registered observable and listens
        // to the new one, or to none when it is null.
        updateRegistration(0, ObservableText);
        this.editableTextObservable = ObservableText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.observableText);
        super.requestRebind();
    }

    public void setHint(String Hint
    ) {
        this.hintText = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.hint);
        super.requestRebind();
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener
    ) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(
        ) {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Setters and observable changes that arrive after this swap go to the next pass.
            mDirtyFlags = 0;
        }
        YQObservableString ObservableText = editableTextObservable;
        android.view.View.OnClickListener ClickListener = clickListener;
        String Hint = hintText;
        java.lang.String ObservableTextGetJavaLangString = null;
        int ObservableTextGetJavaLangStringLength = 0;
        boolean titleViewAndroidDatabindingAdaptersViewBindingAdaptersSetVisibleTitleViewGoneNull = false;

        // 0x9 = observable bit 0x1 | 0x8. A null observable or a null value leaves the string null
        // and the length 0.
        if ((dirtyFlags & 0x9L) != 0) {



                if (ObservableText != null) {
                    ObservableTextGetJavaLangString = (java.lang.String) ObservableText.get();
                }


                if (ObservableTextGetJavaLangString != null) {
                    ObservableTextGetJavaLangStringLength = ObservableTextGetJavaLangString.length();
                }
            // True when the text is null or empty. For example, "abc" gives length 3 and so false,
            // while null gives 0 and so true.
            titleViewAndroidDatabindingAdaptersViewBindingAdaptersSetVisibleTitleViewGoneNull = (ObservableTextGetJavaLangStringLength) == (0);
        }
        if ((dirtyFlags & 8) != 0) {


                TextViewBindingAdapters.setFontText(this.titleView, "f00e");
                // Attached once, on the full pass; later passes leave it in place.
                TextViewBindingAdapter.setTextWatcher(editText, null, null, null, inputListener);
                TextViewBindingAdapters.setFontText(counterView, "f023");

        }
        // 0xa = clickListener bit 0x2 | 0x8; the listener goes on titleView.
        if ((dirtyFlags & 0xaL) != 0) {
                this.titleView.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {


            // titleView's visibility is driven by the empty flag, passed as the adapter's second
            // Boolean; the first is null.
            ViewBindingAdapters.setVisible(this.titleView,(Boolean) null , titleViewAndroidDatabindingAdaptersViewBindingAdaptersSetVisibleTitleViewGoneNull);


                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
                // That stops the watcher's write-back from starting an endless loop.
                TextViewBindingAdapter.setText(this.editText, ObservableTextGetJavaLangString);
        }
        // 0xc = hint bit 0x4 | 0x8; the hint is set directly on editText.
        if ((dirtyFlags & 0xcL) != 0) {
                this.editText.setHint(Hint);
        }
    }
    /* flag mapping
        flag 0 (0x1L): observableText
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): hint
        flag 3 (0x8L): null
    flag mapping end*/
}
