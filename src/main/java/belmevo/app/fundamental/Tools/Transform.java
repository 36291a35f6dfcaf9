/*
 * Turns an input of type A into a B.
 */
package belmevo.app.fundamental.Tools;

public interface Transform<A, B> {
    B apply(A input);
}
