/*
 * A ViewPager adapter that gives each MessageItem one page. Each page is a RecyclerView listing
 * the item's children through MessageDetailAdapter. Pages are keyed by the item object itself, not
 * by the view. Inflated views are cached in pageViews by item id, and isViewFromObject matches a
 * view to its item through the binding's view model.
 */
package belmevo.app.ui.user.msg.detail.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.ui.user.binding.UserAuthorizeBinding;
import belmevo.app.ui.user.msg.item.MessageItem;
import belmevo.app.uikit.widget.recycler.AdapterChangeCallback;

public class MessageDetailPagerAdapter extends PagerAdapter {
	private List<MessageItem> items = new ArrayList<>();

	/**
	 * Maps item id to its page's root view. An entry is added when a page is first built and
	 * removed in destroyItem, so a page rebuilt later is inflated again.
	 */
	public Map<String, View> pageViews = new HashMap<>();
	private MessageDetailActivity activity;

	public MessageDetailPagerAdapter(MessageDetailActivity activity, List<MessageItem> items) {
		this.activity = activity;
		this.items = items;
	}

	private void setupRecyclerView(UserAuthorizeBinding binding, MessageItem item) {
		final RecyclerView recyclerView = binding.recyclerView;
		LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
		layoutManager.setSmoothScrollbarEnabled(true);
		layoutManager.setAutoMeasureEnabled(true);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		binding.setViewModel(item);
		MessageDetailAdapter adapter = new MessageDetailAdapter(activity, item.children);
		recyclerView.setAdapter(adapter);
		// Forwards inserts, removals and changes in the children list to the adapter, so rows
		// update without a full rebind.
		item.children.addOnListChangedCallback((ObservableList.OnListChangedCallback) new AdapterChangeCallback(adapter));

		//关闭条目变化时的动画
		SimpleItemAnimator animator = new DefaultItemAnimator();
		animator.setSupportsChangeAnimations(false);

		recyclerView.setItemAnimator(animator);
		// Any change to the item's status scrolls the list back to its first row.
		item.status.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				recyclerView.scrollToPosition(0);
			}
		});
		binding.setViewModel(item);
	}

	public static void refreshPager(ViewPager pager, List<MessageItem> items) {
		// Makes the pager call getItemPosition for each page it holds, so removed items are
		// dropped and moved ones are relocated.
		pager.getAdapter().notifyDataSetChanged();
	}


	public static void setCurrentPage(ViewPager pager, int page) {
		pager.setCurrentItem(page);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the MessageItem that instantiateItem returned, so its id finds the cached
		// view.
		MessageItem item = (MessageItem) object;
		String id = item.id;
		View view = this.pageViews.get(id);
		((ViewPager) container).removeView(view);
		this.pageViews.remove(id);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public int getItemPosition(Object object) {
		int index = this.items.indexOf(object);
		// An item no longer in the list returns POSITION_NONE, which tells the pager to destroy
		// that page.
		if (index == -1) {
			return POSITION_NONE;
		}
		return this.items.indexOf(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		MessageItem item = this.items.get(position);
		View view = this.pageViews.get(item.id);
		if (view == null) {
			UserAuthorizeBinding binding =
				UserAuthorizeBinding.inflate(LayoutInflater.from(container.getContext()));
			setupRecyclerView(binding, item);
			this.pageViews.put(item.id, binding.getRoot());
			view = binding.getRoot();
		}
		container.addView(view);
		// Returns the item rather than the view, so the pager's later calls receive the
		// MessageItem.
		return item;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		UserAuthorizeBinding binding = DataBindingUtil.getBinding(view);
		// Compared by identity with the item that setupRecyclerView set as the view model.
		return binding.getViewModel() == object;
	}
}
