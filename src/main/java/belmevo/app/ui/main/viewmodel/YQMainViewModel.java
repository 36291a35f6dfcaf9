package belmevo.app.ui.main.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;
import java.util.Set;

import belmevo.app.application.YQApplication;
import belmevo.app.application.dagger.AppComponent;
import belmevo.app.commonbusinesslayer.deals.EntranceManager;
import belmevo.app.commonbusinesslayer.deals.ReservedCodeMinusTwoError;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.databinding.observable.toolbox.UnreadObservableInt;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * 主页面的viewModel
 */
public class YQMainViewModel extends MVVMViewModel {

    public YQObservableInt tabIndex = new YQObservableInt(0);
    public Bundle extras = new Bundle();
    public UnreadObservableInt trackUnread = new UnreadObservableInt(0);
    public UnreadObservableInt dealsUnread = new UnreadObservableInt(0);
    public UnreadObservableInt userCenterUnread = new UnreadObservableInt(0);
    public ObservableField<ReservedCodeMinusTwoError> user = new ObservableField<>();

    // 持有已建立的订阅
    private Set<LifecycleObservable.Subscription> lifecycleSubscriptions = new HashSet<>();

    // 缓存登录状态，登录状态变化时发出通知
    private boolean loggedIn = false;

    private void updateUserState(EntranceManager entranceManager) {
        user.set(entranceManager.getRoute());

        /** 更新deals的未读状态 */
        dealsUnread.set(entranceManager.isNewEntrance() ? 1 : 0);
    }

    private void syncLoginState(AppComponent component) {
        boolean appLoginState = component.userSessionManager().hasSpecialRole();
        if (appLoginState != loggedIn) {
            loggedIn = appLoginState;
            navigationEvent.postNavigation(20001);
        }
    }

    private String getDeepLinkUrl(Intent intentContainDeepLinkData) {
        // 如果是通过 Launcher 从历史列表启动的，不要从 intent 中解析 url 信息。
        if ((intentContainDeepLinkData.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0)
            return null;

        String act = intentContainDeepLinkData.getAction();
        String dataString = intentContainDeepLinkData.getDataString();
        if (Intent.ACTION_VIEW.equals(act) && !TextUtils.isEmpty(dataString)) {
            return dataString;
        } else {
            return null;
        }
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        super.bindLifecycle(lifecycleOwner);

        AppComponent appComponent = YQApplication.getAppComponent();
        NodeCounter root = appComponent.nodeCounter();
        loggedIn = appComponent.userSessionManager().hasSpecialRole();
        trackUnread.bind(root, lifecycleOwner.getLifecycle(), "Track");
        dealsUnread.bind(root, lifecycleOwner.getLifecycle(), "Deals");
        userCenterUnread.bind(root, lifecycleOwner.getLifecycle(), "UserCenter");

        EntranceManager em = appComponent.entranceManager();
        {
            LifecycleObservable.Subscription sub = em.getObservable().observeLifecycle(lifecycleOwner.getLifecycle(), () -> {
                updateUserState(em);
            });
            lifecycleSubscriptions.add(sub);
        }
        {
            LifecycleObservable.Subscription sub = appComponent.userManager().getObservable().observeLifecycle(lifecycleOwner.getLifecycle(), () -> syncLoginState(appComponent));
            lifecycleSubscriptions.add(sub);
        }
    }

    @Override
    public boolean checkLaunchArgs(Bundle savedInstanceState, Intent intent) {
        String deepLinkUrl = getDeepLinkUrl(intent);

        Bundle bundle = intent.getExtras();
        if (bundle != null)
            extras.putAll(bundle);

        if (!TextUtils.isEmpty(deepLinkUrl)) {
            if (deepLinkUrl.startsWith("belmevo://deal") || deepLinkUrl.startsWith("belmevo://deals.parcels.example/")) {
                tabIndex.set(1);
            } else if (deepLinkUrl.startsWith("belmevo://usercenter") || deepLinkUrl.startsWith("belmevo://user.parcels.example/")) {
                tabIndex.set(2);
            } else {
                extras.putString("url", deepLinkUrl);
            }
        }
        return true;
    }
}
