/*
 * Holds the resource keys of the advanced filter page as constants, each built as an instance of
 * this class so that it carries the ResourceFile annotation naming ResAppTrackPAdvancedFilter
 * under V2/App/AppTrack/AppTrackPAdvancedFilter.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** 高级筛选页面*/
@ResourceFile(fileName = "ResAppTrackPAdvancedFilter", folderName = "V2/App/AppTrack/AppTrackPAdvancedFilter")
public class AdvancedFilterWords extends ResourceItem {

    public AdvancedFilterWords(String key) {
        super(key);
    }

    /**
     * Most keys take the form "__group_name", and the field joins group and name in camel case, so
     * "__actions_actionApply" gives actionsActionApply; "__title" has no group.
     */
    public static final ResourceItem actionsActionApply = new AdvancedFilterWords("__actions_actionApply");

    public static final ResourceItem actionsActionReset = new AdvancedFilterWords("__actions_actionReset");

    public static final ResourceItem filterTypeFieldCarrier = new AdvancedFilterWords("__filterType_fieldCarrier");

    public static final ResourceItem filterTypeFieldCategories = new AdvancedFilterWords("__filterType_fieldCategories");

    public static final ResourceItem filterTypeFieldPackageStatus = new AdvancedFilterWords("__filterType_fieldPackageStatus");

    public static final ResourceItem title = new AdvancedFilterWords("__title");
}
