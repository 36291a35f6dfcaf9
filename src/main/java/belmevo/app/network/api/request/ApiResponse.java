/*
 * Gson model of the server's reply, mapping the JSON keys "Code", "Message" and "Json" onto
 * private fields. The Json part is held as a Payload so that JsonRequest can register a
 * deserializer on Payload.class, which supplies the concrete type that T erases to.
 */
package belmevo.app.network.api.request;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SuppressWarnings("unused")
    @SerializedName("Code")
    private int code;
    @SuppressWarnings("unused")
    @SerializedName("Message")
    private String message;
    @SuppressWarnings("unused")
    @SerializedName("Json")
    private Payload<T> json;

    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null when the reply had no Json key, so callers must tell a missing payload apart
     * from code and message.
     */
    public T getData() {
        return json != null ? json.getValue() : null;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Wrapper that gives Gson a fixed class to attach the per-request deserializer to.
     */
    public static class Payload<T> {
        private T value;

        public Payload(T value) {
            this.value = value;
        }

        public static <T> Payload<T> of(T value) {
            return new Payload<T>(value);
        }

        public T getValue() {
            return value;
        }
    }
}
