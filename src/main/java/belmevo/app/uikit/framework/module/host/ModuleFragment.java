/*
 * Headless fragment that creates a module view model by reflection. The view model's fully
 * qualified class name is read from the KEY_CLASS argument. Any missing argument or failed
 * instantiation is logged and yields null instead of throwing.
 */
package belmevo.app.uikit.framework.module.host;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Space;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.uikit.framework.toolbox.MVVMFragment;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class ModuleFragment extends MVVMFragment {
    public static final String TAG = ModuleFragment.class.getName();

    @Override
    protected MVVMViewModel createViewModel() {
        Bundle args = getArguments();
        // ModuleManager always supplies the KEY_CLASS argument; an empty bundle or blank name
        // gives no view model.
        if (args == null) {
            Logger.debug(TAG, "未传入启动参数");
            return null;
        }
        String className = args.getString("KEY_CLASS");
        if (TextUtils.isEmpty(className)) {
            Logger.debug(TAG, "未传入启动参数");
            return null;
        }
        try {
            Class clazz = Class.forName(className);
            // Needs an accessible no-argument constructor. A missing class, constructor failure or
            // failed cast all land in the catch below.
            MVVMViewModel viewModel = (MVVMViewModel) clazz.newInstance();
            return viewModel;
        } catch (Exception e) {
            Logger.debug(TAG, "找不到对应的类:" + className);
            return null;
        }
    }

    @Override
    protected View createView(MVVMViewModel viewModel) {
        // The fragment has no visible UI, so an empty Space stands in as its view.
        return new Space(getActivity());
    }
}
