/*
 * Maps the user information page's navigation targets to screens. Target 20001 opens
 * UserCenterFragment. Targets 20002 to 20006 each start one activity: country, change password,
 * social accounts, change email and email tracking. Target 20007 opens a logout confirmation
 * dialog that reports back under the same target. Each handled target returns true, and any other
 * number goes to UserProjectV2NavigationUtils.
 */
package belmevo.app.ui.user.page.userinformation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.GlobalNavigationKeys
import belmevo.app.h.resource.V6AppUserStrings
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.usercenter.fragment.UserCenterFragment
import belmevo.app.ui.user.page.emailtracking.UserEmailTrackingActivity
import belmevo.app.ui.user.page.userchangeemail.UserChangeEmailActivity
import belmevo.app.ui.user.page.userchangepassword.UserChangePasswordActivity
import belmevo.app.ui.user.page.usercountry.UserCountryActivity
import belmevo.app.ui.user.page.usersocialaccount.UserSocialAccountActivity
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationEvent
import belmevo.app.uikit.utils.navigation.NavigationWrapper

/**
 * 用户信息界面的导航处理
 */
class UserInformationNavigation(activity: AppCompatActivity, navigationEvent: NavigationEvent) : UserProjectV2NavigationUtils(activity, navigationEvent) {
    /**
     * Returns true for each target it handles itself; for anything else it returns what the base
     * class returns.
     */
    override fun handleFragmentNav(paramNavigationWrapper: NavigationWrapper, paramNavigationData: NavigationData): Boolean {
        val action = paramNavigationData.target  //获取要跳转到哪里
        // A target outside 20001 to 20007 falls to the else branch and is delegated to the base
        // class unchanged.
        when (action) {
            20001 -> {
                //跳转到个人中心
                paramNavigationWrapper.startFragment(UserCenterFragment::class.java, null)
                return true
            }
            20002 -> {
                //跳转到国家切换
                val intent = Intent(paramNavigationWrapper.activity, UserCountryActivity::class.java)
                // When the wrapper holds a fragment, the activity is started through it; otherwise
                // the host activity starts it. Targets 20003 to 20006 repeat this same pattern.
                val fragment = paramNavigationWrapper.fragment
                if (fragment != null) {
                    fragment.startActivity(intent)
                } else {
                    paramNavigationWrapper.activity.startActivity(intent)
                }
                return true
            }
            20003 -> {
                // 跳转到密码修改配置界面
                val intent = Intent(paramNavigationWrapper.activity, UserChangePasswordActivity::class.java)
                val fragment = paramNavigationWrapper.fragment
                if (fragment != null) {
                    fragment.startActivity(intent)
                } else {
                    paramNavigationWrapper.activity.startActivity(intent)
                }
                return true
            }
            20004 -> {
                //跳转到社交账号绑定界面
                val intent = Intent(paramNavigationWrapper.activity, UserSocialAccountActivity::class.java)
                val fragment = paramNavigationWrapper.fragment
                if (fragment != null) {
                    fragment.startActivity(intent)
                } else {
                    paramNavigationWrapper.activity.startActivity(intent)
                }
                return true
            }
            20005 -> {
                //跳转到修改邮箱
                val intent = Intent(paramNavigationWrapper.activity, UserChangeEmailActivity::class.java)
                val fragment = paramNavigationWrapper.fragment
                if (fragment != null) {
                    fragment.startActivity(intent)
                } else {
                    paramNavigationWrapper.activity.startActivity(intent)
                }
                return true
            }
            20006 -> {
                //跳转到邮件跟踪的页面
                val intent = Intent(paramNavigationWrapper.activity, UserEmailTrackingActivity::class.java)
                val fragment = paramNavigationWrapper.fragment
                if (fragment != null) {
                    fragment.startActivity(intent)
                } else {
                    paramNavigationWrapper.activity.startActivity(intent)
                }
                return true
            }
            20007 -> {
                //弹出退出登录的确认对话框
                paramNavigationWrapper.startFragmentForResult(ConfirmDialogFragment::class.java, ConfirmDialogFragment.createArguments(GlobalDialogRes.titleInfo.text, V6AppUserStrings.logoutDlgContent.text, GlobalNavigationKeys.userQuit.text), action)
                return true
            }
            else -> return super.handleFragmentNav(paramNavigationWrapper, paramNavigationData)
        }
    }
}
