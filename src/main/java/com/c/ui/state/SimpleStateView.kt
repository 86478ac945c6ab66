/*
 * A FrameLayout status placeholder with a centred column: image, message text, and a row of two
 * buttons, separated by spacers. The companion's button factory and init hook are read during
 * construction, so they only affect views created after they are set. The image is either a
 * resource or a QR code encoded on the IO dispatcher; pendingJob holds the running render, and
 * each new image request cancels it so a late bitmap cannot replace the newer image. Several later
 * methods are alternate names that route to the same few calls.
 */
package com.c.ui.state

import com.network.NetworkUtils
import com.dralafen.LogUtil
import com.dimension.toPx
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.tormedex.tvd1.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.text.StringUtils
import com.color.ColorUtils

open class SimpleStateView(context: Context) : FrameLayout(context) {

    companion object {
        /**
         * Called twice per instance, once for each button, so it must return a new view on each
         * call.
         */
        var buttonFactory: (Context) -> TextView = {
            AppCompatButton(it).apply {
                gravity = Gravity.CENTER
            }
        }
        /**
         * Runs as the last init step, after every child is attached, so it can restyle any of
         * them.
         */
        var initAction: (SimpleStateView.() -> Unit) = {}

        /**
         * Touches only the left button; vButtonRight keeps whatever text, listener and visibility
         * it had. When shown, the button requests focus.
         */
        fun updateButton(
            view: SimpleStateView,
            isShow: Boolean,
            text: String = "",
            listener: View.OnClickListener? = null
        ) {
            view.vBtnLayout.visibility = if (isShow) View.VISIBLE else View.GONE
            view.vButton.text = text
            view.vButton.setOnClickListener(listener)
            if (isShow) {
                view.vButton.requestFocus()
            }
        }

        fun showMessage(
            view: SimpleStateView,
            resId: Int,
            onClick: (View) -> Unit = {}
        ) {
            // Only the default loading string checks the network; when offline it is replaced by a
            // fixed message instead of the resource text.
            if (resId == R.string.state_default_loading) {
                if (!NetworkUtils.isNetworkAvailable(view.vText.context)) {
                    view.vText.text = "加载中,请确保网络正常..."
                } else {
                    view.vText.text = view.resources.getString(resId)
                }
            } else {
                view.vText.text = view.resources.getString(resId)
            }

            // Each call replaces the text's listener; with the default lambda the text still takes
            // clicks but does nothing.
            view.vText.setOnClickListener { onClick(it) }
        }
    }

    fun updateButton(isShow: Boolean, text: String = "", listener: View.OnClickListener? = null) =
        updateButton(this, isShow, text, listener)

    fun showMessage(resId: Int, onClick: (View) -> Unit = {}) = showMessage(this, resId, onClick)

