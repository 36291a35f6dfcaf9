/*
 * Provides seven text keys for a feedback form. The constants are typed as ResourceItem but built
 * as this subclass, so each value's runtime class still carries the annotation below.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Sets the resource file and folder for these keys. The two problem-detail keys carry the same
 * text in their comments, yet they stay separate entries with different key strings.
 */
@ResourceFile(fileName = "ResAppTrackPTrackFeedback", folderName = "V2/App/AppTrack/AppTrackPTrackFeedback")
public class AppTrackFeedbackRes extends ResourceItem {
	/**
	 * Callers pass the full key, prefix included, as the constants below do.
	 */
	public AppTrackFeedbackRes(String key)
	{
		// No checks on the key happen here.
		super(key);
	}

	/**请详细描述反馈的内容，或是提供出问题的单号*/
	public static final ResourceItem listProblemDetailPlaceholder = new AppTrackFeedbackRes( "__list_problemDetailPlaceholder");

	/**请详细描述反馈的内容，或是提供出问题的单号*/
	public static final ResourceItem listProblemDetailTitle = new AppTrackFeedbackRes( "__list_problemDetailTitle");

	/**请选择问题类型*/
	public static final ResourceItem listProblemTypePlaceholder = new AppTrackFeedbackRes( "__list_problemTypePlaceholder");

	/**问题类型*/
	public static final ResourceItem listProblemTypeTitle = new AppTrackFeedbackRes( "__list_problemTypeTitle");

	/**提交*/
	public static final ResourceItem listSubmit = new AppTrackFeedbackRes( "__list_submit");

	/**描述信息将有助于我们解决问题，感谢支持*/
	public static final ResourceItem listSubTitle = new AppTrackFeedbackRes( "__list_subTitle");

	/**问题反馈*/
	public static final ResourceItem listTitle = new AppTrackFeedbackRes( "__list_title");

}
