package belmevo.app.uikit.framework.toolbox;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Test support: owns a view model's lifecycle as an MVVM page does (the view model gets the owner,
 * then the lifecycle callbacks), without a page around it.
 */
public final class ViewModelHost implements LifecycleOwner {
    /**
     * createUnsafe drops the main-thread check, so a test thread can move the states.
     */
    private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

    public static ViewModelHost start(MVVMViewModel viewModel) {
        ViewModelHost host = new ViewModelHost();
        // The owner is set before any callback, so the view model can observe with it from
        // onCreate on.
        viewModel.setLifecycleOwner(host);
        // Each state is reached before the matching callback, as a page would do.
        host.registry.setCurrentState(Lifecycle.State.CREATED);
        viewModel.onCreate(host);
        host.registry.setCurrentState(Lifecycle.State.RESUMED);
        viewModel.onResume(host);
        return host;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
