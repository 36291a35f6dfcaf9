/*
 * Declares lookup keys for the resource the annotation names: one button key and eight uiContent
 * keys. Each is built once at class load from its double-underscore string.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResV6APPSplash", folderName = "V6APPSplash")
public class V6AppSplashKeys extends ResourceItem {
    public V6AppSplashKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem btnOk = new V6AppSplashKeys("__btn_ok");

    /**
     * The uiContent keys come in pairs, _1 and _2, for each of I1 through I4. Dropping the
     * underscores turns "__uiContent_I1_1" into the field uiContentI11.
     */
    public static final ResourceItem uiContentI11 = new V6AppSplashKeys("__uiContent_I1_1");

    public static final ResourceItem uiContentI12 = new V6AppSplashKeys("__uiContent_I1_2");

    public static final ResourceItem uiContentI21 = new V6AppSplashKeys("__uiContent_I2_1");

    public static final ResourceItem uiContentI22 = new V6AppSplashKeys("__uiContent_I2_2");

    public static final ResourceItem uiContentI31 = new V6AppSplashKeys("__uiContent_I3_1");

    public static final ResourceItem uiContentI32 = new V6AppSplashKeys("__uiContent_I3_2");

    public static final ResourceItem uiContentI41 = new V6AppSplashKeys("__uiContent_I4_1");

    public static final ResourceItem uiContentI42 = new V6AppSplashKeys("__uiContent_I4_2");
}
