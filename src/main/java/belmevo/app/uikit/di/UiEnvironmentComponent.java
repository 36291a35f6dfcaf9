/*
 * Exposes a UiEnvironment; UiEnvironment.instance gets its value by casting the application
 * component to this interface.
 */
package belmevo.app.uikit.di;

public interface UiEnvironmentComponent {
    UiEnvironment getEnvironment();
}
