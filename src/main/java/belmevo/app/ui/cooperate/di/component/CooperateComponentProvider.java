/*
 * Supplies CooperateDeps; the application component is cast to this type.
 */
package belmevo.app.ui.cooperate.di.component;

public interface CooperateComponentProvider {
    CooperateDeps provideComponent();
}
