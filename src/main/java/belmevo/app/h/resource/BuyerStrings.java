/*
 * Collects the buyer area's string keys as ResourceItem constants under one resource file and
 * folder. Keys follow a "__section_name" pattern, and each field name is its key in camel case, so
 * "__pageShipment_noNumber" becomes pageShipmentNoNumber. Every constant is static and final, so
 * it is created once when the class is first initialized, and each later access returns that same
 * object. The fields are typed as ResourceItem, so callers see only the base class.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResBuyer", folderName = "Buyer")
public class BuyerStrings extends ResourceItem {
	/**
	 * The constructor is public, so code outside this class can make more items of this class, and
	 * so under this annotation, beyond the constants declared below.
	 */
	public BuyerStrings(String value) {
		super(value);
	}

	/**
	 * Groups are ordered by section name, and keys within each group are ordered too, both
	 * case-insensitively alphabetical. That order shows where a new key should go.
	 */
	public static final ResourceItem gMasterCategory = new BuyerStrings("__gMaster_category");
	public static final ResourceItem gMasterMsgActivation = new BuyerStrings("__gMaster_msgActivation");
	public static final ResourceItem gMasterMsgArchived = new BuyerStrings("__gMaster_msgArchived");
	public static final ResourceItem gMasterMsgArchivedFirst = new BuyerStrings("__gMaster_msgArchivedFirst");
	public static final ResourceItem gMasterMsgDelete = new BuyerStrings("__gMaster_msgDelete");
	public static final ResourceItem gMasterSearchHint = new BuyerStrings("__gMaster_searchHint");
	/**
	 * The gridDetail keys fall into lab-prefixed and sTip-prefixed entries. The prefix is part of
	 * the key, so the field keeps it as Lab or STip after the section name.
	 */
	public static final ResourceItem gridDetailLabCreateTime = new BuyerStrings("__gridDetail_labCreateTime");
	public static final ResourceItem gridDetailLabDay = new BuyerStrings("__gridDetail_labDay");
	public static final ResourceItem gridDetailLabInvalid = new BuyerStrings("__gridDetail_labInvalid");
	public static final ResourceItem gridDetailLabTracking = new BuyerStrings("__gridDetail_labTracking");
	public static final ResourceItem gridDetailLabUpdateTime = new BuyerStrings("__gridDetail_labUpdateTime");
	public static final ResourceItem gridDetailSTipInvalidNumber = new BuyerStrings("__gridDetail_sTipInvalidNumber");
	public static final ResourceItem gridDetailSTipNeedParmMultiple = new BuyerStrings("__gridDetail_sTipNeedParmMultiple");
	public static final ResourceItem gridDetailSTipNotFound = new BuyerStrings("__gridDetail_sTipNotFound");
	public static final ResourceItem gridDetailSTipTracking = new BuyerStrings("__gridDetail_sTipTracking");
	/**
	 * In gShare, as in every key here, the section name sits between the leading "__" and the next
	 * underscore.
	 */
	public static final ResourceItem gShareOgDesc = new BuyerStrings("__gShare_ogDesc");
	public static final ResourceItem gShareOgTitle = new BuyerStrings("__gShare_ogTitle");
	public static final ResourceItem otherCategorySelection = new BuyerStrings("__other_categorySelection");
	public static final ResourceItem otherOrderInfoDesc = new BuyerStrings("__other_orderInfoDesc");
	/**
	 * The pageArchived, pageOverview and pageShipment sections each have their own nullDesc and
	 * seoTitle keys. The section part keeps them apart, so each needs its own constant.
	 */
	public static final ResourceItem pageArchivedChangeCarrierTips = new BuyerStrings("__pageArchived_changeCarrierTips");
	public static final ResourceItem pageArchivedNullDesc = new BuyerStrings("__pageArchived_nullDesc");
	public static final ResourceItem pageArchivedSeoTitle = new BuyerStrings("__pageArchived_seoTitle");
	public static final ResourceItem pageOverviewArchivedCountTitle = new BuyerStrings("__pageOverview_archivedCountTitle");
	public static final ResourceItem pageOverviewNullDesc = new BuyerStrings("__pageOverview_nullDesc");
	public static final ResourceItem pageOverviewSeoTitle = new BuyerStrings("__pageOverview_seoTitle");
	public static final ResourceItem pageOverviewShipmentCountTitle = new BuyerStrings("__pageOverview_shipmentCountTitle");
	public static final ResourceItem pageOverviewStatusCountDesc = new BuyerStrings("__pageOverview_statusCountDesc");
	public static final ResourceItem pageOverviewStatusCountTitle = new BuyerStrings("__pageOverview_statusCountTitle");
	public static final ResourceItem pageOverviewTipsFreeMember = new BuyerStrings("__pageOverview_tipsFreeMember");
	public static final ResourceItem pageSettingDelEmailComfirm = new BuyerStrings("__pageSetting_delEmailComfirm");
	public static final ResourceItem pageSettingHowToUse = new BuyerStrings("__pageSetting_howToUse");
	public static final ResourceItem pageSettingLabelAddEmail = new BuyerStrings("__pageSetting_labelAddEmail");
	/**
	 * labelAddEmailTips is its own key, not built from labelAddEmail, so the two constants are
	 * independent.
	 */
	public static final ResourceItem pageSettingLabelAddEmailTips = new BuyerStrings("__pageSetting_labelAddEmailTips");
	public static final ResourceItem pageSettingLimitEmail = new BuyerStrings("__pageSetting_limitEmail");
	public static final ResourceItem pageSettingLinkedTitle = new BuyerStrings("__pageSetting_linkedTitle");
	public static final ResourceItem pageSettingOtherTitle = new BuyerStrings("__pageSetting_otherTitle");
	public static final ResourceItem pageSettingPageDesc = new BuyerStrings("__pageSetting_pageDesc");
	public static final ResourceItem pageSettingPageTitle = new BuyerStrings("__pageSetting_pageTitle");
	public static final ResourceItem pageSettingSendCodeAgain = new BuyerStrings("__pageSetting_sendCodeAgain");
	/**
	 * The five groupUpdate keys differ only in a two-digit suffix, and the suffixes skip values.
	 * Each suffix in use therefore needs its own constant with exactly that text, because this
	 * class builds no key from a number.
	 */
	public static final ResourceItem pageShipmentGroupUpdate00 = new BuyerStrings("__pageShipment_groupUpdate00");
	public static final ResourceItem pageShipmentGroupUpdate01 = new BuyerStrings("__pageShipment_groupUpdate01");
	public static final ResourceItem pageShipmentGroupUpdate03 = new BuyerStrings("__pageShipment_groupUpdate03");
	public static final ResourceItem pageShipmentGroupUpdate07 = new BuyerStrings("__pageShipment_groupUpdate07");
	public static final ResourceItem pageShipmentGroupUpdate99 = new BuyerStrings("__pageShipment_groupUpdate99");
	public static final ResourceItem pageShipmentLinkedEmailTips = new BuyerStrings("__pageShipment_linkedEmailTips");
	public static final ResourceItem pageShipmentNoNumber = new BuyerStrings("__pageShipment_noNumber");
	public static final ResourceItem pageShipmentNotUpdatedBtnContinue = new BuyerStrings("__pageShipment_notUpdatedBtnContinue");
	public static final ResourceItem pageShipmentNotUpdatedTips = new BuyerStrings("__pageShipment_notUpdatedTips");
	public static final ResourceItem pageShipmentNullDesc = new BuyerStrings("__pageShipment_nullDesc");
	/**
	 * The two orderBy keys differ only in CreateTime versus UpdateTime, matching the labCreateTime
	 * and labUpdateTime pair in gridDetail.
	 */
	public static final ResourceItem pageShipmentOrderByCreateTime = new BuyerStrings("__pageShipment_orderByCreateTime");
	public static final ResourceItem pageShipmentOrderByUpdateTime = new BuyerStrings("__pageShipment_orderByUpdateTime");
	public static final ResourceItem pageShipmentOrderQuantityTips = new BuyerStrings("__pageShipment_orderQuantityTips");
	public static final ResourceItem pageShipmentSeoTitle = new BuyerStrings("__pageShipment_seoTitle");
}
