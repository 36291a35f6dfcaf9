/*
 * Sets badge values in a NodeCounter for four prompts: unread site messages, registration, binding
 * an email for tracking, and night mode. Each value is 1 or 0. All four are seeded in the
 * constructor. Afterwards an UnreadStatusEvent refreshes only the site-message badge, and a
 * SyncStateEvent recomputes only the two account prompts. The ValueProvider callbacks attached to
 * the other prompts clear their preference flag and return 0.
 */
package belmevo.app.startup;

import belmevo.app.message.SiteMessageManager;
import belmevo.app.message.UnreadStatusEvent;
import belmevo.app.e.request.SyncStateEvent;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.fundamental.Tools.tree.ValueProvider;
import belmevo.app.ui.user.usercenter.UserCenterPreferences;

public class SettingsPromptController {

    private final NodeCounter notificationManager;
    private final UserSessionManager accountManager;
    private final UserCenterPreferences userPreferences;

    /**
     * 设置和详细设置，都需要检查通知提示
     *
     * @param notificationManager 通知标记的管理
     * @param accountManager      订阅同步事件
     * @param userPreferences     读取用户设置相关信息
     */
    public SettingsPromptController(NodeCounter notificationManager,
                                    SiteMessageManager siteMessageManager,
                                    UserSessionManager accountManager,
                                    UserCenterPreferences userPreferences) {
        this.notificationManager = notificationManager;
        this.accountManager = accountManager;
        this.userPreferences = userPreferences;

        // Registers for unread events before seeding the badge from hasUnread, so later changes
        // arrive through onEventMainThread.
        siteMessageManager.register(this);
        // A null provider means this badge has no clearing callback; only unread events change it.
        notificationManager.setValue("站内信提示", "站内信UI提示", siteMessageManager.hasUnread() ? 1 : 0, null);

        accountManager.registerSubscriber(this);

        showAccountPrompts();
        showNightModePrompt();
    }

    /**
     * Which account prompt can show depends on the role. Registration shows (1) only without the
     * special role and with the login-clicked flag set. The email prompt shows only with the
     * special role and with its new-feature flag set. So at most one of the two is 1 at a time.
     */
    private void showAccountPrompts() {
        // 显示账号信息
        notificationManager.setValue("注册提示", "注册提示",
                (!accountManager.hasSpecialRole() && userPreferences.getLoginButtonClicked()) ? 1 : 0,
                new ValueProvider() {
                    @Override
                    public int getValue() {
                        // Clears the stored flag so the next computation yields 0, and returns 0
                        // for the badge.
                        userPreferences.setLoginButtonClicked(false);
                        return 0;
                    }
                });

        notificationManager.setValue("绑定查询邮箱", "绑定查询邮箱",
                (accountManager.hasSpecialRole() && userPreferences.getNewFunctionEmailTracking()) ? 1 : 0,
                new ValueProvider() {
                    @Override
                    public int getValue() {
                        userPreferences.setNewFunctionEmailTracking(false);
                        return 0;
                    }
                });
    }

    /**
     * The logic is inverted compared with the account prompts: the night-mode badge is 1 until the
     * setting-clicked flag becomes true.
     */
    private void showNightModePrompt() {
        // 显示暗黑模式
        notificationManager.setValue("Setting", "Night Mode", userPreferences.getSettingClicked() ? 0 : 1,
                new ValueProvider() {
                    @Override
                    public int getValue() {
                        // Marks the setting as seen so the badge stays 0 from then on.
                        userPreferences.setSettingClicked(true);
                        return 0;
                    }
                });
    }

    public void onEventMainThread(UnreadStatusEvent unreadStatusEvent) {
        notificationManager.setValue("站内信提示", "站内信UI提示", unreadStatusEvent.isUnread() ? 1 : 0, null);
    }

    /**
     * The event's contents are not read; any sync state change recomputes both account prompts
     * against the current role and flags.
     */
    public void onEventMainThread(SyncStateEvent event) {
        showAccountPrompts();
    }
}
