package belmevo.app.uikit.framework.toolbox;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.fundamental.lifecycle.LifecycleCallbacks;
import belmevo.app.uikit.utils.navigation.NavigationEvent;
import belmevo.app.uikit.utils.toast.ToastEvent;

/**
 * Base view model: receives lifecycle callbacks through the owner it is attached to, and carries
 * toast and navigation events for the host.
 */
public class MVVMViewModel implements LifecycleCallbacks {
    public ToastEvent toastEvent = new ToastEvent();
    private LifecycleOwner lifecycleOwner;
    public NavigationEvent navigationEvent = new NavigationEvent();
    /**
     * Saved and restored with the host's state so launch arguments are checked only on the first
     * creation, not after recreation.
     */
    @InstanceUtils.InstanceStateField
    boolean initialized;

    /**
     * 返回来自Activity的结果
     *
     * @param requestCode 请求code
     * @param resultCode  结果code
     * @param data        数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Throws NullPointerException until setLifecycleOwner has been called, which the hosts do
     * right after createViewModel.
     */
    public Lifecycle getLifecycle() {
        return lifecycleOwner.getLifecycle();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Called once by the host right after it has become this view model's lifecycle owner, for
     * view models that observe sources for as long as the owner lives.
     */
    @androidx.annotation.CallSuper
    public void bindLifecycle(LifecycleOwner owner) {
    }

    @androidx.annotation.CallSuper
    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @androidx.annotation.CallSuper
    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @androidx.annotation.CallSuper
    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @androidx.annotation.CallSuper
    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @androidx.annotation.CallSuper
    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @androidx.annotation.CallSuper
    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    /**
     * 检查启动参数是否合法，这是在onCreate生命周期的第添加，在这里如果,如果返回false判断为非法,界面活银会被finish
     *
     * @param bundle bundle 此Bundle由Activity.getIntent().getExtras()取得
     * @param intent 此为Activity.getIntent()的结果
     * @return 如果返回false判断为非法,界面活银会被finish，默认实现为true
     * @notice bundle只是做了个简单的处理，如果之前的Intent没有Extra，则部位null,减少空判断
     */
    public boolean checkLaunchArgs(@NonNull Bundle bundle, Intent intent) {
        // Called once per view model lifetime, before the host builds its view, and skipped after
        // a state restore with initialized true. Returning false finishes the host activity.
        return true;
    }
}
