package belmevo.app.ui.base.vertify;

import android.graphics.Bitmap;

import androidx.databinding.ObservableField;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.network.api.request.JsonRequest;

/**
 * The image verification code of an account form. When an answer of the server carries the
 * picture of a code (the server wants the code typed before it goes on), {@link #getVerifyEvent()} asks for it
 * with the form's code type; the code typed comes back in {@link #getInput()} and goes with the next request.
 */
public class ImageVerifyCodePresenter {
    private final CodeType codeType;

    /** The code the user typed, sent with the form's next request. */
    private final ObservableField<String> input = new ObservableField<>();

    /** A request of this presenter in flight (the forms count it as busy). */
    private final ObservableField<JsonRequest<?>> pendingRequest = new ObservableField<>();

    /** Fires with the code type whose picture the user must read. */
    private final SingleUIEvent<Integer> verifyEvent = new SingleUIEvent<>();

    public ImageVerifyCodePresenter(CodeType codeType) {
        this.codeType = codeType;
    }

    public ObservableField<String> getInput() {
        return input;
    }

    public ObservableField<JsonRequest<?>> getPendingRequest() {
        return pendingRequest;
    }

    public SingleUIEvent<Integer> getVerifyEvent() {
        return verifyEvent;
    }

    /** Reads the data of an answer; the picture of a code asks the user for that code. */
    public void onResponse(Object data) {
        // Any answer ends the request in flight, whether it carries a picture or not.
        pendingRequest.set(null);
        // Only a Bitmap answer asks for a code, and never for the UNNEEDED type.
        if (data instanceof Bitmap && codeType != CodeType.UNNEEDED) {
            verifyEvent.send(codeType.getValue());
        }
    }

    /** The request failed on the way: the code typed was not checked and is dropped. */
    public void onRequestError() {
        // Clears the typed code and the request in flight, like reset.
        reset();
    }

    public void reset() {
        // Set to an empty string rather than null, so bound text fields are cleared.
        input.set("");
        pendingRequest.set(null);
    }
}
