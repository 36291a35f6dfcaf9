/*
 * Abstract data-binding base for a status layout with a title and an icon; a subclass implements
 * setTitle and setIcon. Both inflate overloads end in ViewDataBinding.inflateInternal, and the
 * three-argument form supplies DataBindingUtil's default component.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackResourceIds;

/**
 * Base for the status layout. The inflate methods always use the layout id
 * TrackResourceIds.item_track_package_status_dialog.
 */
public abstract class TrackStatusBinding3 extends ViewDataBinding {
	public static TrackStatusBinding3 inflate(LayoutInflater inflater
			, ViewGroup root, boolean attachToRoot) {
		// getDefaultComponent returns null when no default DataBindingComponent has been set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static TrackStatusBinding3 inflate(LayoutInflater inflater
			, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// The cast requires that the binding generated for this layout extend this class;
		// attachToRoot decides whether the inflated view is added to root.
		return (TrackStatusBinding3) ViewDataBinding.inflateInternal(inflater, TrackResourceIds.item_track_package_status_dialog, root, attachToRoot, bindingComponent);
	}
	protected String title;
	protected Drawable icon;

	protected TrackStatusBinding3(Object bindingComponent
			, View root
			, int localFieldCount
			) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setTitle(String title);
	public abstract void setIcon(Drawable icon);
}
