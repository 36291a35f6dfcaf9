package belmevo.app.fundamental.Tools;

/**
 * Marks an activity that hosts the app's pages.
 */
public interface ActivityHost {
}
