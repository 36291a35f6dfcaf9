/*
 * Binds the user information screen: an app bar in the right stub and a recycler list in the left
 * stub, whose rows are rebuilt from the view model's user model. onBind sets the toolbar title and
 * navigation click, registers one binder per layout id on a single adapter, then subscribes to
 * userModel so that each emitted value calls buildItems. buildItems turns the model into seven
 * rows through UserInfoItemFactory and replaces the adapter's items. Each clickable row posts its
 * own navigation code on navigationEvent. Both layout binders are registered before the
 * subscription, so the adapter can resolve every layout the factory produces.
 */
package belmevo.app.ui.user.page.userinformation.binding

import android.view.View
import belmevo.app.e.request.UserModel
import belmevo.app.h.resource.GlobalNavigationKeys
import belmevo.app.h.resource.GlobalPunctuationKeys
import belmevo.app.h.resource.UserBaseInfoRes
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.UserMessageUtils
import belmevo.app.ui.user.page.userinformation.binding.email.BindEmailBinding
import belmevo.app.ui.user.page.userinformation.viewmodel.UserInformationViewModel
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.databinding.ext.getRecyclerBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.recycler.DividerDecoration
import belmevo.app.uikit.widget.recycler.setupRecyclerView

class UserInformationBinding : ViewBinder<UserInformationViewModel, StubLayoutBinding>() {
    // "Set nickname" prompt with the period text removed, shown when no nickname is set
    private val fallbackNickName =
        UserBaseInfoRes.setNickname.text?.replace(GlobalPunctuationKeys.period.text.trim { it <= ' ' }, "") ?: ""

    override fun onBind(
        binder: ObservableBinding,
        viewModel: UserInformationViewModel,
        vb: StubLayoutBinding
    ) {
        // The `!!` throws if the right stub is null; the toolbar binding is obtained from it by
        // layout id.
        val appBarBinding = vb.rightStub!!.getBinding<AppBarBinding>(LayoutIds.toolbar)
        appBarBinding.setTitle(GlobalNavigationKeys.userUser.text)
        appBarBinding.setClickListener { onNavigationClick(viewModel, it) }

        val contentVb = vb.leftStub!!.getRecyclerBinding(true, true)
        val adapter = BindingAdapter()
        // Row-layout items carry pair arrays and go to VariableBinder. Email-layout items carry
        // the view model and go to BindEmailBinding.
        adapter.addBinding(LayoutIds.rowItem, VariableBinder())
        adapter.addBinding(LayoutIds.emailItem, BindEmailBinding())
        contentVb.recyclerView.setupRecyclerView(
            adapter,
            DividerDecoration(
                vb.root.context,
                1,
                UITools.getDimen(UserDimens.dividerSize)
            )
        )

        // Every new userModel value rebuilds the whole list, so row contents follow the latest
        // model.
        binder.bindSingle(viewModel.userModel) { userModel ->
            buildItems(viewModel, adapter, userModel)
        }
    }

    /**
     * Posts navigation code 1 for any toolbar click, whichever view was clicked.
     */
    private fun onNavigationClick(viewModel: UserInformationViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(1)
    }

    private fun buildItems(viewModel: UserInformationViewModel, adapter: BindingAdapter, userModel: UserModel?): Array<ObservableBinding> {
        // A null model returns before setItems, so the adapter keeps whatever rows it already had.
        if (userModel == null) return arrayOf()
        val list = mutableListOf<BindingItem>()
        // A nickname of null or "" is replaced by fallbackNickName. For example, an empty nickname
        // makes the row show the set-nickname prompt without its period.
        list.add(
            UserInfoItemFactory.createNickNameItem(userModel.nickname.takeUnless { it.isNullOrEmpty() }
                ?: fallbackNickName, { viewModel.navigationEvent.postNavigation(20001) })
        )
        // The country value is mapped through UserMessageUtils.getCarrierName before it reaches
        // the row.
        list.add(
            UserInfoItemFactory.createCountryItem(
                UserMessageUtils.getCarrierName(userModel.country),
                { viewModel.navigationEvent.postNavigation(20002) })
        )
        // Codes 20001 to 20007 follow the add order, except 20006. The email row at that position
        // has no click lambda here and relies on its own binder.
        list.add(UserInfoItemFactory.createPlainItem { viewModel.navigationEvent.postNavigation(20003) })
        list.add(UserInfoItemFactory.createSecondaryItem { viewModel.navigationEvent.postNavigation(20004) })
        list.add(UserInfoItemFactory.createActionItem { viewModel.navigationEvent.postNavigation(20005) })
        list.add(UserInfoItemFactory.createViewModelItem(viewModel))
        list.add(UserInfoItemFactory.createToggleItem { viewModel.navigationEvent.postNavigation(20007) })
        // setItems receives the rows in the order they were added.
        adapter.setItems(list)
        // Returns an empty array on both paths, so the bindSingle callback always gets an empty
        // result.
        return emptyArray()
    }
}
