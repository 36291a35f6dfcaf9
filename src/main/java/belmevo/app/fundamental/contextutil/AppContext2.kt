package belmevo.app.fundamental.contextutil

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * 进程内的应用信息：Application、版本、渠道和设备能力。
 * init 在 Application.onCreate 里最先调用，之后各处静态读取。
 */
object AppContext2 {
    @JvmStatic
    lateinit var context: Context
        private set

    /**
     * Empty until init, which also makes the Referer path empty.
     */
    private var versionName: String = ""
    private var channel: String? = null

    /** -1 until init runs. */
    @JvmStatic
    var versionCode: Int = -1
        private set

    @JvmStatic
    fun init(application: Application, versionName: String, versionCode: Int, channel: String?) {
        context = application
        this.versionName = versionName
        this.versionCode = versionCode
        this.channel = channel
    }

    @JvmStatic
    fun getVersionName(): String = versionName

    @JvmStatic
    fun getChannel(): CHANNEL = channel.toChannel()

    /** Path of the Referer header the API servers receive from this app. */
    @JvmStatic
    fun getRefererPath(): String = versionName

    @JvmStatic
    fun getPackageInfo(): PackageInfo? = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** Smallest screen width of 600dp or more. */
    @JvmStatic
    fun isTablet(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /**
     * Google Play services state as a ConnectionResult code: 0 (SUCCESS) when the services
     * package is installed and enabled, 1 (SERVICE_MISSING) when it is absent, 3
     * (SERVICE_DISABLED) when it is disabled.
     */
    @JvmStatic
    fun getPlayServicesAvailability(): Int = try {
        // Read from the package manager directly, without the Play services client library.
        if (context.packageManager.getApplicationInfo("com.google.android.gms", 0).enabled) 0 else 3
    } catch (e: PackageManager.NameNotFoundException) {
        1
    }

    @JvmStatic
    fun hasGooglePlay(): Boolean = getPlayServicesAvailability() == 0

    /** Firebase is used in the abroad channel only. */
    @JvmStatic
    fun isFirebaseEnabled(): Boolean = getChannel() == CHANNEL.ABROAD

    /** Push comes through Firebase messaging, which needs Google Play services. */
    @JvmStatic
    fun isPushAllowed(): Boolean = isFirebaseEnabled() && hasGooglePlay()

    /** Running in a test harness (automated test device): remote fetches are skipped. */
    @JvmStatic
    val isTestEnvironment: Boolean
        get() = ActivityManager.isRunningInTestHarness()
}
