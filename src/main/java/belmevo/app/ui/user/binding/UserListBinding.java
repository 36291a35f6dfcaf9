/*
 * Abstract base for a page made of two included bindings, a sticky list and a country search. Both
 * are held as final fields that only the constructor sets.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding.BaseStickyListBinding;

public abstract class UserListBinding extends ViewDataBinding {
    public final BaseStickyListBinding stickyList;
    public final AccountListBinding countrySearch;

    protected UserListBinding(Object bindingComponent, View view, int localFieldCount, BaseStickyListBinding listBinding, AccountListBinding userCountrySearchBinding) {
        super(bindingComponent, view, localFieldCount);
        this.stickyList = listBinding;
        this.countrySearch = userCountrySearchBinding;
    }
}
