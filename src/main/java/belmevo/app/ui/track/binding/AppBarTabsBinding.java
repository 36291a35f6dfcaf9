/*
 * Abstract base for bindings of an app bar with a toolbar and tabs. The subclass constructor casts
 * the views out of its mapped bindings array and passes them here, where they are kept as public
 * final fields that callers reach directly.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class AppBarTabsBinding extends ViewDataBinding {


	protected AppBarTabsBinding(Object localFieldCount, View component, int variableBinding, AppBarLayout appBar, TabLayout tabLayout, Toolbar toolbar) {
		super(localFieldCount, component, variableBinding);
		this.appBar = appBar;
		this.tabLayout = tabLayout;
		this.toolbar = toolbar;
	}


	public final AppBarLayout appBar;


	public final TabLayout tabLayout;


	public final Toolbar toolbar;


}
