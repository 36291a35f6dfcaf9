/*
 * Holds seven field keys for express groups: a hide flag, sort order, URL path, nav title, and
 * three SEO fields for title, description and keywords.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the file and folder for group fields.
 */
@ResourceFile(fileName = "ResGExpressGroup", folderName = "GlobalExpressGroup")
public class GlobalExpressGroupRes extends ResourceItem {
	/**
	 * Every field key here starts with a single underscore.
	 */
	public GlobalExpressGroupRes(String key)
	{
		// Forwards the key.
		super(key);
	}

	/**隐藏不可选择*/
	public static final ResourceItem hideSelect = new GlobalExpressGroupRes( "_hideSelect");

	/**排序*/
	public static final ResourceItem order = new GlobalExpressGroupRes( "_order");

	/**路由&quot;,&quot;快递前缀*/
	public static final ResourceItem urlPath = new GlobalExpressGroupRes( "_urlPath");

	/**分组导航栏标题*/
	public static final ResourceItem navTitle = new GlobalExpressGroupRes( "_navTitle");

	/**SEO描述*/
	public static final ResourceItem seoDesc = new GlobalExpressGroupRes( "_seoDesc");

	/**SEO关键词*/
	public static final ResourceItem seoKeyword = new GlobalExpressGroupRes( "_seoKeyword");

	/**SEO标题*/
	public static final ResourceItem seoTitle = new GlobalExpressGroupRes( "_seoTitle");

}
