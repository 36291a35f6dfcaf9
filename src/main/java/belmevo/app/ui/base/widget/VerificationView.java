/*
 * Wraps an inflated EditTextBinding2 as a verification-code input with an icon, and keeps the
 * current code in a field. Changes to the binding's text property are copied into that field.
 * setVerificationString pushes a value back into the binding only when it differs, which stops the
 * two from updating each other in a loop. The static binding adapter lets data binding observe
 * edits for two-way binding.
 */
package belmevo.app.ui.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;

import belmevo.app.h.resource.GlobalWords;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.binding.EditTextBinding2;

public class VerificationView extends FrameLayout {
    /**
     * Starts as an empty string rather than null, and is replaced only through
     * setVerificationString.
     */
    private String verificationCode = "";
    private EditTextBinding2 binding;

    public VerificationView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public VerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public VerificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        binding = EditTextBinding2.inflate(LayoutInflater.from(context), this, true);

        binding.editText.setHint(GlobalWords.otherVerificationCode.getText());
        binding.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reacts only to the text property. Other property changes on the binding are
                // ignored.
                if (propertyId == UserCodes.text) {
                    setVerificationString(binding.getText());
                }
            }
        });
    }

    /**
     * Hooks two-way data binding to the inner edit text. The listener is told after each edit so
     * it can read the value again. A null listener adds no watcher.
     */
    @BindingAdapter(requireAll = false, value = "onVerificationCodeTextChanged")
    public static void setVerificationStringListener(VerificationView view, final InverseBindingListener onChangeListener) {
        if (onChangeListener != null) {
            view.binding.editText.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    onChangeListener.onChange();
                }
            });
        }
    }

    public String getVerificationString() {
        return verificationCode;
    }

    public void setImageDrawable(Drawable drawable) {
        binding.iconView.setImageDrawable(drawable);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        binding.iconView.setOnClickListener(l);
        binding.container.setOnClickListener(l);
    }

    public void setVerificationString(String verificationString) {
        // Skips equal values, including two nulls, so a change coming from the binding's callback
        // does not write the same text back into the binding.
        if (!TextUtils.equals(this.verificationCode, verificationString)) {
            this.verificationCode = verificationString;
            binding.setText(verificationString);
            binding.executePendingBindings();
        }
    }


}