    val vLayout = LinearLayoutCompat(context)
    val vImage = AppCompatImageView(context)
    val vText = AppCompatTextView(context)
    val vBtnLayout = LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.HORIZONTAL
        gravity = Gravity.CENTER
    }
    val vButton = buttonFactory(context)
    val vButtonRight = buttonFactory(context)
    /**
     * Main-thread scope for QR rendering; pendingJob keeps the latest launch so setImage and
     * loadImage can cancel it.
     */
    private val scope = MainScope()
    private var pendingJob: Job? = null

    init {
        // Defaults to full width and content height; the setHeight variants and setFullHeight
        // change only the height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        vLayout.apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER
            addView(vImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            // Spacer height is 20 dp converted to pixels, e.g. 40 px at density 2.
            addView(
                Space(context),
                LayoutParams(LayoutParams.WRAP_CONTENT, (resources.displayMetrics.density * 20).toInt())
            )
            addView(vText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(
                Space(context),
                LayoutParams(LayoutParams.WRAP_CONTENT, (resources.displayMetrics.density * 20).toInt())
            )
            // Both buttons get the same size from resources.toPx(240) by toPx(60), with a 20 dp
            // spacer between them.
            vBtnLayout.addView(
                vButton,
                LayoutParams(resources.toPx(240), resources.toPx(60), Gravity.CENTER)
            )
            vBtnLayout.addView(
                Space(context),
                LayoutParams(
                    (resources.displayMetrics.density * 20).toInt(),
                    LayoutParams.WRAP_CONTENT
                )
            )
            vBtnLayout.addView(
                vButtonRight,
                LayoutParams(resources.toPx(240), resources.toPx(60), Gravity.CENTER)
            )
            addView(vBtnLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        addView(vLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        initAction(this)
    }

    /**
     * Detaching and re-adding the column with the same centred params makes it go through layout
     * again.
     */
    fun refresh() {
        removeView(vLayout)
        addView(vLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Height in pixels; the cast needs layoutParams to be non-null, which init ensures unless it
     * is replaced with null later. Reassigning the params makes the change take effect.
     */
    fun setHeight(height: Int) {
        (layoutParams as ViewGroup.LayoutParams).apply { this.height = height }.also { layoutParams = it }
    }

    /**
     * dp to pixels, truncated: 100f at density 1.5 gives 150.
     */
    fun setHeight(dpHeight: Float) {
        (layoutParams as ViewGroup.LayoutParams).apply {
            this.height = (resources.displayMetrics.density * dpHeight).toInt()
        }.also { layoutParams = it }
    }

    fun setFullHeight() {
        (layoutParams as ViewGroup.LayoutParams).apply {
            this.height = LayoutParams.MATCH_PARENT
        }.also { layoutParams = it }
    }

    fun setImage(rid: Int) {
        fun show() {
            vImage.setPadding(0, 0, 0, 0)
            vImage.background = null
            LogUtil.logError("state Cancel")
            // Cancels any QR render still running, so it cannot overwrite the resource image set
            // next.
            pendingJob?.cancel()
            pendingJob = null
            vImage.setImageResource(rid)
        }
        show()
    }
    /**
     * An empty URL falls back to setImage, which also cancels any pending render.
     */
    fun loadImage(qrcodeUrl: String, rid: Int) {
        if (!StringUtils.isEmpty(qrcodeUrl)){
            vImage.setPadding(0, 0, 0, 0)
            LogUtil.logError("state Cancel")
            pendingJob?.cancel()
            pendingJob = null
            // Encodes at 500×500 pixels, and rid is the fallback if encoding fails.
            pendingJob = scope.launch(Dispatchers.Main) { LoadQrCodeCoroutine(qrcodeUrl, 500, rid) }
        }else{
            setImage(rid)
        }
    }
    // 生成二维码图片，失败时显示默认图片
    private suspend fun LoadQrCodeCoroutine(content: String, size: Int, rid: Int) {
        // Encoding runs on IO; the result is applied back on Main after withContext returns. Any
        // exception yields null, so the default resource is shown instead.
        val bitmap = withContext(Dispatchers.IO) {
            try {
                val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
                val width = matrix.width
                val height = matrix.height
                // Row-major fill: x = index % width and y = index / width, e.g. index 1203 at
                // width 500 is x 203, y 2.
                val pixels = IntArray(width * height) { index ->
                    if (matrix.get(index % width, index / width)) Color.BLACK else Color.WHITE
                }
                // RGB_565 has no alpha channel, which is enough for a black and white code.
                Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565)
            } catch (ex: Exception) {
                null
            }
        }
        if (bitmap == null) {
            vImage.setImageResource(rid)
        } else {
            vImage.setImageBitmap(bitmap)
        }
    }
    fun setTextColor(color: Int) {
        vText.setTextColor(ColorUtils.getColor(context, color))
    }

    /**
     * A strId of 0 or less clears the button text instead of loading a resource.
     */
    fun setButton(isShow: Boolean, strId: Int, listener: OnClickListener?) {
        vBtnLayout.visibility = if (isShow) VISIBLE else GONE
        vButton.text = if (strId > 0) resources.getString(strId) else ""
        vButton.setOnClickListener(listener)
        if (isShow) {
            vButton.requestFocus()
        }
    }

    // Other names the screens use for the calls above.
    fun reset() = refresh()

    fun showMessage(text: String) {
        vText.text = text
    }

    /**
     * setMessage and setDescription both write the same vText, so each overwrites the other.
     */
    fun setMessage(resId: Int) = showMessage(resId)

    fun setDescription(resId: Int) = showMessage(resId)

    /**
     * Passes only the flag, so the button text is also cleared to empty and its listener removed.
     */
    fun setButtonClickable(isShow: Boolean) = updateButton(isShow)

    /**
     * Same as above: it changes visibility and also wipes the text and the listener.
     */
    fun setButton(isShow: Boolean) = updateButton(isShow)

    fun setQrCode(qrcodeUrl: String, rid: Int) = loadImage(qrcodeUrl, rid)

    /**
     * Alias for setButton, with the same text and focus rules.
     */
    fun setRetryButton(isShow: Boolean, strId: Int, listener: OnClickListener?) = setButton(isShow, strId, listener)
}
