/*
 * Turns request errors into messages and user feedback. getErrorMessage reads the message from an
 * HTTP error body decoded as ErrorBody, and falls back to the exception's own message for other
 * errors. showError reports HTTP failures and shows toasts on the current activity. The
 * loading-dialog helpers tie a dialog's dismissal to the finalizers of a ResultCall.
 */
package com.app.network

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.c.data.ErrorBody
import com.dralafen.HttpExceptionReporter
import com.dralafen.logError
import com.dialog.LoadingDialog
import com.tormedex.tvd1.R
import com.jalderen.limit.AppContext
import com.api.ResultCall
import com.util.Toasts
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import java.io.IOException

object ErrorHandler {

    const val DEFAULT_CODE = 0
    private val errCodes = mutableSetOf<Int>()

    fun getErrorMessage(err: Throwable): String? = when (err) {
        is HttpException -> {
            // An OkHttp response body can be read only once, so this call consumes the error body
            // for any later reader.
            val json = err.response()?.errorBody()?.string()
            logError("json -> errorJson $json")
            val body = json?.let {
                try {
                    // Malformed JSON, or JSON that does not match ErrorBody, yields a default
                    // ErrorBody instead of throwing. A missing body reaches the same default
                    // through the elvis operator.
                    Json.decodeFromString<ErrorBody>(it)
                } catch (e: Throwable) {
                    logError("json => errorJson exc | ${e.message}")
                    ErrorBody()
                }
            } ?: ErrorBody()
            body.message
        }
        else -> err.message
    }

    @JvmStatic
    fun showError(err: Throwable) {
        if (AppContext.debug) {
            err.printStackTrace()
        }
        // With no current activity, the error is dropped after the debug stack trace.
        val act = AppContext.INSTANCE.currentActivity ?: return
        // lifecycleScope dispatches on the main thread and is cancelled with the activity. The
        // state check is repeated inside because the coroutine may start after the activity has
        // begun finishing.
        act.lifecycleScope.launch {
            if (act.isFinishing || act.isDestroyed) return@launch
            // Branch order matters: NetworkException is matched before IOException, so a
            // NetworkException that is also an IOException shows nothing. Error types with no
            // branch show nothing either.
            when (err) {
                is HttpException -> {
                    val url = err.response()?.raw()?.request()?.url()
                    // HTTP failures are reported in every build, but the toast with the code and
                    // message appears only in debug builds.
                    HttpExceptionReporter.reportException(
                        "$url",
                        err.toString()
                    )
                    if (AppContext.debug) {
                        Toasts.showToast(act, act.getString(R.string.common_toast_http_exception)
                                .format("[${err.code()}]${err.message()}"))
                    }
                }
                is NetworkException -> {}
                is IOException -> Toasts.showToast(act, act.getString(R.string.common_toast_http_io))
                is com.squareup.moshi.JsonDataException -> Toasts.showToast(act, act.getString(R.string.common_toast_http_json).format(err.message))
                is KotlinNullPointerException -> {
                    if (AppContext.debug) {
                        Toasts.showToast(act, act.getString(R.string.common_toast_http_null))
                    }
                }
            }
        }
    }


    /**
     * Delegates to the ResultCall extension below and returns the same call.
     */
    fun <T> attachLoadingDialog(call: ResultCall<T>, act: FragmentActivity, cancelable: Boolean, loadingText: String) =
        call.attachLoadingDialog(act, cancelable, loadingText)
}

fun <T> ResultCall<T>.attachLoadingDialog(
    act: FragmentActivity,
    cancelable: Boolean,
    loadingText: String
): ResultCall<T> {
    // A finishing or destroyed activity gets no dialog, and the call is still returned unchanged.
    if (!act.isFinishing && !act.isDestroyed) {
        val loading = LoadingDialog(act, cancelable, 0, loadingText)
        loading.show()
        loading.setBackgroundDim(0f)
        // Dismissal is left to the call's finalizers, so the dialog stays up until the call runs
        // them.
        finalizers.add { loading.dismiss() }
    }
    return this
}
