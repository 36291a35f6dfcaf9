/*
 * Binds one country row from a pair of the shared view model and an integer country key. The row's
 * text is the country name looked up by that key, and the row is enabled only when the key equals
 * the selected countryId. A click asks the view model to change to that key. Both the full list
 * and the search results use this binder.
 */
package belmevo.app.ui.user.page.usercountry.binders

import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.resource.IconFormat
import belmevo.app.h.resource.GWdCountryStrings
import belmevo.app.ui.user.binding.ActionButtonBinding
import belmevo.app.ui.user.page.usercountry.viewmodel.UserCountryViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.diff.ItemComparator

class CountryItemBinder
    : ViewBinder<Pair2<UserCountryViewModel, Int>, ActionButtonBinding>(), ItemComparator<Pair2<UserCountryViewModel, Int>> {

    override fun areItemsTheSame(a1: Pair2<UserCountryViewModel, Int>?, a2: Pair2<UserCountryViewModel, Int>?): Boolean {
        // Two rows are the same item when their keys match, regardless of which view model each
        // pair carries.
        return a1?.second == a2?.second
    }

    override fun areContentsTheSame(a1: Pair2<UserCountryViewModel, Int>?, a2: Pair2<UserCountryViewModel, Int>?): Boolean {
        // Compares only whether each item's key equals its view model's current countryId, so
        // selection state is the only content that counts.
        return (a1?.second == a1?.first?.countryId?.get()) ==
                (a2?.second == a2?.first?.countryId?.get())
    }

    override fun onBind(binder: ObservableBinding, vm: Pair2<UserCountryViewModel, Int>, vb: ActionButtonBinding) {
        val (model, key) = vm
        // The key goes through IconFormat.formatFourDigits before the name lookup, so names are
        // looked up under that formatted text rather than the raw integer.
        vb.setText(GWdCountryStrings.name.getTextFor(IconFormat.formatFourDigits(key)))

        // The enabled state is read once per bind; a changed selection shows only when the row is
        // bound again.
        vb.setEnabled(model.countryId.get() == key)
        vb.setOnClickListener { v -> selectCountry(model, key, v) }
    }

    private fun selectCountry(model: UserCountryViewModel, key: Int, view: View) {
        model.changeCountry(key)
    }
}
