/*
 * Shows a splash image, then after a short delay picks where the app goes next: a privacy
 * agreement dialog, the guide pages, or handling of a push payload from the intent extras. All
 * navigation goes through navigateRunnable. It is scheduled 300 ms after the image is set or fails
 * to load, and scheduled again when the privacy dialog returns a result. launchNext finishes the
 * activity unless it had to show the dialog, in which case the dialog's result runs it again.
 */
package belmevo.app.ui.splash

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import belmevo.app.R
import belmevo.app.application.YQApplication
import belmevo.app.businesslayer.fcm.NotificationDispatcher
import belmevo.app.businesslayer.fcm.payload.PayloadModel
import belmevo.app.fundamental.Tools.ThreadUtil
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.analytics.Statistics
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.fundamental.contextutil.CHANNEL
import belmevo.app.ui.privacy.PrivacyAgreementDialogFragment
import belmevo.app.uikit.activityandfragment.YQActivity
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.utils.fragment.FragmentUtils

class SplashActivity : YQActivity() {
  companion object {
    private val TAG = SplashActivity::class.java.simpleName
  }

  private val navigateRunnable = Runnable {
    launchNext()
  }

  private fun launchNext() {
    // When the dialog is shown the activity stays open and waits for its fragment result.
    if (!showPrivacyIfNeeded()) {
      return
    }

    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/")))
    val prefs = YQApplication.getAppComponent().startupPreferences()
    // Integer division drops the last two digits, so a stored 8099 gives 80 and shows the guide,
    // while 8100 gives 81 and skips it.
    if (prefs.guidePageShowVersion / 100 <= 80) {
      prefs.guidePageShowVersion = AppContext2.versionCode
      ThreadUtil.post {
        startActivity(Intent(this, GuidePagesActivity::class.java))
        overridePendingTransition(
          R.anim.slide_in_bottom, R.anim.true_fade_out
        )
      }
    } else {
      // 判断是否是FCM推送，是的话处理一下
      val bundle = intent.extras
      // The payload extra is a JSON string parsed by Gson into PayloadModel. A false result from
      // dispatch is recorded, and any parse or dispatch exception is logged so finish still runs.
      if (null != bundle && bundle.containsKey("payload")) {
        Statistics.recordUsage("推送服务", "收到推送")
        try {
          Logger.info(TAG, "收到推送： %s", bundle.getString("payload"))
          val payloadModel = Gson().fromJson(
            bundle.getString("payload"), PayloadModel::class.java
          )
          if (!NotificationDispatcher.dispatch(this, payloadModel)) {
            Statistics.recordUsage("推送服务", "推送未成功处理: $payloadModel")
          }
        } catch (e: Exception) {
          Logger.error(TAG, "解析FCM推送异常: %s", e)
        }
      }
    }
    // Reached on both branches, including when starting the guide was only queued.
    finish()
  }

  private fun showPrivacyIfNeeded(): Boolean {
    // Only the HOME channel can ever see the privacy dialog.
    if (AppContext2.getChannel() != CHANNEL.HOME) {
      return true
    }
    // Same division as the guide check: 7899 gives 78 and shows the dialog, while 7900 gives 79
    // and skips it.
    if (YQApplication.getAppComponent().startupPreferences().privacyAgreementShowVersion / 100 >= 79) {
      return true
    }
    FragmentUtils.showFragment(
      this, PrivacyAgreementDialogFragment::class.java, null, "PrivacyAgreementDialogFragment"
    )
    return false
  }

  override fun finish() {
    super.finish()
    // The fade applies to every finish, including the one in launchNext.
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    this.setContentView(R.layout.page_splash)
    val iv = findViewById<ImageView>(R.id.iv)

    val drawableUrl: String? = YQApplication.getAppComponent().splashImageProvider().getImageUrl(resources)
    
    try {
      // Without a URL the bundled default image is used and navigation is scheduled at once.
      if (null == drawableUrl) {
        Glide.with(this).load(UITools.getDrawable(this, R.drawable.splash_default))
          .into(iv)
        ThreadUtil.postDelayed(navigateRunnable, 300)
      } else {
        Glide.with(this)
          .load(drawableUrl)
          .apply(
            RequestOptions().onlyRetrieveFromCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).error(
              UITools.getDrawable(this, R.drawable.splash_default)
            )
          ).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
              e: GlideException?,
              model: Any?,
              target: Target<Drawable>,
              isFirstResource: Boolean
            ): Boolean {
              ThreadUtil.postDelayed(navigateRunnable, 300)
              // Returning false lets Glide still place the error drawable into the ImageView.
              return false
            }

            override fun onResourceReady(
              resource: Drawable,
              model: Any,
              target: Target<Drawable>?,
              dataSource: DataSource,
              isFirstResource: Boolean
            ): Boolean {
              ThreadUtil.postDelayed(navigateRunnable, 300)
              return false
            }
          }).into(iv)
      }
    } catch (e: OutOfMemoryError) {
      System.gc()
      // Removing before reposting leaves at most one navigation pending.
      ThreadUtil.removeCallbacks(navigateRunnable)
      ThreadUtil.postDelayed(navigateRunnable, 300)
    }

    supportFragmentManager.setFragmentResultListener(
      "PrivacyAgreementDialogFragment", this
    ) { requestKey, param ->
      if ("PrivacyAgreementDialogFragment" == requestKey) {
        // Restarting the delay makes launchNext run again and recheck the privacy condition.
        ThreadUtil.removeCallbacks(navigateRunnable)
        ThreadUtil.postDelayed(navigateRunnable, 300)
      }
    }
  }
}
