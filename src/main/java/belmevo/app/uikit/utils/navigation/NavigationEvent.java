package belmevo.app.uikit.utils.navigation;

import belmevo.app.fundamental.Tools.ConsumeEvent;

/**
 * 表示一个导航事件
 */
public class NavigationEvent extends ConsumeEvent<NavigationData>
{
	/**
	 * 发送一个界面跳转数据
	 *
	 * @param target 要起转的页面id
	 */
	public void postNavigation(int target)
	{
		// Wraps the page id alone, so the receiver gets a NavigationData whose object is null.
		postEvent(new NavigationData(target));
	}

	/**
	 * 发送一个带有跳转数据的界面跳转事件
	 *
	 * @param target 要起转的页面id
	 * @param object 携带的数据
	 */
	public void postNavigationWithObject(int target, Object object)
	{
		// The object is passed through as given, and a null object is allowed.
		postEvent(new NavigationData(target, object));
	}
}
