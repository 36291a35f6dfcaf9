/*
 * Raw color resource ids that PetalSearchBinding reads to tint its action texts.
 */
package belmevo.app.ui.cooperate;

public final class ColorIds {
    private ColorIds(){}


    public static final int enabledText = 2131034537;

    public static final int disabledText = 2131034539;
}
