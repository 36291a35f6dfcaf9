/*
 * Drives the home-screen widget. It draws each widget instance as a list backed by
 * YqWidgetService, with add and refresh icons, and turns clicks on the icons and list rows into
 * broadcasts back to itself. onReceive handles the three custom actions, either opening the app
 * through a deep link or starting a refresh; other broadcasts go to the base class, which leads to
 * onUpdate and updateWidgets. A refresh shows a spinner for a fixed delay, queries the backend for
 * up to 20 unarchived records, and redraws the widgets once the query reports a final state.
 */
package belmevo.app.ui.widget

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import belmevo.app.R
import belmevo.app.application.YQApplication
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackResponse
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.TrackingEntry
import belmevo.app.fundamental.Tools.ThreadUtil
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.h.resource.AppWidgetMainPageKeys
import java.util.Calendar
import java.util.Date

class YqWidgetProvider : AppWidgetProvider() {
    companion object {
        private val className: String =
            YqWidgetProvider::class.java.name
    }

    /**
     * Read by updateWidgets to choose between the refresh icon and the spinner. It is set in the
     * refresh branch of onReceive and cleared by onRefreshFinished.
     */
    private var isRefreshing = false

    /**
     * Runs from the delayed callback posted in onReceive. Clearing the flag before redrawing is
     * what brings back the refresh icon and its click handler.
     */
    private fun onRefreshFinished(provider: YqWidgetProvider, context: Context, appWidgetManager: AppWidgetManager, ids: IntArray) {
        provider.isRefreshing = false
        provider.updateWidgets(context, appWidgetManager, ids)
    }

    @SuppressLint("WrongConstant")
    fun updateWidgets(context: Context, appWidgetManager: AppWidgetManager,
                      appWidgetIds: IntArray) {
        var pendingFlags = 0;
        var templateFlags = 0;
        // Icon broadcasts never change after creation, so they are immutable from API 23. The
        // list-item template is mutable from API 31 because each row's fill-in intent has to be
        // merged into it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingFlags = PendingIntent.FLAG_IMMUTABLE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            templateFlags = PendingIntent.FLAG_MUTABLE;
        }


