/*
 * View ids for this module; PetalSearchBinding maps containerId to its content layout.
 */
package belmevo.app.ui.cooperate;

public final class ViewIds {
    private ViewIds(){}
    public static final int containerId = 2131230836;

    public static final int otherId = 2131231023;

    /** The Petal card's logo. */
    public static final int imageView = R.id.imageView;
}
