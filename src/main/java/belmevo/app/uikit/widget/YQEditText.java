/*
 * Compound input field inflated from VerificationCodeBinding: an EditText with a clear button, an
 * optional password-visibility toggle, an optional countdown button, and dividers that change
 * color with focus. Text flows both ways. The binding's value property feeds setEditTextString,
 * and setEditTextStringListener lets data binding hear each edit through an
 * InverseBindingListener. XML attributes set the placeholder, hint, toggle and timer, and the
 * input type is chosen after they are read.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.ColorRes;
import belmevo.app.uikit.UikitAttrs;
import belmevo.app.uikit.binding.VerificationCodeBinding;

public class YQEditText extends FrameLayout {

	private VerificationCodeBinding binding;

	/**
	 * Last value pushed to the binding; it starts empty and is compared in setEditTextString to
	 * stop echo updates.
	 */
	private String editTextString = "";

	//是否显示密码可见性切换按钮
	private boolean passwordToggleEnabled;

	/**
	 * Static hook for two-way data binding. A null listener adds nothing; otherwise every
	 * completed edit calls onChange so the binding can read the new value.
	 */
	public static void setEditTextStringListener(final YQEditText editText, final InverseBindingListener textChangeCallBack)
	{
		if(textChangeCallBack == null)
			return;
		//添加监听,回调
		editText.addTextWatcher(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				textChangeCallBack.onChange();
			}
		});
	}

	public YQEditText(Context context) {
		this(context, null);
	}

	public YQEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public YQEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context, attrs, defStyleAttr);
	}

	private void initViews(final Context context, AttributeSet attrs, int defStyleAttr) {
		binding = VerificationCodeBinding.inflate(LayoutInflater.from(context), this, true);

		binding.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				// Only the value property is mirrored; other binding changes are ignored.
				if(propertyId == BindingIds.value) {
					setEditTextString(binding.getValue());
				}
			}
		});


		binding.titleText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//清除编辑框里的内容
				binding.editText.setText("");
			}
		});
		//切换密码可见性
		binding.subtitleText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the exact text-plus-password combination counts as hidden. Any other type
				// switches to it, while the hidden type switches back to plain text without
				// suggestions.
				if(binding.editText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
					binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					// A password input type makes the EditText use a monospace typeface, so the
					// default typeface is restored.
					binding.editText.setTypeface(Typeface.DEFAULT);
					binding.subtitleText.setTextColor(context.getResources().getColor(ColorRes.input_normal));
				}else {
					binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
					binding.subtitleText.setTextColor(context.getResources().getColor(ColorRes.input_toggle_active));
				}
				// Puts the cursor at the end of the text after the input type changes.
				binding.editText.setSelection(binding.editText.getText().toString().length());
			}
		});

		binding.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				//获得焦点时
				int color = hasFocus ? ColorRes.input_focused : ColorRes.input_normal;
				//切换进度条
				binding.dividerView.setBackground(new ColorDrawable(context.getResources().getColor(color)));
				binding.topDivider.setBackground(new ColorDrawable(context.getResources().getColor(color)));
				binding.topDivider.setVisibility(hasFocus ? VISIBLE : GONE);
				// Trimmed here, so whitespace-only text hides the clear button on a focus change,
				// while afterTextChanged checks the untrimmed length and would show it.
				String content = binding.editText.getText().toString().trim();
				//是否显示清除按钮
				binding.titleText.setVisibility(hasFocus && content.length() >  0 ? VISIBLE : GONE);
				//是否显示分割图片
				binding.bottomDivider.setVisibility(hasFocus && content.length() >  0 && passwordToggleEnabled ? VISIBLE : GONE);
			}
		});

		//设置编辑框监听
		binding.editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs regardless of focus. For example, typing one character with the toggle off
				// shows the clear button but keeps the bottom divider hidden.
				String content = binding.editText.getText().toString();
				//改变清除按钮显示隐藏
				binding.titleText.setVisibility(content.length() >  0 ? VISIBLE : GONE);
				//显示隐藏分割图片
				binding.bottomDivider.setVisibility(content.length() > 0 && passwordToggleEnabled ? VISIBLE : GONE);
			}
		});

		//获得自定义属性
		TypedArray a = context.obtainStyledAttributes(attrs, UikitAttrs.YQEditText, defStyleAttr, 0);
		try {
			//获得占位的text
			String hintText = a.getString(UikitAttrs.YQEditText_placeholder);
			//获得hint
			String hint = a.getString(UikitAttrs.YQEditText_hint);

			//密码可见性切换按钮是否显示
			passwordToggleEnabled = a.getBoolean(UikitAttrs.YQEditText_passwordToggle, false);
			//右侧的倒计时按钮是否显示
			boolean timerEnabled = a.getBoolean(UikitAttrs.YQEditText_showTimer, false);

			binding.setPlaceholder(hintText);
			binding.editText.setHint(hint);
			binding.subtitleText.setVisibility(passwordToggleEnabled ? VISIBLE : GONE);
			binding.countdownView.setVisibility(timerEnabled ? VISIBLE : GONE);

		} finally {
			a.recycle();
		}

		//根据是否开启密码切换设置输入类型
		int inputType = passwordToggleEnabled ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD:
				InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
		// Set after the attributes are read, because the type depends on passwordToggleEnabled.
		binding.editText.setInputType(inputType);
		binding.editText.setTypeface(Typeface.DEFAULT);
	}

	/**
	 * Watchers added here see every change to the inner EditText, alongside the internal watcher
	 * that toggles the clear button.
	 */
	public void addTextWatcher(TextWatcher watcher) {
		binding.editText.addTextChangedListener(watcher);
	}

	public EditText getEditText() {
		return binding.editText;
	}

	public String getEditTextString() {
		return editTextString;
	}

	public YQCountDownTimeTextView getYQCountDownTimeTextView()
	{
		return  binding.countdownView;
	}

	public void setEditTextString(String str) {
		// The equality check breaks the loop: setValue fires the binding's property callback,
		// which calls back here with the same string and stops.
		if(!TextUtils.equals(editTextString, str)) {
			this.editTextString = str;
			binding.setValue(editTextString);
		}
	}

	//设置水平分割条的错误颜色
	public void setVerticalSpacerErrorColor(){
		// Focus is cleared first so the focus listener runs now; if it ran later it would repaint
		// the dividers in the normal color over the error color.
		binding.editText.clearFocus();
		int color = ColorRes.input_error;
		binding.dividerView.setBackground(new ColorDrawable(getResources().getColor(color)));
		binding.topDivider.setBackground(new ColorDrawable(getResources().getColor(color)));
		// The top divider is shown even without focus so the error stays visible.
		binding.topDivider.setVisibility(VISIBLE);
	}

	public void setHint(String hintText){
		binding.editText.setHint(hintText);
	}
}
