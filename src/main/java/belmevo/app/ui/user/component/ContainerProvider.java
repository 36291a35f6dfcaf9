/*
 * Gives access to the AppContainer that AppContainer.getInstance stores.
 */
package belmevo.app.ui.user.component;

public interface ContainerProvider {
    AppContainer get();
}
