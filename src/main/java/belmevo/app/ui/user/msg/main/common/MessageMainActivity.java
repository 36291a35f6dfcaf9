/*
 * Shows the signed-in user's message list and forwards lifecycle events to MessageMainViewModel.
 * Users with no current user are sent to sign-up first. The view model's items list feeds
 * MessageListAdapter, and list callbacks both update the adapter and request more data after small
 * insertions. Swiping a message row deletes it, the toolbar item calls markAllRead, and
 * pull-to-refresh calls refresh. Back and navigation both leave through goBackToHome.
 */
package belmevo.app.ui.user.msg.main.common;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import belmevo.app.h.resource.GlobalWords;
import belmevo.app.h.resource.MessageWords;
import belmevo.app.ui.user.ActivityAnimations;
import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.UserResourceIds;
import belmevo.app.ui.user.binding.ItemSwipeRefreshBinding;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.ui.user.msg.main.MessageItem;
import belmevo.app.ui.user.msg.main.MessageMainViewModel;
import belmevo.app.ui.user.page.usersignup.UserSignUpActivity;
import belmevo.app.progressdialog.ProgressDialogFragment.CancelListener;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.widget.recycler.AdapterChangeCallback;
import belmevo.app.uikit.widget.recycler.swipe.LeftMenuConfig;
import belmevo.app.uikit.widget.recycler.swipe.RecyclerViewSwipeKt;
import belmevo.app.uikit.widget.recycler.swipe.SwipeMenuConfig;
import belmevo.app.uikit.widget.toolbar.ToolbarExt;

public class MessageMainActivity extends YQActivity implements CancelListener {
	private ItemSwipeRefreshBinding binding;
	private MessageMainViewModel presenter;
	/**
	 * Called when the progress dialog is cancelled; what gets retried is up to the view model.
	 */
	@Override
	public void onDialogCancelled() {
		presenter.retryPendingAction();
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity first. goBackToHome then still opens home when this is the
		// task root, and it applies the exit animation.
		super.onBackPressed();
		goBackToHome();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(ActivityAnimations.ENTER_ANIM, ActivityAnimations.EXIT_ANIM);
		// With no current user, sign-up opens and the method returns before binding, so binding
		// and presenter are never set.
		if (AppContainer.getInstance().getNotifier().getCurrentUser() == null) {
			startActivity(new Intent(this, UserSignUpActivity.class));
			finish();
			overridePendingTransition(ActivityAnimations.ENTER_FINISH_ANIM, ActivityAnimations.EXIT_FINISH_ANIM);
			return;
		}
		binding = DataBindingUtil.setContentView(this, LayoutIds.LAYOUT_MESSAGE_MAIN);
		presenter = new MessageMainViewModel(this);
		binding.setViewModel(presenter);
		setupToolbar();
		setupRecyclerView();
	}

	@Override
	protected void onPause() {
		super.onPause();
		presenter.onPause();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		// onPostResume follows onResume, so onLoginReturn runs after presenter.onResume.
		presenter.onLoginReturn();
	}

	@Override
	protected void onResume() {
		super.onResume();
		presenter.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The presenter's onDestroy runs on every stop, not only when the activity is destroyed.
		presenter.onDestroy();
	}

	/**
	 * 当前页面是任务栈根时通过新建栈打开首页，否则直接关闭
	 */
	public void goBackToHome() {
		if (isTaskRoot()) {
			// The home URI opens as a VIEW intent in a fresh task stack that includes any parent
			// activities declared for its target.
			Intent intentHome = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/"));
			TaskStackBuilder.create(this).addNextIntentWithParentStack(intentHome).startActivities();
		} else {
			finish();
		}
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	private void highlightMessageText() {
		final String text = getString(UserResourceIds.resourceId);
		// 工具栏菜单项布局完成后为其设置提示文字
		binding.toolbar.surfaceToolbar.toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				ArrayList<View> views = new ArrayList<>();
				binding.toolbar.surfaceToolbar.toolbar.findViewsWithText(views, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
				// The listener stays registered and retries on each layout pass until a view with
				// the matching content description exists. Only then is the tooltip set and the
				// listener removed.
				if (views.isEmpty()) {
					return;
				}
				TooltipCompat.setTooltipText(views.get(0), GlobalWords.otherMore.getText());
				binding.toolbar.surfaceToolbar.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	/**
	 * index is the swiped row's position in presenter.items. Only MessageItem rows start a delete,
	 * passing their read state along. Unit.INSTANCE satisfies the Kotlin function type.
	 */
	private Unit onSwipeMenuClick(Integer index) {
		Object dataItem = presenter.items.get(index);

		if(dataItem instanceof MessageItem) {
			MessageItem messageItem = (MessageItem) dataItem;
			presenter.deleteMessage(messageItem.messageId, messageItem.read.get());
		}

		return Unit.INSTANCE;
	}

	private Unit onClearAllClick(View v) {
		presenter.markAllRead();
		return Unit.INSTANCE;
	}

	private void setupRecyclerView() {
		MessageListAdapter adapter = new MessageListAdapter(presenter.items, this);
		// Forwards each list change to the adapter so the rows follow presenter.items.
		presenter.items.addOnListChangedCallback((ObservableList.OnListChangedCallback) new AdapterChangeCallback(adapter));
		presenter.items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Object>>() {

			@Override
			public void onChanged(ObservableList<Object> sender) {

			}

			@Override
			public void onItemRangeChanged(ObservableList<Object> sender, int positionStart, int itemCount) {

			}

			@Override
			public void onItemRangeRemoved(ObservableList<Object> sender, int positionStart, int itemCount) {

			}

			@Override
			public void onItemRangeMoved(ObservableList<Object> sender, int fromPosition, int toPosition, int itemCount) {

			}

			@Override
			public void onItemRangeInserted(ObservableList<Object> sender, int positionStart, int itemCount) {
				// Any insertion of fewer than 10 rows into a non-empty list asks for more. For
				// example, 4 new rows call loadMore, while 10 do not.
				if(itemCount < 10 && sender.size() != 0) {
					presenter.loadMore();
				}
			}
		});
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				presenter.refresh();
			}
		});
		// The presenter itself receives scroll events.
		binding.recyclerView.addOnScrollListener(presenter);

		//支持侧滑
		Map<Integer, SwipeMenuConfig> swipeMenuConfig = new HashMap<>();
		// Only ITEM_MESSAGE rows get a swipe menu, and its click passes the row position to
		// onSwipeMenuClick. The second menu slot is null.
		swipeMenuConfig.put(LayoutIds.ITEM_MESSAGE, new SwipeMenuConfig(
			new LeftMenuConfig(Color.parseColor("#f44336"), "f012", v -> onSwipeMenuClick(v)), null));
		RecyclerViewSwipeKt.enableSwipeMenu(binding.recyclerView, swipeMenuConfig);
	}

	private void setupToolbar() {
		binding.toolbar.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBackToHome();
			}
		});
		// Sets one toolbar item whose click calls markAllRead; highlightMessageText then attaches
		// a tooltip in the toolbar.
		ToolbarExt.setItems(binding.toolbar.surfaceToolbar.toolbar,
							ToolbarExt.createItem(MessageWords.gButtonMarkAllAsUnRead.getText(), v -> onClearAllClick(v)));
		highlightMessageText();
	}
}
