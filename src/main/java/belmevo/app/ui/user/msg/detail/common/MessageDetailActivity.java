/*
 * Shows message details as swipeable pages, one per item in the view model's list, with a delete
 * action in the toolbar overflow menu. The activity creates the view model, gives its items to
 * MessageDetailPagerAdapter and stores the selected page in the view model's selectedIndex. Pause,
 * post-resume, resume, state saving and dialog cancel are each passed on to the view model. The
 * toolbar click and the back key both end in navigateBack.
 */
package belmevo.app.ui.user.msg.detail.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import kotlin.Unit;

import belmevo.app.progressdialog.ProgressDialogFragment;
import belmevo.app.fundamental.analytics.UsageLogger;
import belmevo.app.h.resource.GlobalWords;
import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.UserResourceIds;
import belmevo.app.ui.user.binding.AppbarPagerBinding;
import belmevo.app.ui.user.msg.item.MessageDetailViewModel;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.widget.toolbar.ToolbarExt;

public class MessageDetailActivity extends YQActivity
	implements ProgressDialogFragment.CancelListener {
	private AppbarPagerBinding binding;
	public MessageDetailViewModel viewModel;

	/**
	 * Waits for layout passes until the toolbar has a view whose content description equals the
	 * given resource string, and takes that view as the overflow button to give it a tooltip.
	 */
	private void highlightTextOnLayout() {
		final String text = getString(UserResourceIds.resourceId);

		//给菜单按钮设置提示文字
		final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				ArrayList<View> views = new ArrayList<>();
				binding.appbar.surfaceToolbar.toolbar.findViewsWithText(views, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
				// On early passes the button may not exist yet, so the listener stays registered
				// and tries again on the next layout.
				if (views.isEmpty()) {
					return;
				}
				TooltipCompat.setTooltipText(views.get(0), GlobalWords.otherMore.getText());
				binding.appbar.surfaceToolbar.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		};
		binding.appbar.surfaceToolbar.toolbar.getViewTreeObserver()
			.addOnGlobalLayoutListener(
				layoutListener
			);
	}


	/**
	 * Returns Kotlin's Unit so that the lambda below matches the function type the menu item
	 * expects.
	 */
	private Unit onMenuClick(View view) {
		this.viewModel.requestDelete();
		return Unit.INSTANCE;
	}

	@Override
	public void onDialogCancelled() {
		this.viewModel.onDialogResult();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		navigateBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, LayoutIds.messageDetail);
		viewModel = new MessageDetailViewModel(this, savedInstanceState);
		binding.setViewModel(viewModel);
		binding.pager.setOffscreenPageLimit(3);

		MessageDetailPagerAdapter adapter = new MessageDetailPagerAdapter(this, viewModel.items);
		binding.pager.setAdapter(adapter);

		binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Set when a drag starts, so only the first scroll callback of each drag is logged.
			boolean dragging = false;

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (dragging) {
					// selectedIndex still holds the page the drag began on, and position is the
					// leftmost visible page. On page 2, dragging toward page 1 gives position 1,
					// which is less than 2, so the previous-item label is logged. Dragging toward
					// page 3 gives position 2, so the next-item label is logged.
					UsageLogger.logActionWithLabel(
						"消息中心-操作",
						viewModel.selectedIndex.get() > position ? "详情-查看上一项" : "详情-查看下一项");
					dragging = false;
				}
			}

			@Override
			public void onPageSelected(int position) {
				viewModel.selectedIndex.set(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == ViewPager.SCROLL_STATE_DRAGGING) {
					dragging = true;
				}
				if (state == ViewPager.SCROLL_STATE_IDLE) {
					dragging = false;
				}
			}
		});
		binding.appbar.setClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					navigateBack();
				}
			}
		);
		//@formatter:off
		ToolbarExt.setMoreItems(
				this.binding.appbar.surfaceToolbar.toolbar,
				ToolbarExt.createTitledItem(
						null,
						GlobalWords.otherDelete.getText(),
						(View v) -> onMenuClick(v)));
		//@formatter:on
		highlightTextOnLayout();
	}

	@Override
	protected void onPause() {
		super.onPause();
		viewModel.onReturn();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		viewModel.resumePendingDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.viewModel.reloadList();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		this.viewModel.saveState(outState);
	}

	public void navigateBack() {
		// An activity at the root of its task has nothing below it, so its declared parent is
		// rebuilt as a back stack. If no parent is declared, it simply finishes and returns before
		// the transition below.
		if (isTaskRoot()) {
			Intent intent = NavUtils.getParentActivityIntent(this);
			if (intent == null) {
				this.finish();
				return;
			}
			TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
		}
		else {
			this.finish();
		}
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
