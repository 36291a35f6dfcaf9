/*
 * Purposes for a verification code, each carrying an integer. UNNEEDED holds -1.
 */
package belmevo.app.ui.base.vertify;

public enum CodeType {
    SIGN_IN(1),
    SIGN_UP(2),
    RESET_PASSWORD(3),
    UNNEEDED(-1);
    private final int value;

    CodeType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }


}
