/*
 * Provides keys for a version dialog: OK and cancel buttons, two dialog texts for an optional and
 * a required update, and a tip for being on the newest version. Each is a static final
 * ResourceItem, created once.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResV6APPVersion", folderName = "V6APPVersion")
public class V6AppVersionStrings extends ResourceItem {
	public V6AppVersionStrings(String value) {
		super(value);
	}

	public static final ResourceItem btnCancel = new V6AppVersionStrings("__btn_cancel");
	public static final ResourceItem btnOk = new V6AppVersionStrings("__btn_ok");
	public static final ResourceItem dlgContentCanUpdate = new V6AppVersionStrings("__dlgContent_canUpdate");
	public static final ResourceItem dlgContentMustUpdate = new V6AppVersionStrings("__dlgContent_mustUpdate");
	public static final ResourceItem tipsIsNewest = new V6AppVersionStrings("__tips_isNewest");
}
