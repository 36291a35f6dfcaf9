/*
 * Holds five lookup keys for the resource the annotation names, each built once, when the class
 * loads, by passing its string to the ResourceItem constructor.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResGLanguage", folderName = "GlobalLanguage")
public class GlobalLanguageKeys extends ResourceItem {
    public GlobalLanguageKeys(String lookupKey) {
        super(lookupKey);
    }

    /**
     * These keys start with one underscore, not the two used by the navigation and track classes,
     * so a new key here should copy that prefix.
     */
    public static final ResourceItem code = new GlobalLanguageKeys("_code");

    public static final ResourceItem codeZendesk = new GlobalLanguageKeys("_codeZendesk");

    public static final ResourceItem name = new GlobalLanguageKeys("_name");

    public static final ResourceItem order = new GlobalLanguageKeys("_order");

    public static final ResourceItem nameTran = new GlobalLanguageKeys("_nameTran");

}
