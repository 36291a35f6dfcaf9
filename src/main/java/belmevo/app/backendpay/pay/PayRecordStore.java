package belmevo.app.backendpay.pay;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import belmevo.app.fundamental.analytics.Logger;

/**
 * Keeps each payment's record (PayRecord as JSON, keyed by payment id) in its own preferences
 * file, so a payment's state outlives the activity and the process.
 */
public class PayRecordStore {
    private static final String TAG = PayRecordStore.class.getName();
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PayRecordStore(Context context) {
        // All records share this one file, each under its payment id.
        preferences = context.getSharedPreferences("belmevo.app.pay", Context.MODE_PRIVATE);
    }

    public void add(PayOrder order) {
        // A second add for the same order id replaces the earlier record and its start time.
        save(order.getOrderId(), new PayRecord(order, System.currentTimeMillis()));
    }

    /**
     * @return the record, or null when the payment is unknown
     */
    public PayRecord get(String paymentId) {
        String json = preferences.getString(paymentId, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, PayRecord.class);
        } catch (JsonParseException e) {
            // A record that cannot be parsed is treated like an unknown payment.
            Logger.error(TAG, "解析支付记录异常 %s", e);
            return null;
        }
    }

    /**
     * @param state 2 started, 3 purchased, 4 done, -1 error
     */
    public void update(String paymentId, int state, int code, String message) {
        PayRecord record = get(paymentId);
        if (record == null) {
            Logger.warn(TAG, "未找到支付记录 %s", paymentId);
            // No record is created here; the update of an unknown payment is dropped.
            return;
        }
        record.setPageSize(state);
        record.setCode(code);
        record.setMessage(message);
        record.setLastTime(System.currentTimeMillis());
        save(paymentId, record);
    }

    private void save(String paymentId, PayRecord record) {
        // apply() writes to disk in the background, but the next get already sees the new value.
        preferences.edit().putString(paymentId, gson.toJson(record)).apply();
    }
}
