/*
 * ViewBinder step that writes each id-value pair into a ViewDataBinding as a binding variable and
 * then applies the bindings at once.
 */
package belmevo.app.uikit.databinding.ext;

import androidx.databinding.ViewDataBinding;

import belmevo.app.fundamental.Tools.tuple.Pair2;
import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;

public class VariableBinder extends ViewBinder<Pair2<Integer, Object>[], ViewDataBinding> {
    @Override
    protected void onBind(ObservableBinding binding, Pair2<Integer, Object>[] args, ViewDataBinding dataBinding) {
        // A null array is a no-op; pending bindings are not executed either.
        if (args == null) {
            return;
        }
        for (Pair2<Integer, Object> arg : args) {
            dataBinding.setVariable(arg.first, arg.second);
        }
        // Runs the pending bindings right away instead of waiting for the next frame, so the views
        // show the new variables before onBind returns.
        dataBinding.executePendingBindings();
    }
}
