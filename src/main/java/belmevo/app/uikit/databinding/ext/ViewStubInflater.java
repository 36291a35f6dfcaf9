/*
 * Inflates a data-binding ViewStub at most once, optionally swapping in a different layout first,
 * and returns the binding held by the stub's proxy.
 */
package belmevo.app.uikit.databinding.ext;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public class ViewStubInflater {

    /**
     * 加载 viewStub，已加载时直接返回已有的绑定
     *
     * @param stubLayoutId viewStub的激活布局Id，为0时使用原有布局
     */
    public static <T extends ViewDataBinding> T inflateStub(ViewStubProxy stub, int stubLayoutId) {
        // A stub that is already inflated returns its existing binding, so any new layout id is
        // ignored on later calls.
        if (stub.getBinding() != null) {
            return (T) stub.getBinding();
        }

        if (stubLayoutId != 0) {
            // The layout resource is replaced only before inflation; zero keeps the layout
            // declared on the stub.
            stub.getViewStub().setLayoutResource(stubLayoutId);
        }

        // Inflating replaces the stub in the view tree; afterwards the proxy holds the binding
        // that is returned below.
        stub.getViewStub().inflate();

        return (T) stub.getBinding();
    }
}
