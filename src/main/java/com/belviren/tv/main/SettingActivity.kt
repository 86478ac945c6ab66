/*
 * Builds a settings screen where the user clears search history and cache, picks a DOH entry,
 * cycles the skip-intro time, skip-outro time and player core, checks for updates, or resets these
 * to defaults. setupViews reads each current value from DohManager, PlayerSettings or the cache
 * folders into a tip view, then wires click handlers that write a new value and refresh the same
 * tip. Two TitleProperty flags decide whether an update check runs at startup and which row gets
 * first focus. Changing the DOH entry rebuilds the HTTP clients through AppInitializer and then
 * offers an app restart.
 */
package com.belviren.tv.main

import com.network.NetworkUtils
import com.click.onClick
import com.viewbinding.viewBinding
import com.delegate.TitleProperty
import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import com.api.ApiCache
import com.jalderen.limit.AppContext
import com.version.AppVersion
import com.c.data.SearchHistory
import com.c.ui.arch.XuArchActivity
import com.c.update.UpdateInfo
import com.dralafen.AppConfig
import com.dralafen.CacheCleaner
import com.dralafen.TextFormatter
import com.dralafen.VodSearchHistoryStore
import com.callbacks.RestartAppAction
import com.belviren.tv.callbacks.SettingClearCache
import com.view.binding.SettingsBinding
import com.dialog.ConfirmDialog
import com.dialog.DohPickerDialog
import com.dialog.ScrollToItemTask
import com.tormedex.tvd1.R
import com.dialog.LoadingDialog
import com.app.network.DohManager
import com.app.network.ErrorHandler
import com.player.settings.PlayerSettings
import com.l1.AppService
import com.torvelia.AppInitializer
import com.util.Toasts
import com.solvefen.InstallHelper
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import java.math.BigDecimal

class SettingActivity : XuArchActivity(R.layout.activity_setting) {
    val binding by viewBinding(SettingsBinding::class.java)
    /**
     * Only the value "1" makes setupViews run checkForUpdate immediately; the default "0" skips
     * it.
     */
    private var checkUpdate by TitleProperty(defaultValue = "0")
    /**
     * "1" puts initial focus on the DOH row; any other value focuses the search-history row.
     */
    private var selectDoh by TitleProperty(defaultValue = "0")

    /**
     * Built once on first use and then reused, so the DOH click handler clears and refills its
     * adapter before each show. On selection it stores the id, shows the new name, re-creates the
     * HTTP clients and asks for a restart through RestartAppAction.
     */
    private val dohDialog by lazy {
        DohPickerDialog(this, onItemSelected = { doh ->
            DohManager.setDohId(doh.id)
            val dohName = DohManager.getDohName()
            binding.dohTip.text = dohName
            AppInitializer.initHttpClients(AppContext.application, AppContext.debug)
            ConfirmDialog(this, "DOH已设置为：$dohName\n立马重启App应用后生效，可多多点击重试", "重启", onConfirm = RestartAppAction).show()
        })
    }