        for (appWidgetId in appWidgetIds) {
            val intent = Intent(context, YqWidgetService::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            intent.putExtra("Time", Date().time)
            // The intent, including its per-call Time extra, is written into its own data URI.
            // This makes every update's intent compare unequal to the last, so the system builds a
            // fresh factory instead of reusing one whose rows were fixed at creation.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            val remoteViews = RemoteViews(context.packageName,
                R.layout.appwidget_main)
            remoteViews.setRemoteAdapter(R.id.list_view, intent)
            remoteViews.setEmptyView(R.id.list_view, R.id.empty_view)
            remoteViews.setTextViewText(R.id.empty_view, AppWidgetMainPageKeys.emptyTips.text)

            val intentIconClick = Intent(context,
                YqWidgetProvider::class.java)
            intentIconClick.action = "belmevo.app.appwidget.CLICK_INPUT_ICON"
            // All three broadcasts use request code 0. They remain separate PendingIntents only
            // because their actions differ.
            remoteViews.setOnClickPendingIntent(R.id.iv_add,
                PendingIntent.getBroadcast(context, 0, intentIconClick,
                    pendingFlags));

            // While a refresh is running, the refresh icon has no click handler, so taps during
            // the delay cannot start a second query.
            if (isRefreshing) {
                remoteViews.setViewVisibility(R.id.iv_refresh, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.iv_refreshing, View.VISIBLE)
                remoteViews.setOnClickPendingIntent(R.id.iv_refresh, null)
            } else {
                remoteViews.setViewVisibility(R.id.iv_refresh, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.iv_refreshing, View.INVISIBLE)
                val refreshIconIntent = Intent(context,
                    YqWidgetProvider::class.java)
                refreshIconIntent.action = "belmevo.app.appwidget.CLICK_REFRESH_ICON"
                remoteViews.setOnClickPendingIntent(R.id.iv_refresh,
                    PendingIntent.getBroadcast(context, 0, refreshIconIntent,
                        pendingFlags));
            }

            val intentItemClick = Intent(context,
                YqWidgetProvider::class.java)
            intentItemClick.action = "belmevo.app.appwidget.CLICK_LIST_ITEM"
            // Rows add only a trackNo extra through their fill-in intents. That extra is merged
            // into this template, so both record rows and the view-more row arrive as
            // CLICK_LIST_ITEM.
            remoteViews.setPendingIntentTemplate(R.id.list_view,
                PendingIntent.getBroadcast(context, 0, intentItemClick,
                    templateFlags))

            // A failure for one widget id is logged, and the loop continues with the remaining
            // ids.
            try {
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            } catch (e: Throwable) {
                Logger.error(className, "更新小插件失败,Error:%s", e)
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        UsageLogger.logActionWithLabel("其它-插件", "删除")
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context) {
        UsageLogger.logActionWithLabel("其它-插件", "添加")
        super.onEnabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == null) {
            return
        }

        // Shared by both open-app branches. FLAG_ACTIVITY_NEW_TASK is required because the
        // activity is started from a receiver context rather than an activity.
        val intentToOpenApp = Intent()
        intentToOpenApp.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intentToOpenApp.action = Intent.ACTION_VIEW
        intentToOpenApp.putExtra("time", Calendar.getInstance().timeInMillis)

        when (intent.action) {
            "belmevo.app.appwidget.CLICK_INPUT_ICON" -> {
                UsageLogger.logActionWithLabel("其它-插件", "输入")
                Logger.info(className, "小插件输入按钮点击")
                intentToOpenApp.data = Uri.parse("belmevo://m.parcels.example/input")
                context.startActivity(intentToOpenApp)
                return
            }

            "belmevo.app.appwidget.CLICK_LIST_ITEM" -> {
                val trackNo = intent.getStringExtra("trackNo")
                Logger.info(className, "小插件单号:%s选中", trackNo)
                // The view-more row sends no trackNo. An absent or empty value therefore opens the
                // app's main page instead of a result page.
                if (trackNo.isNullOrEmpty()) {
                    UsageLogger.logActionWithLabel("其它-插件", "查看更多")
                    intentToOpenApp.data = Uri.parse("belmevo://m.parcels.example/")
                } else {
                    UsageLogger.logActionWithLabel("其它-插件", "查看单号")
                    intentToOpenApp.data =
                        Uri.parse("belmevo://m.parcels.example/result?nums=$trackNo")
                    intentToOpenApp.putExtra(
                        "from",
                        "appwidget"
                    )
                }
                context.startActivity(intentToOpenApp)
                return
            }

            "belmevo.app.appwidget.CLICK_REFRESH_ICON" -> {
                UsageLogger.logActionWithLabel("其它-插件", "查询")
                // Delay in milliseconds before the spinner is cleared. It does not depend on when
                // the backend query finishes.
                val Request_time = 1600
                Logger.info(className, "小插件刷新按钮点击,查询启动,延时%ds后更新小插件",
                    Request_time)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val ids = appWidgetManager.getAppWidgetIds(ComponentName(context,
                    YqWidgetProvider::class.java))

                // When no widget is placed, nothing is drawn or scheduled, but the query below
                // still runs.
                if (ids.isNotEmpty()) {
                    isRefreshing = true
                    updateWidgets(context, appWidgetManager, ids)
                    val provider = this;
                    ThreadUtil.postDelayed(
                        {
                            onRefreshFinished(provider, context, appWidgetManager, ids)
                        },
                        Request_time.toLong()
                    )
                }
                var proxyManager = YQApplication.getAppComponent().backendTrackProxyManager()
                var list = YQApplication.getAppComponent().trackingDalRealmManager().unarchivedModels
                // Only the first 20 unarchived records are queried. With 30 records, 20 entries
                // are built, and toSet then drops any entries that share the same number and both
                // carriers.
                var trackEntries = list.take(20)
                    .map { TrackingEntry(it.trackNo, it.firstCarrier, it.secondCarrier) }
                    .toSet()

                if (trackEntries.isNotEmpty()) {
                    // The observer redraws once a response arrives whose state is null or anything
                    // other than 1, then unregisters itself. Responses with state 1 leave it
                    // waiting.
                    proxyManager.observable.addObserver(object : LifecycleObservable.LifecycleObserver<BackendTrackResponse> {
                        override fun onChanged(value: BackendTrackResponse?) {
                            val state = value?.state
                            if (state == null || state != 1){
                                Logger.info(className, "查询结束,刷新小插件")
                                updateWidgets(context, appWidgetManager, ids)
                                proxyManager.observable.removeObserver(this)
                            }
                        }
                    })
                    proxyManager.startQuery(trackEntries)
                }
                return
            }
        }
        try {
            super.onReceive(context, intent)
        } catch (e: Exception) {

        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager,
                          appWidgetIds: IntArray) {
        updateWidgets(context, appWidgetManager, appWidgetIds)
    }
}
