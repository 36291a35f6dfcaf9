/*
 * Carries one navigation request, a target page id plus an optional payload, which NavigationEvent
 * posts and receivers read back through getObject.
 */
package belmevo.app.uikit.utils.navigation;

public class NavigationData
{
	public int target;
	public Object object;

	public NavigationData(int target)
	{
		this.target = target;
	}

	@SuppressWarnings("unchecked")
	public <T> T getObject()
	{
		return (T) object;
	}

	@Override
	public String toString()
	{
		return "navigation:" + target + "object:" + (object == null ? "null" : object.toString());
	}

	public NavigationData(int target, Object object)
	{
		this.target = target;
		this.object = object;
	}
}