    override fun onPause() {
        super.onPause()
        // Paired with startRefresh in onResume, so the header refresh runs only while the screen
        // is in the foreground.
        binding.commonTop.stopRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Density is converted again on every resume, before the header refresh restarts.
        me.jessyan.autosize.AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        binding.commonTop.startRefresh()
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        if (checkUpdate == "1") {
            checkForUpdate()
        }
        binding.commonTop.getTitleView().text = "设置"
        binding.commonTop.getSubtitleView().text = "按[返回键]返回上一页 | 选择确认进行设置"
        if (selectDoh == "1") {
            binding.setDoh.requestFocus()
        } else {
            binding.setSearch.requestFocus()
        }

        binding.setSearch.onClick {
            // History is cleared by storing an empty SearchHistory, not by deleting the stored
            // entry.
            VodSearchHistoryStore.INSTANCE.vodSearchHistory = SearchHistory(emptyList())
            Toasts.showToast(this, "已清除搜索记录")
        }
        // Total size of the internal and external cache folders, shown with a unit
        val cacheSize = (CacheCleaner.getFolderSize(cacheDir) + (externalCacheDir?.let { CacheCleaner.getFolderSize(it) }
            ?: 0))
            .toDouble()
        // Picks the largest unit whose value is at least 1. For example, 3,500,000 bytes gives
        // 3.34 at the MB step, so the text is "3.34MB". Sizes under 1024 keep the raw double, as
        // in "512.0Byte". A missing external cache counts as 0.
        val cache = when {
            cacheSize / 1024 < 1 -> {
                "${cacheSize}Byte"
            }

            cacheSize / 1024 / 1024 < 1 -> {
                // Building the BigDecimal from the string form keeps the printed decimal; values
                // are rounded half up to two places.
                val result = cacheSize / 1024
                (BigDecimal(result.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB")
            }

            cacheSize / 1024 / 1024 / 1024 < 1 -> {
                val result = cacheSize / 1024 / 1024
                (BigDecimal(result.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB")
            }

            cacheSize / 1024 / 1024 / 1024 / 1024 < 1 -> {
                val result = cacheSize / 1024 / 1024 / 1024
                (BigDecimal(result.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB")
            }

            else -> {
                val result = cacheSize / 1024 / 1024 / 1024 / 1024
                (BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB")
            }
        }
        binding.cacheTip.text = cache
        binding.setCache.onClick {
            // The dialog is shown before the coroutine starts and is dismissed only from the
            // callback that clear invokes. The launch is tied to lifecycleScope, so it is
            // cancelled if the activity is destroyed.
            val loadingDialog = LoadingDialog(this, false, 0, "缓存清除中…").apply {
                show()
            }
            lifecycleScope.launch {
                SettingClearCache(this@SettingActivity).clear {
                    loadingDialog.dismiss()
                }
            }
        }
        val dohId = DohManager.getDohId()
        val doh = AppConfig.dohList.find { it.id == dohId }
        val dohName = doh?.name ?: ""
        // Shows "系统" when no configured entry has the stored id or the matching name is empty.
        binding.dohTip.text = if (dohName.isEmpty()) "系统" else dohName
        binding.setDoh.onClick {
            val dohList = AppConfig.dohList
            val dohId = DohManager.getDohId()
            // Falls back to position 0 when the stored id is not in the list.
            val index = dohList.find { it.id == dohId }?.let { dohList.indexOf(it) } ?: 0
            dohDialog.apply {
                adapter().clear()
                adapter().addAll(0, dohList)
                if (dohList.isNotEmpty()) {
                    // The scroll is posted with a 300 ms delay and is skipped for an empty list.
                    contentBinding().list.postDelayed(
                        ScrollToItemTask(this, index),
                        300
                    )
                }
                show()
            }
        }
        binding.startTip.text = TextFormatter.formatTime(PlayerSettings.playStart)
        binding.setStart.onClick {
            // Advances to the next option. A value missing from the list gives indexOf -1, so
            // index 0 selects the first option. With three options, a current value at position 2
            // gives index 3, which equals size and wraps to 0.
            val index = PlayerSettings.speedOptions.indexOf(PlayerSettings.playStart) + 1
            PlayerSettings.playStart = PlayerSettings.speedOptions[if (index < 0 || index >= PlayerSettings.speedOptions.size) 0 else index]
            val current = TextFormatter.formatTime(PlayerSettings.playStart)
            binding.startTip.text = current
            Toasts.showToast(this, "跳过片头已设置为：$current")
        }
        binding.endTip.text = TextFormatter.formatTime(PlayerSettings.playEnd)
        binding.setEnd.onClick {
            // Uses the same speedOptions list as the intro skip, with the same wrap-around.
            val index = PlayerSettings.speedOptions.indexOf(PlayerSettings.playEnd) + 1
            PlayerSettings.playEnd = PlayerSettings.speedOptions[if (index < 0 || index >= PlayerSettings.speedOptions.size) 0 else index]
            val current = TextFormatter.formatTime(PlayerSettings.playEnd)
            binding.endTip.text = current
            Toasts.showToast(this, "跳过片尾已设置为：$current")
        }
        // The label is looked up by the core key itself, not by a position.
        binding.coreTip.text = PlayerSettings.coreLabels[PlayerSettings.playCore]
        binding.setCore.onClick {
            // Cycles through coreKeys with the same wrap rule, then shows the label for the new
            // key.
            val index = PlayerSettings.coreKeys.indexOf(PlayerSettings.playCore) + 1
            PlayerSettings.playCore = PlayerSettings.coreKeys[if (index < 0 || index >= PlayerSettings.coreKeys.size) 0 else index]
            val currentName = PlayerSettings.coreLabels[PlayerSettings.playCore]
            binding.coreTip.text = currentName
            Toasts.showToast(this, "播放器内核已设置为：$currentName")
        }
        binding.verTip.text = String.format("当前版本： %s", AppVersion.versionName(this))
        binding.setVer.onClick {
            checkForUpdate()
        }
        binding.btnReset.onClick {
            // Resetting sets DOH to "custom", rebuilds the clients, sets both skip times to 0 and
            // the core to "ijk". Both skip tips reuse one formatted string because both times are
            // 0.
            ConfirmDialog(this, "确认一键恢复默认设置", onConfirm = {
                DohManager.setDohId("custom")
                AppInitializer.initHttpClients(AppContext.application, AppContext.debug)
                PlayerSettings.playStart = 0
                PlayerSettings.playEnd = 0
                PlayerSettings.playCore = "ijk"
                val currentTime = TextFormatter.formatTime(PlayerSettings.playStart)

                binding.dohTip.text = DohManager.getDohName()
                binding.startTip.text = currentTime
                binding.endTip.text = currentTime
                binding.coreTip.text = PlayerSettings.coreLabels[PlayerSettings.playCore]
                Toasts.showToast(this, "重置成功")
            }).show()
        }
    }

    fun checkForUpdate() {
        // Without a network, a toast is shown and nothing else runs.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toasts.showResToast(this, R.string.common_tip_not_network)
            return
        }
        // The provider is set before InstallHelper.checkUpdate runs. It sends the package name,
        // version code and channel. Any Throwable is shown through ErrorHandler, and an UpdateInfo
        // parsed from "{}" is returned in its place.
        InstallHelper.updateInfoProvider = {
            try {
                ApiCache.create(AppService::class.java).checkUpdate(
                    pkg = packageName,
                    version = AppVersion.versionCode(this).toString(),
                    channel = AppContext.INSTANCE.channel
                )
                    .data
            } catch (e: Throwable) {
                ErrorHandler.showError(e)
                UpdateInfo.fromJson("{}")
            }
        }
        // The flag is cleared before every check.
        InstallHelper.isInstalling = false
        // Errors reported by the check are shown as a toast with their message.
        InstallHelper.checkUpdate(this, onError = { e ->
            Toasts.showToast(this, e.message)
        })
    }

}
