/*
 * Callback through which a search box passes its text.
 */
package belmevo.app.uikit.activityandfragment.search.viewmodel;

/**
 * 搜索框回调信息
 *
 */
public interface SearchListener {
	void onSearch(String search);
}
