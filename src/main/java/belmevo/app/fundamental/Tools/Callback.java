/*
 * A single-method callback that receives a result of type T.
 */
package belmevo.app.fundamental.Tools;

public interface Callback<T> {
    void onResult(T result);
}
