/*
 * Sets up the process on creation: it records version data in AppContext2, ensures a device id
 * exists, starts Firebase and analytics, builds the dependency component, initialises Realm,
 * applies the app language, and installs the first-activity startup callbacks. The component is
 * held in a static field and mirrored into ApplicationComponentHolder, and the startup callbacks
 * and LocaleHelper read it through getAppComponent, so every step after initComponent depends on
 * it having been built. Under memory pressure the Glide memory cache is cleared or trimmed.
 */
package belmevo.app.application;

import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;

import io.realm.Realm;

import java.util.UUID;

import belmevo.app.R;
import belmevo.app.application.dagger.AppComponent;
import belmevo.app.application.dagger.AppModule;
import belmevo.app.application.dagger.ApplicationComponent;
import belmevo.app.fundamental.analytics.GaTracker;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.fundamental.contextutil.ApplicationComponentHolder;
import belmevo.app.fundamental.preferences.AppPreferences;

public class YQApplication extends MultiDexApplication {

    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Keeps the static field and ApplicationComponentHolder pointing at the same component.
     */
    public static void setAppComponent(AppComponent appComponent) {
        YQApplication.appComponent = appComponent;
        ApplicationComponentHolder.setComponent(appComponent);
    }

    private void initComponent() {
        //初始化context
        final AppContext appContext = new AppContext(this);
        // Runs before initAnalytics, which reads the device id to build the tracker, so on a fresh
        // install the tracker gets the newly generated id.
        this.initDeviceId(appContext);
        //初始化Firebase
        this.initFirebase();
        //初始化analytics
        this.initAnalytics(appContext);
        //初始化组件
        final AppModule appModule = new AppModule(this);
        // The component has to exist before onCreate sets up the locale, which reads from it.
        setAppComponent(
                appComponent = ApplicationComponent.builder()
                        .appContext(appContext)
                        .appModule(appModule)
                        .build()
        );
        //进行realm数据库初始化
        Realm.init(this);
    }

    /**
     * 初始化firebase
     */
    private void initFirebase() {
        //初始化firebase
        FirebaseApp.initializeApp(this);
    }

    /**
     * 初始化analytics
     *
     * @param appContext 应用上下文
     */
    private void initAnalytics(AppContext appContext) {
        //配置analytics
        AppPreferences appPreferences = new AppPreferences(appContext.getSharedPreferences());
        GaTracker googleAnalytics = new GaTracker(this, R.xml.google_tracker, appPreferences.getDeviceId());
        Logger.init(googleAnalytics, false);

        Log.e(YQApplication.class.getName(), "Release模式");
        FirebaseCrashlytics.getInstance()
                .setCrashlyticsCollectionEnabled(true);
        FirebasePerformance.getInstance()
                .setPerformanceCollectionEnabled(true);
    }

    /**
     * 初始化设备ID
     *
     * @param appContext 应用上下文
     */
    private void initDeviceId(final AppContext appContext) {
        final AppPreferences appPreferences = new AppPreferences(appContext.getSharedPreferences());
        // A random UUID is generated only when none is stored, so once saved the id stays the same
        // across launches.
        if (TextUtils.isEmpty(appPreferences.getDeviceId())) {
            appPreferences.setDeviceId(UUID.randomUUID().toString());
        }
    }

    @Override
    public void onCreate() {
            super.onCreate();
            //app版本号、版本名设置出去，
            AppContext2.init(this, "3.1.5986", 8486, "abroad");
            //初始化组件
            initComponent();
            //每次启动都应用APP的语言
            new LocaleHelper().setUpLocale(
                    this,
                    appComponent.appPreferences(),
                    appComponent.resourceManager()
            );
            //配置App生命周期时间，在App启动完成的时候执行一些代码。
            new AppStartupCallbacks(this);
        }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN clears Glide's whole memory cache; every level, including this
        // one, is then passed on to Glide's own trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }
}
