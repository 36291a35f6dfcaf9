/*
 * Builds data-binding inputs for the plan list. The badge factories pair the product item layout
 * with a dimension read from UserDimens. The binding helpers wrap a single value in a one-entry
 * variable array keyed by a BR id.
 */
package belmevo.app.ui.user.page.userplan.numbered

import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.user.BR
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.UserDimens
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.databinding.ext.VariableArrayFactory
import belmevo.app.uikit.utils.UITools

object PlanBindings {
    /**
     * Both badge factories use the same layout id and differ only in the dimension resource they
     * read.
     */
    fun ordinaryBadge() =
        BindingItem(
            LayoutIds.productItem,
            VariableArrayFactory.createVariables(UITools.getDimen(UserDimens.ORDINARY_BADGE))
        )

    fun seniorBadge() =
        BindingItem(
            LayoutIds.productItem, VariableArrayFactory.createVariables(
                UITools.getDimen(UserDimens.SENIOR_BADGE)
            )
        )

    /**
     * Returns a one-entry variable array keyed by BR.description, so the layout must declare
     * that variable for the value to bind.
     */
    fun contentBinding(content: CharSequence): Array<Pair2<*, *>> = arrayOf(
        Pair2.of(BR.description, content)
    )

    /**
     * Keyed by BR.text, so the value binds only into layouts that declare a text variable.
     */
    fun titleBinding(title: String): Array<Pair2<*, *>> = arrayOf(
        Pair2.of(BR.text, title)
    )
}
