/*
 * Abstract base for a payment channel that PayManager creates, keys by channel number and drives.
 * It keeps the lifecycle owner from onCreate until onDestroy, and the same owner cast to an
 * Activity from onStart until onStop. Subclasses supply four things: purchase querying,
 * availability checks, consumption of purchases once the server has verified them, and retryDelay,
 * which picks the error code reported when an availability check fails. The hooks for activity
 * results, saved state, resume and pause do nothing by default, so a subclass overrides only the
 * ones it needs.
 */
package belmevo.app.backendpay.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import belmevo.app.backendpay.pay.model.PaymentsResponse;
import belmevo.app.fundamental.Tools.Callback;
import belmevo.app.fundamental.lifecycle.LifecycleCallbacks;

public abstract class BaseProvider implements LifecycleCallbacks {
    private LifecycleOwner lifecycleOwner;
    private Activity activity;
    protected final Context context;
    protected final PayManager payManager;

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        // The cast requires the owner to be an Activity; any other LifecycleOwner throws
        // ClassCastException here.
        activity = (Activity) lifecycleOwner;
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        activity = null;
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = null;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Returns null before onStart and after onStop, so callers must handle the case where no
     * Activity is attached.
     */
    protected Activity getActivity() {
        return activity;
    }


    protected BaseProvider(Context context, PayManager manager) {
        this.context = context;
        this.payManager = manager;
    }

    public void onActivityResult(LifecycleOwner lifecycleOwner,int requestCode, int resultCode, Intent data) {

    }

    /**
     * PayManager calls this after the server accepts a verification request, using the provider
     * found by the response's provider id.
     */
    protected abstract void consumePurchase(PaymentsResponse paymentsResponse);

    protected void onCreate(LifecycleOwner lifecycleOwner, Bundle savedInstanceState) {

    }

    protected void onSaveInstanceState(LifecycleOwner lifecycleOwner, Bundle outState) {
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {

    }
    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {

    }

    /**
     * @param order
     * @return 非 0 时作为错误码通知支付结果，0 表示不通知。
     */
    protected abstract int retryDelay(PayOrder order);

    public abstract void queryPurchases(Callback<PaymentsResponse> callback);

    public abstract boolean isAvailable();

    public abstract void checkAvailable(Callback<Boolean> callback);

}
