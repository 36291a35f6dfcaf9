/*
 * Concrete binding for the message-body layout. It maps nine views from the inflated root, watches
 * six observables of the MessageBodyItem view model, and on each rebind writes their values to the
 * button, date and sender texts, to the visibility of four views and to the web view loader.
 * Setters and observable callbacks only set bits in mDirtyFlags under the object lock and request
 * a rebind. executeBindings later snapshots and clears the bits, re-registers and reads only the
 * observables whose bits are set, then updates the matching views. The body button's listener is a
 * PositionClickListener built with this binding as its callback, and onItemClick calls delete on
 * the view model.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.listener.PositionClickListener;
import belmevo.app.ui.user.msg.item.MessageBodyItem;
import belmevo.app.uikit.activityandfragment.webview.YQWebView;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class WebPageDataBinding extends WebPageBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are mapped by view id instead of a binding tag: the icon goes into slot 7
     * and the image into slot 8. This is why the constructor does not clear their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.ICON_VIEW, 7);
        sViewsWithIds.put(ViewIds.IMAGE_VIEW, 8);
    }

    /**
     * Root relative layout from slot 0; only its tag is cleared.
     */
    private final RelativeLayout container;
    /**
     * Built once in the constructor and attached to bodyButton only on the first bind.
     */
    private final View.OnClickListener itemClickListener;

    @Override
    public final void onItemClick(int itemPosition, View itemView) {
        // Local copy so the null check and the call use the same reference.
        final MessageBodyItem viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.delete();
        }
    }

    // bits: 0x1 subject, 0x2 empty, 0x4 body, 0x8 sender, 0x10 loading, 0x20 date, 0x40 viewModel, 0x80 initial bind
    private long mDirtyFlags = -1L;

    public WebPageDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps nine views into slots; the id map above fills slots 7 and 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WebPageDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, 0 to 5, for subject, empty, body, sender, loading and date in that
        // order. The views are passed out of slot order: button from 4, image from 8, date from 6,
        // content from 5, icon from 7, idle container from 2, sender from 3 and web view from 1.
        super(bindingComponent, root, 6
                , (AppCompatButton) bindings[4]
                , (ImageView) bindings[8]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (YQWebView) bindings[1]
        );
        this.bodyButton.setTag(null);
        this.dateText.setTag(null);
        this.contentView.setTag(null);
        this.idleContainer.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.senderText.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new PositionClickListener(this, 1);
        // Sets the flags to 0x80 and schedules the first bind, which registers all six observables
        // and sets every view.
        invalidateAll();
    }

    /**
     * Each change handler below reacts only to the catch-all field id and marks its single bit;
     * body uses 0x4 here. Other ids return false and cause no rebind.
     */
    private boolean onLinkChanged(ObservableField<String> field3, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the subject observable with bit 0x1.
     */
    private boolean onTitleChanged(ObservableField<String> field4, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the empty observable with bit 0x2.
     */
    private boolean onVisibleChanged(ObservableBoolean field5, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the date observable with bit 0x20.
     */
    private boolean onDescriptionChanged(ObservableField<String> field6, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the loading observable with bit 0x10.
     */
    private boolean onLoadingChanged(ObservableBoolean field7, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the sender observable with bit 0x8.
     */
    private boolean onFooterChanged(ObservableField<String> field8, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with only 0x80, which every mask in executeBindings includes, so the next
     * pass redoes all reads, registrations and views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Routes by slot number to the handler whose bit matches the observable read into that slot in
     * executeBindings. The casts rely on updateRegistration having stored the matching type in
     * each slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onLinkChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onFooterChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only VIEW_MODEL is accepted. A value that is not a MessageBodyItem throws
        // ClassCastException, and other ids return false.
        if (UserCodes.VIEW_MODEL == variableId) {
            setViewModel((MessageBodyItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers nothing itself. Bit 0x40 is in every mask of executeBindings, so the next pass
     * re-reads all six observables from the new model and moves each registration to them, or
     * clears each one when the model is null.
     */
    public void setViewModel(@Nullable final MessageBodyItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(UserCodes.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during the bind set bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageBodyItem viewModel = this.viewModel;
        java.lang.String subjectValue = null;
        boolean notEmpty = false;
        java.lang.String dateValue = null;
        java.lang.String bodyValue = null;
        java.lang.String senderValue = null;
        boolean flagLoading = false;
        boolean notFlagLoading = false;

        // Covers every bit, so with flags at 0 no observable is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a change to body alone gives flags 0x4. Only the 0xc4 tests pass here and
            // below, so only bodyButton's text is refreshed and the other five registrations stay
            // as they were.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> subject = null;
                if (viewModel != null) {
                    subject = viewModel.subject;
                }
                // Registering a null observable also drops the listener on the previous model's
                // subject.
                updateRegistration(0, subject);
                if (subject != null) {
                    subjectValue = subject.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean empty = null;
                if (viewModel != null) {
                    empty = viewModel.empty;
                }
                updateRegistration(1, empty);
                // A missing observable counts as false, so contentView is gone unless empty is
                // true.
                notEmpty = !(empty != null ? empty.get() : false);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> body = null;
                if (viewModel != null) {
                    body = viewModel.body;
                }
                updateRegistration(2, body);
                if (body != null) {
                    bodyValue = body.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> sender = null;
                if (viewModel != null) {
                    sender = viewModel.sender;
                }
                updateRegistration(3, sender);
                if (sender != null) {
                    senderValue = sender.get();
                }
            }
            // With no loading observable, flagLoading stays false and notFlagLoading becomes true.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean loading = null;
                if (viewModel != null) {
                    loading = viewModel.loading;
                }
                updateRegistration(4, loading);
                if (loading != null) {
                    flagLoading = loading.get();
                }
                notFlagLoading = !flagLoading;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> date = null;
                if (viewModel != null) {
                    date = viewModel.date;
                }
                updateRegistration(5, date);
                if (date != null) {
                    dateValue = date.get();
                }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.bodyButton, bodyValue);
        }
        // The listener object never changes, so it is attached only on the first bind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.bodyButton.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingAdapters.setVisible(this.contentView, null, notEmpty);
        }
        // Example: loading true passes true for the web view and false for the idle container; a
        // missing loading observable passes false and true.
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdapters.setVisible(this.idleContainer, null, notFlagLoading);
            ViewBindingAdapters.setVisible(this.webView, null, flagLoading);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.senderText, senderValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The subject value feeds the web view body loader and may be null when the view model
            // or subject is missing.
            MessageBodyItem.loadBody(this.webView, subjectValue);
        }
    }
}
