/*
 * Lets TrackDependencies fetch its shared instance from whatever
 * ApplicationComponentHolder.getComponent() returns.
 */
package belmevo.app.ui.track.di;

public interface TrackDependenciesHost {
    TrackDependencies getDependencies();
}
