/*
 * Shows an about screen with the app version and an address taken from the config's forever item,
 * and asks the server whether a newer build exists. initViews wires both click handlers, and
 * initLayout fills downloadUrl from the download request. The version click reads that field, so
 * until a request succeeds it reports the app as already current. Both clicks share one lazily
 * built dialog that shows a QR code and the address text.
 */
package com.belviren.tv.main

import com.util.Toasts
import com.click.onClick
import com.viewbinding.viewBinding
import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import coil.load
import okhttp3.HttpUrl
import com.api.ApiCache
import com.api.callWithResult
import com.jalderen.limit.AppContext
import com.c.ui.arch.XuArchActivity
import com.dralafen.AppConfig
import com.view.binding.AboutBinding
import com.dialog.UpdateDialog
import com.ext.TextViews
import com.tormedex.tvd1.R
import com.app.network.CacheInterceptor
import com.l1.AppService
import com.version.AppVersion

class AboutActivity : XuArchActivity(R.layout.activity_about) {

  private val binding by viewBinding<AboutBinding>()

  private val updateDialog = lazy { UpdateDialog(this) }
  /**
   * Stays empty until a successful download check, and empty means no update is offered.
   */
  private var downloadUrl = ""

  @SuppressLint("SetTextI18n")
  override fun initViews() {
    binding.logo.load("file:///android_asset/drawable/appd_ic_logo_splash.svg")

    val item = AppConfig.INSTANCE.foreverItem
    val code = item?.url ?: ""
    // An http(s) address is reduced to its host; anything else is shown as it is
    val h = if (code.isBlank() || !code.startsWith("http")) {
      code
    } else {
      try {
        HttpUrl.get(code)
      } catch (e: IllegalArgumentException) {
        null
      }?.host().orEmpty()
    }
    val url = if (h.isEmpty()) code else "https://$h"
    binding.versionText.text = String.format("当前版本 %s-bd1", AppVersion.versionName(this))
    binding.webText.text = h.ifEmpty { code }

    binding.versionLayout.onClick {
      if (downloadUrl.isEmpty()) {
        Toasts.showText("已经是最新版本")
        return@onClick Unit
      }
      updateDialog.value.apply {
        qrCodeView.loadQrCode(downloadUrl, 360)
        urlText.text = downloadUrl
        show()
      }
    }
    binding.webLayout.onClick {
      // This is empty only when the forever item or its url is missing.
      if (url.isEmpty()) return@onClick Unit

      updateDialog.value.apply {
        qrCodeView.loadQrCode(url, 360)
        urlText.text = url
        show()
      }
    }
  }

  override fun initLayout(restored: Boolean) {
    val service = ApiCache.create(AppService::class.java)

    service.getAppDownload(
      AppContext.INSTANCE.channel,
      "android",
      packageName,
      AppVersion.versionCode(this).toString()
    ).callWithResult(lifecycleScope) {
      if (it.isSuccess) {
        // A success resets the interceptor's shared failure counter, while each error increments
        // it.
        CacheInterceptor.logicFailCount = 0
        val data = it.data
        downloadUrl = data.url
        // A blank url from the server means there is no newer version.
        val status = if (data.url.isBlank()) {
          "已是最新版"
        } else {
          """<font color="#FF6600">发现新版本(快点我)</font>"""
        }
        TextViews.setHtml(binding.versionTip, status)
      }
    }.onError {
      CacheInterceptor.logicFailCount++
    }
  }

}
