/*
 * Declares eight lookup keys for the resource the annotation names, grouped under btn, dlgContent
 * and tips plus two ungrouped keys. Each is built at class load as a ResourceItem.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResV6APPScan", folderName = "V6APPScan")
public class V6AppScanKeys extends ResourceItem {
    public V6AppScanKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem btnPhoto = new V6AppScanKeys("__btn_photo");

    /**
     * The string uses a lowercase f in "photoflash" while the field reads btnPhotoFlash. Keep the
     * string's casing, since it is the part the key carries.
     */
    public static final ResourceItem btnPhotoFlash = new V6AppScanKeys("__btn_photoflash");

    public static final ResourceItem dlgContentTitle = new V6AppScanKeys("__dlgContent_title");

    public static final ResourceItem tipsCameraAuthority = new V6AppScanKeys("__tips_cameraAuthority");

    public static final ResourceItem tipsImageNotFound = new V6AppScanKeys("__tips_imageNotFound");

    public static final ResourceItem tipsImageUnrecognized = new V6AppScanKeys("__tips_imageUnrecognized");

    public static final ResourceItem title = new V6AppScanKeys("__title");

    public static final ResourceItem uiContent = new V6AppScanKeys("__uiContent");
}
