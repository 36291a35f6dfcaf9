/*
 * App bar behavior that stops a fling still in progress as soon as a finger touches down. On
 * ACTION_DOWN it reads the base behavior's private OverScroller by reflection and aborts it, then
 * lets the base class handle the touch as usual.
 */
package belmevo.app.uikit.widget.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * 手指按下时停止appbarlayout正在进行的滚动。
 */

public class FixedAppBarLayoutBehavior extends AppBarLayout.Behavior {
	public FixedAppBarLayoutBehavior() {
		super();
	}

	/**
	 * 从向上第三层父类中读取字段，层级非通用，需视父类类层次结构而定
	 */
	private Object readSuperField(Object obj, String fieldName) {
		Object value = null;
		try {
			// Looks exactly three superclasses up from the runtime class. Any failure to find or
			// read the field is printed and returns null.
			Field f = obj.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
			f.setAccessible(true);
			value = f.get(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	@Override
	public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			Object scrollerField = readSuperField(this, "scroller");
			// The instanceof test also rejects the null returned when reflection fails, so the
			// abort is then skipped.
			if(scrollerField instanceof OverScroller) {
				OverScroller scroller = ((OverScroller)scrollerField);
				scroller.abortAnimation();
			}
		}

		return super.onInterceptTouchEvent(parent, child, ev);
	}

	public FixedAppBarLayoutBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
