/*
 * Lists six single-underscore lookup keys for the resource the annotation names. Each constant
 * wraps its string in a new instance when the class loads.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResGNavigationMenu", folderName = "GlobalNavigationMenu")
public class GlobalNavigationMenuKeys extends ResourceItem {
    public GlobalNavigationMenuKeys(String lookupKey) {
        super(lookupKey);
    }

    /**
     * The field name is the key without its underscore: accessType carries "_accessType".
     */
    public static final ResourceItem accessType = new GlobalNavigationMenuKeys("_accessType");

    public static final ResourceItem code = new GlobalNavigationMenuKeys("_code");

    public static final ResourceItem isBlank = new GlobalNavigationMenuKeys("_isBlank");

    public static final ResourceItem order = new GlobalNavigationMenuKeys("_order");

    public static final ResourceItem url = new GlobalNavigationMenuKeys("_url");

    public static final ResourceItem name = new GlobalNavigationMenuKeys("_name");
}
