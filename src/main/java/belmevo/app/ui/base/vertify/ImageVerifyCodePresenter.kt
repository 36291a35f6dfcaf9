package belmevo.app.ui.base.vertify

import android.graphics.Bitmap
import androidx.databinding.ObservableField
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.network.api.request.JsonRequest

/**
 * The image verification code of an account form. When an answer of the server carries the
 * picture of a code (the server wants the code typed before it goes on), [verifyEvent] asks for it
 * with the form's code type; the code typed comes back in [input] and goes with the next request.
 */
class ImageVerifyCodePresenter(private val codeType: CodeType) {

    /** The code the user typed, sent with the form's next request. */
    val input = ObservableField<String?>()

    /** A request of this presenter in flight (the forms count it as busy). */
    val pendingRequest = ObservableField<JsonRequest<*>?>()

    /** Fires with the code type whose picture the user must read. */
    val verifyEvent = SingleUIEvent<Int>()

    /** Reads the data of an answer; the picture of a code asks the user for that code. */
    fun onResponse(data: Any?) {
        pendingRequest.set(null)
        if (data is Bitmap && codeType != CodeType.UNNEEDED) {
            verifyEvent.send(codeType.value)
        }
    }

    /** The request failed on the way: the code typed was not checked and is dropped. */
    fun onRequestError() {
        reset()
    }

    fun reset() {
        input.set("")
        pendingRequest.set(null)
    }
}
