/*
 * Runs one-time startup work on the first activity creation in the process. The constructor moves
 * any cookie string saved in the cookie store into the cookie manager, touches two components of
 * the dependency graph, and registers itself for activity lifecycle events. When the first
 * activity is created, onActivityCreated runs the startup tasks, then reports analytics dimensions
 * and metrics, and unregisters so later activities trigger nothing. The shared state is the
 * AppComponent taken from YQApplication in the constructor, which therefore must already be set.
 */
package belmevo.app.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import belmevo.app.R;
import belmevo.app.application.dagger.AppComponent;
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieManagerHelper;
import belmevo.app.fundamental.Tools.ThreadUtil;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.fundamental.lifecycle.ActivityLifecycleAdapter;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.network.api.request.CookieStore2;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * 在第一个Activity创建时执行启动任务并上报统计数据，之后取消注册。
 */
public class AppStartupCallbacks extends ActivityLifecycleAdapter {
    private final AppComponent appComponent;

    /**
     * 初始化Cookie并绑定Activity生命周期事件。
     *
     * @param application 用于注册Activity生命周期事件的Application
     */
    AppStartupCallbacks(Application application) {
        // getAppComponent returns a static field that YQApplication.initComponent sets, so this
        // constructor must run after it; otherwise appComponent is null and initCookies fails.
        appComponent = YQApplication.getAppComponent();
        this.initCookies(appComponent);
        // Return values are discarded, so these calls matter only for the work done in obtaining
        // the objects.
        appComponent.toolsComponent();
        appComponent.countryFetcher();
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 发布应用使用情况统计数据
     *
     * @param appComponent 应用组件
     */
    private void reportStartupStats(AppComponent appComponent) {
        //配置设备信息统计
        {
            String extraInfo;
            // Dimension 1 combines form factor and store availability: a phone where
            // AppContext2.hasGooglePlay is false gets "手机_无谷歌", while a tablet where it is true
            // gets "平板".
            if (AppContext2.isTablet()) {
                extraInfo = "平板";
            } else {
                extraInfo = "手机";
            }
            if (!AppContext2.hasGooglePlay()) {
                extraInfo += "_无谷歌";
            }
            Logger.setCustomDimension(1, extraInfo);
        }
        //记录登陆状态
        Logger.setCustomDimension(2, appComponent.userSessionManager().hasSpecialRole() ? "买家" : "匿名");
        //配置未完结/全部，物流订阅
        TrackingDALRealmManager dal = appComponent.trackingDalRealmManager();
        //配置未完结/全部
        int unArchived = dal.getUnarchivedModels().size();
        // Example: 4 unarchived and 10 archived records set metric 2 to 4, metric 3 to 10 and
        // metric 5 to 14.
        int archived = dal.getArchivedModels().size();
        Logger.setCustomMetric(2, unArchived);
        Logger.setCustomMetric(3, archived);
        Logger.setCustomMetric(5, unArchived + archived);
        //配置启动次数
        AppPreferences appPreferences = appComponent.appPreferences();
        // The visit counter is bumped only in the main process, so a first activity created in any
        // other process does not count as a visit.
        if (ThreadUtil.isMainProcess()) {
            appPreferences.setVisitCount(appPreferences.getVisitCount() + 1);
        }
        //配置语言
        Logger.setCustomDimension(9, appPreferences.getLanguage());
        //配置首次启动版本
        Logger.setCustomDimension(8, appPreferences.getFirstLaunchVersion());
        //配置设备Id
        Logger.setCustomDimension(7, appPreferences.getDeviceId());
    }

    private void initCookies(AppComponent appComponent) {
        //初始化CookieManager，只应该初始化一次。
        CookieManagerHelper.init(AppContext2.getContext());
        //初始化合作方Cookie
        CookieStore2 cookieStore = appComponent.cookieStore();
        String cookie1Key = cookieStore.getCookies();
        // Only a non-empty saved string is migrated; clearing it before parsing means a later
        // start finds nothing and does not set the pairs again.
        if (!TextUtils.isEmpty(cookie1Key)) {
            //清空以后才进行后续Cookie块逻辑
            cookieStore.setCookies(null);
            //迁移Cookie
            String[] keyValues = cookie1Key.split(";");
            for (String keyValueString : keyValues) {
                String[] keyValue = keyValueString.split("=");
                // Example: "a=1; b=2;c" sets "a" and " b" (with its leading space) and drops "c",
                // which has no '='; "k=v=w" splits into three parts and is dropped as well.
                if (keyValue.length == 2) {
                    CookieManagerHelper.setCookie(keyValue[0], keyValue[1]);
                }
            }
        }
    }

    /**
     * Every accessor result is discarded except nodeCounter's, whose init gets the unread tree
     * XML; the calls run in this order during the first activity's creation.
     */
    private void runStartupTasks(AppComponent appComponent) {
        //同步主要数据
        appComponent.trackSyncPresenter();
        //同步当前用户Token
        appComponent.userSessionManager();
        appComponent.localeManager();
        //将合作方资源更新
        appComponent.carrierManager();
        //同步合作方信息
        appComponent.oAuthConfig();
        //加载统计计时器信息
        appComponent.bucket();
        //利用FireBase插入远端数据
        appComponent.indexingManager();
        //初始化公共侦听
        appComponent.requestStatsListener();
        appComponent.responseStatusListener();
        //如果有新的版本，刷新一下关注组Order
        appComponent.versionUpdateChecker();
        //初始化本地通知
        appComponent.settingsPromptController();
        //初始化本地AlertService
        appComponent.unreadTrackCounter();
        //设置通知分组
        appComponent.channelHelper();
        //显示锁屏通知
        appComponent.widgetRefreshCallbacks();
        //刷新未读RSS
        appComponent.nodeCounter().init(R.xml.unread_trees);
    }

    /**
     * Tasks run before the stats report; unregistering makes this run once per process, and the
     * cast requires the context returned by AppContext2 to be the Application.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        //执行一些启动之后才需要执行的方法
        runStartupTasks(appComponent);
        //上报启动统计数据
        reportStartupStats(appComponent);
        ((Application) AppContext2.getContext()).unregisterActivityLifecycleCallbacks(this);
    }
}
