/*
 * Maps an integer back to a CodeType by comparing it with each constant's value. Null or any
 * unmatched number, such as 0, returns UNNEEDED.
 */
package belmevo.app.ui.base.vertify;

public final class CodeTypeConverter {
    public static final CodeType fromValue(Integer l) {
        int a = CodeType.SIGN_IN.getValue();
        if (l != null && l == a) {
            return CodeType.SIGN_IN;
        }
        int b = CodeType.SIGN_UP.getValue();
        if (l != null && l == b) {
            return CodeType.SIGN_UP;
        }
        int c = CodeType.RESET_PASSWORD.getValue();
        if (l != null && l == c) {
            return CodeType.RESET_PASSWORD;
        }

        return CodeType.UNNEEDED;
    }
}
