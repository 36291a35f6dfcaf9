/*
 * Binds a summary block: a RelativeLayout root with three rows and several TextViews, three of
 * which are held by the superclass TrackSummaryBinding2. setTitle (variable id content), setHint
 * and setClickListener store into superclass fields, set bits 0x2, 0x4 and 0x1, and request a
 * rebind; 0x8 is a full invalidate. executeBindings shows the first or the second row depending on
 * whether the title is empty. It also writes the hint to two views and gives the first and third
 * rows one shared listener.
 */
package belmevo.app.ui.track.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackSummaryBindingImpl extends TrackSummaryBinding2 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final RelativeLayout rootLayout;
	private final RelativeLayout firstRow;
	private final TextView hintView;
	private final RelativeLayout secondRow;
	private final TextView titleView;
	private final RelativeLayout thirdRow;
	private long mDirtyFlags = -1L;

	public TrackSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// mapBindings collects 9 views, at indices 0 to 8, for the private constructor to unpack.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 8 is the only bit that writes the fixed font texts, so they are set once after
			// construction and again on each later invalidateAll.
			mDirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (TrackIntegers.clickListener == variableId) {
			setClickListener((View.OnClickListener)variable);
		} else if (TrackIntegers.content == variableId) {
			setTitle((String)variable);
		} else if (TrackIntegers.hint == variableId) {
			setHint((String)variable);
		} else {
			return false;
		}
		return true;
	}

	public void setHint(String variable) {
		// Stores into mStatusText, which executeBindings uses under mask 0xc as both the text of
		// mTitleView and the hint of hintView.
		this.mStatusText = variable;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(TrackIntegers.hint);
		super.requestRebind();
	}

	public void setClickListener(View.OnClickListener variable) {
		this.mClickListener = variable;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(TrackIntegers.clickListener);
		super.requestRebind();
	}

	public void setTitle(String variable) {
		// Stores into mSubtitle, which executeBindings reads as the title under mask 0xa.
		this.mSubtitle = variable;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(TrackIntegers.content);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final View.OnClickListener clickListener = this.mClickListener;
		final String title = this.mSubtitle;
		final String hint = this.mStatusText;
		long dirtyFlagsOrSignal = dirtyFlags & 0xaL;
		boolean titleEmpty = dirtyFlagsOrSignal != 0L ? TextUtils.isEmpty(title) : false;
		// For example, a title of "" or null gives titleEmpty true and titleShown false, while
		// "Run" gives false and true. Both stay false without bit 0x2 or 0x8, but then the block
		// that uses them is skipped.
		boolean titleShown = dirtyFlagsOrSignal != 0L ? !titleEmpty : false;
		if ((dirtyFlags & 0x8L) != 0L) {
			// Runs only on a full invalidate and writes the same fixed string to both superclass
			// views.
			TextViewBindingAdapters.setFontText(this.mSubtitleView, "f605");
			TextViewBindingAdapters.setFontText(this.mStatusView, "f605");
		}
		if ((dirtyFlags & 0x9L) != 0L) {
			// One listener is shared by the first and third rows; null removes both handlers.
			this.firstRow.setOnClickListener(clickListener);
			this.thirdRow.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0xcL) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, hint);
			// The same hint string also becomes hintView's hint.
			this.hintView.setHint(hint);
		}
		if ((dirtyFlags & 0xaL) != 0L) {
			// the first row shows the title, the second row replaces it while the title is empty
			ViewBindingAdapters.setVisible(this.firstRow, null, titleShown);
			ViewBindingAdapters.setVisible(this.secondRow, null, titleEmpty);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
		}
	}

	private TrackSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass receives the views at indices 5, 8 and 3.
		super(bindingComponent, root, 0
				, (TextView) bindings[5]
				, (TextView) bindings[8]
				, (TextView) bindings[3]
		);
		mTitleView.setTag(null);
		mSubtitleView.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.firstRow = (RelativeLayout) bindings[1];
		this.firstRow.setTag(null);
		this.hintView = (TextView) bindings[2];
		this.hintView.setTag(null);
		this.secondRow = (RelativeLayout) bindings[4];
		this.secondRow.setTag(null);
		this.thirdRow = (RelativeLayout) bindings[6];
		this.thirdRow.setTag(null);
		this.titleView = (TextView) bindings[7];
		this.titleView.setTag(null);
		mStatusView.setTag(null);
		setRootTag(root);
		// Marks everything dirty so that the first executeBindings writes the fonts, texts, rows
		// and listeners.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
