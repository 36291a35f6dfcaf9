/*
 * Snapshot of one payment: its order, creation time, a state value held in pageSize, the last
 * result code and message, and a last-update time. Short SerializedName keys are used when Gson
 * serializes it. isDone is true only when the state is -1, which isError checks, or 4.
 */
package belmevo.app.backendpay.pay;

import com.google.gson.annotations.SerializedName;

public class PayRecord {
    @SerializedName("ct")
    private long createTime;

    public PayRecord(PayOrder paymentRequest, long createTime) {
        this.paymentRequest = paymentRequest;
        this.createTime = createTime;
    }

    @SerializedName("ps")
    private int pageSize = 0;
    @SerializedName("lt")
    private long lastTime;

    @SerializedName("pr")
    private PayOrder paymentRequest;
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String message;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public PayOrder getPaymentRequest() {
        return this.paymentRequest;
    }

    public boolean isError() {
        return this.pageSize == -1;
    }

    public boolean isDone() {
        if (isError() || this.pageSize == 4) {
            return true;
        }

        return false;
    }

    void setCode(int code) {
        this.code = code;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    void setMessage(String message) {
        this.message = message;
    }

    void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
