/*
 * Declares four single-underscore lookup keys for the resource the annotation names. Each is
 * stored as a ResourceItem built from its string at class load, and the field name is the string
 * without its underscore.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResGPSSummary", folderName = "GlobalPSSummary")
public class GlobalPsSummaryKeys extends ResourceItem {
    public GlobalPsSummaryKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem iconBgColor = new GlobalPsSummaryKeys("_iconBgColor");

    public static final ResourceItem order = new GlobalPsSummaryKeys("_order");

    public static final ResourceItem name = new GlobalPsSummaryKeys("_name");

    public static final ResourceItem tips = new GlobalPsSummaryKeys("_tips");
}
