/*
 * Interface a ViewBinder can implement so the diff callback can match payloads by identity and by
 * content.
 */
package belmevo.app.uikit.binding.recycler.diff;

public interface ItemComparator<T> {
    boolean areItemsTheSame(T oldData, T newData);
    boolean areContentsTheSame(T oldData, T newData);
}
