/*
 * Declares lookup keys for the resource that the annotation names by file and folder; each
 * constant wraps one key string in an instance of this class, exposed as a ResourceItem.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResAppWidgetPMainPage", folderName = "V2/App/AppWidget/AppWidgetPMainPage")
public class AppWidgetMainPageKeys extends ResourceItem {
    public AppWidgetMainPageKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem description = new AppWidgetMainPageKeys("__description");

    public static final ResourceItem emptyTips = new AppWidgetMainPageKeys("__emptyTips");

    public static final ResourceItem name = new AppWidgetMainPageKeys("__name");
}
