/*
 * Holds resource keys as constants, each created as an instance of this class so that it carries
 * the ResourceFile annotation naming ResGWord in folder GlobalWord. Every key is written
 * "__group_name", and most field names join the group and the name in camel case. Groups run
 * alphabetically from carrierInfo to viewOfficialWebSite, and the entries inside each group are
 * alphabetical by name with case ignored. All of the constants are built in the written order the
 * first time this class is initialized, which happens after ResourceItem itself has been
 * initialized.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** 框架词汇*/
@ResourceFile(fileName = "ResGWord", folderName = "GlobalWord")
public class GlobalWords extends ResourceItem {

    /**
     * Passes the key unchanged to ResourceItem and adds no state of its own, so the subclass type
     * and its annotation are what separate an item here from one with the same key in another
     * class.
     */
    public GlobalWords(String key) {
        super(key);
    }

    /**
     * Groups with a single entry, such as carrierInfo and orderBy, still use the two-part key, so
     * their field names still join both parts.
     */
    public static final ResourceItem carrierInfoGetHostFailed = new GlobalWords("__carrierInfo_getHostFailed");

    /**
     * The four copyMsg keys differ only in the part after the second underscore; a sibling entry
     * is one more constant with the "__copyMsg_" prefix, placed at its sorted position.
     */
    public static final ResourceItem copyMsgFailure = new GlobalWords("__copyMsg_failure");

    public static final ResourceItem copyMsgNothing = new GlobalWords("__copyMsg_nothing");

    public static final ResourceItem copyMsgNumber = new GlobalWords("__copyMsg_number");

    public static final ResourceItem copyMsgSuccess = new GlobalWords("__copyMsg_success");

    public static final ResourceItem orderByText = new GlobalWords("__orderBy_text");

    /**
     * The other group begins here and is by far the largest. It stays alphabetical by name, so a
     * new entry belongs at its sorted place, not at the end of the group.
     */
    public static final ResourceItem otherActivated = new GlobalWords("__other_activated");

    public static final ResourceItem otherActivation = new GlobalWords("__other_activation");

    public static final ResourceItem otherAdd = new GlobalWords("__other_add");

    public static final ResourceItem otherAddLabel = new GlobalWords("__other_addLabel");

    /**
     * addLabel, addNumbers and addRemark follow add itself, because a name sorts directly after
     * any shorter name it starts with.
     */
    public static final ResourceItem otherAddNumbers = new GlobalWords("__other_addNumbers");

    public static final ResourceItem otherAddRemark = new GlobalWords("__other_addRemark");

    public static final ResourceItem otherAll = new GlobalWords("__other_all");

    public static final ResourceItem otherAnnouncement = new GlobalWords("__other_announcement");

    /**
     * otherApply and AdvancedFilterWords.actionsActionApply are separate items: they have
     * different keys and live in classes carrying different ResourceFile annotations.
     */
    public static final ResourceItem otherApply = new GlobalWords("__other_apply");

    public static final ResourceItem otherArchivation = new GlobalWords("__other_archivation");

    public static final ResourceItem otherArchived = new GlobalWords("__other_archived");

    public static final ResourceItem otherAssociatedPlatform = new GlobalWords("__other_associatedPlatform");

    public static final ResourceItem otherBarcode = new GlobalWords("__other_barcode");

    public static final ResourceItem otherCache = new GlobalWords("__other_cache");

    public static final ResourceItem otherClear = new GlobalWords("__other_clear");

    /**
     * The field and the key differ here, since the key ends in "clear2" and only that string
     * reaches ResourceItem. The entry sits between clear and clearAll because the digit 2 sorts
     * before any letter.
     */
    public static final ResourceItem otherClearAgain = new GlobalWords("__other_clear2");

    public static final ResourceItem otherClearAll = new GlobalWords("__other_clearAll");

    public static final ResourceItem otherClose = new GlobalWords("__other_close");

    public static final ResourceItem otherCommon = new GlobalWords("__other_common");

    public static final ResourceItem otherCommonCity = new GlobalWords("__other_commonCity");

    public static final ResourceItem otherCommonFunctions = new GlobalWords("__other_commonFunctions");

    /**
     * commonlyUsed sorts before commonProblems only when case is ignored: in lower case, "commonl"
     * comes before "commonp".
     */
    public static final ResourceItem otherCommonlyUsed = new GlobalWords("__other_commonlyUsed");

    public static final ResourceItem otherCommonProblems = new GlobalWords("__other_commonProblems");

    public static final ResourceItem otherComplete = new GlobalWords("__other_complete");

    public static final ResourceItem otherCompress = new GlobalWords("__other_compress");

    public static final ResourceItem otherConfirm = new GlobalWords("__other_confirm");

    public static final ResourceItem otherContactNumber = new GlobalWords("__other_contactNumber");

    public static final ResourceItem otherContinue = new GlobalWords("__other_continue");

    public static final ResourceItem otherCopy = new GlobalWords("__other_copy");

    public static final ResourceItem otherCurrent = new GlobalWords("__other_current");

    public static final ResourceItem otherCustom = new GlobalWords("__other_custom");

    public static final ResourceItem otherCustomization = new GlobalWords("__other_customization");

    public static final ResourceItem otherDataStatistics = new GlobalWords("__other_dataStatistics");

    public static final ResourceItem otherDefault = new GlobalWords("__other_default");

    public static final ResourceItem otherDelete = new GlobalWords("__other_delete");

    public static final ResourceItem otherDisabled = new GlobalWords("__other_disabled");

    public static final ResourceItem otherEdit = new GlobalWords("__other_edit");

    /**
     * editNumbers and editRemark mirror addNumbers and addRemark, but each is its own key.
     */
    public static final ResourceItem otherEditNumbers = new GlobalWords("__other_editNumbers");

    public static final ResourceItem otherEditRemark = new GlobalWords("__other_editRemark");

    public static final ResourceItem otherEnabled = new GlobalWords("__other_enabled");

    public static final ResourceItem otherExpand = new GlobalWords("__other_expand");

    public static final ResourceItem otherExport = new GlobalWords("__other_export");

    public static final ResourceItem otherFavorite = new GlobalWords("__other_favorite");

    public static final ResourceItem otherFavoriteCancel = new GlobalWords("__other_favoriteCancel");

    public static final ResourceItem otherFeatures = new GlobalWords("__other_features");

    /**
     * filterNumber sorts before filters because, after the shared "filter", n comes before s; the
     * two keys are unrelated strings.
     */
    public static final ResourceItem otherFilterNumber = new GlobalWords("__other_filterNumber");

    public static final ResourceItem otherFilters = new GlobalWords("__other_filters");

    public static final ResourceItem otherFreeTrial = new GlobalWords("__other_freeTrial");

    public static final ResourceItem otherGlobalPostal = new GlobalWords("__other_globalPostal");

    public static final ResourceItem otherHelp = new GlobalWords("__other_help");

    public static final ResourceItem otherHome = new GlobalWords("__other_home");

    public static final ResourceItem otherImmediately = new GlobalWords("__other_immediately");

    public static final ResourceItem otherImport = new GlobalWords("__other_import");

    public static final ResourceItem otherJoinFree = new GlobalWords("__other_joinFree");

    public static final ResourceItem otherLoadMore = new GlobalWords("__other_loadMore");

    /**
     * mailbox comes before mailPreview because, with case ignored, b sorts before p. A
     * case-sensitive sort would put the capital P first.
     */
    public static final ResourceItem otherMailbox = new GlobalWords("__other_mailbox");

    public static final ResourceItem otherMailPreview = new GlobalWords("__other_mailPreview");

    public static final ResourceItem otherManual = new GlobalWords("__other_manual");

    public static final ResourceItem otherMaxSelectCount = new GlobalWords("__other_maxSelectCount");

    public static final ResourceItem otherModify = new GlobalWords("__other_modify");

    public static final ResourceItem otherMore = new GlobalWords("__other_more");

    public static final ResourceItem otherNameAndSurname = new GlobalWords("__other_nameAndSurname");

    public static final ResourceItem otherNationWide = new GlobalWords("__other_nationWide");

    public static final ResourceItem otherNextStep = new GlobalWords("__other_nextStep");

    /**
     * This entry and otherMsgNoData share the name noData but belong to different groups, so their
     * keys, "__other_noData" and "__otherMsg_noData", are distinct.
     */
    public static final ResourceItem otherNoData = new GlobalWords("__other_noData");

    /**
     * nothingSelected comes before noTrackingNumber because, with case ignored, "noth" sorts
     * before "notr".
     */
    public static final ResourceItem otherNothingSelected = new GlobalWords("__other_nothingSelected");

    public static final ResourceItem otherNoTrackingNumber = new GlobalWords("__other_noTrackingNumber");

    /**
     * open comes before operation because, after "ope", n sorts before r. The key
     * "__other_optionl" follows both because "opt" sorts after "ope".
     */
    public static final ResourceItem otherOpen = new GlobalWords("__other_open");

    public static final ResourceItem otherOperation = new GlobalWords("__other_operation");

    /**
     * The key reads "__other_optionl" while the field reads otherOptional. Only the key string
     * reaches ResourceItem, so changing the key, not the field, is what changes the entry.
     */
    public static final ResourceItem otherOptional = new GlobalWords("__other_optionl");

    /**
     * otherOther joins the group other with the name other. otherOtherExpress follows it because
     * "other" is a prefix of "otherExpress".
     */
    public static final ResourceItem otherOther = new GlobalWords("__other_other");

    public static final ResourceItem otherOtherExpress = new GlobalWords("__other_otherExpress");

    /**
     * The password entries run password, passwordConfirm, passwordNew, passwordNewConfirm and
     * passwordOld, with each longer name sorting right after its prefix.
     */
    public static final ResourceItem otherPassword = new GlobalWords("__other_password");

    public static final ResourceItem otherPasswordConfirm = new GlobalWords("__other_passwordConfirm");

    public static final ResourceItem otherPasswordNew = new GlobalWords("__other_passwordNew");

    public static final ResourceItem otherPasswordNewConfirm = new GlobalWords("__other_passwordNewConfirm");

    public static final ResourceItem otherPasswordOld = new GlobalWords("__other_passwordOld");

    public static final ResourceItem otherPreview = new GlobalWords("__other_preview");

    public static final ResourceItem otherPublish = new GlobalWords("__other_publish");

    public static final ResourceItem otherPush = new GlobalWords("__other_push");

    /**
     * qqGroupService comes before qrcode because q sorts before r at the second letter.
     */
    public static final ResourceItem otherQqGroupService = new GlobalWords("__other_qqGroupService");

    public static final ResourceItem otherQrcode = new GlobalWords("__other_qrcode");

    public static final ResourceItem otherRateUs = new GlobalWords("__other_rateUs");

    public static final ResourceItem otherRefresh = new GlobalWords("__other_refresh");

    public static final ResourceItem otherRemark = new GlobalWords("__other_remark");

    public static final ResourceItem otherReportProblem = new GlobalWords("__other_reportProblem");

    public static final ResourceItem otherRequired = new GlobalWords("__other_required");

    public static final ResourceItem otherRequiredOne = new GlobalWords("__other_requiredOne");

    public static final ResourceItem otherReset = new GlobalWords("__other_reset");

    public static final ResourceItem otherReturn = new GlobalWords("__other_return");

    public static final ResourceItem otherSample = new GlobalWords("__other_sample");

    public static final ResourceItem otherSave = new GlobalWords("__other_save");

    public static final ResourceItem otherSearch = new GlobalWords("__other_search");

    public static final ResourceItem otherSelectAll = new GlobalWords("__other_selectAll");

    public static final ResourceItem otherSelectInverse = new GlobalWords("__other_selectInverse");

    public static final ResourceItem otherSelectNone = new GlobalWords("__other_selectNone");

    public static final ResourceItem otherSelectTime = new GlobalWords("__other_selectTime");

    /**
     * send sorts after selectTime because "sen" comes after "sel", which keeps the select entries
     * together.
     */
    public static final ResourceItem otherSend = new GlobalWords("__other_send");

    public static final ResourceItem otherSettingGuidelines = new GlobalWords("__other_settingGuidelines");

    public static final ResourceItem otherSettings = new GlobalWords("__other_settings");

    public static final ResourceItem otherShipments = new GlobalWords("__other_shipments");

    /**
     * shipments comes before shippingTips because, after "ship", m sorts before p.
     */
    public static final ResourceItem otherShippingTips = new GlobalWords("__other_shippingTips");

    public static final ResourceItem otherSubmit = new GlobalWords("__other_submit");

    public static final ResourceItem otherSuggestionFeedback = new GlobalWords("__other_suggestionFeedback");

    public static final ResourceItem otherSupport = new GlobalWords("__other_support");

    public static final ResourceItem otherSwitch = new GlobalWords("__other_switch");

    public static final ResourceItem otherToTop = new GlobalWords("__other_toTop");

    public static final ResourceItem otherTrack = new GlobalWords("__other_track");

    public static final ResourceItem otherUiLanguage = new GlobalWords("__other_uiLanguage");

    public static final ResourceItem otherUnfilled = new GlobalWords("__other_unfilled");

    public static final ResourceItem otherUnknown = new GlobalWords("__other_unknown");

    public static final ResourceItem otherUpgradeNow = new GlobalWords("__other_upgradeNow");

    public static final ResourceItem otherUploadFile = new GlobalWords("__other_uploadFile");

    public static final ResourceItem otherVerificationCode = new GlobalWords("__other_verificationCode");

    /**
     * verificationCode comes before version because, with case ignored, "veri" sorts before
     * "vers".
     */
    public static final ResourceItem otherVersion = new GlobalWords("__other_version");

    public static final ResourceItem otherViewAll = new GlobalWords("__other_viewAll");

    public static final ResourceItem otherViewDetails = new GlobalWords("__other_viewDetails");

    public static final ResourceItem otherViewMore = new GlobalWords("__other_viewMore");

    public static final ResourceItem otherWorldWide = new GlobalWords("__other_worldWide");

    /**
     * The otherMsg group starts here. It sorts after other because "other" is a prefix of
     * "otherMsg", and its keys use the group name otherMsg in full.
     */
    public static final ResourceItem otherMsgFoundFormat = new GlobalWords("__otherMsg_foundFormat");

    public static final ResourceItem otherMsgNoData = new GlobalWords("__otherMsg_noData");

    public static final ResourceItem otherMsgNotFound = new GlobalWords("__otherMsg_notFound");

    public static final ResourceItem otherMsgOperationDone = new GlobalWords("__otherMsg_operationDone");

    public static final ResourceItem otherMsgSearchNum = new GlobalWords("__otherMsg_searchNum");

    /**
     * Field names in the price group keep the group prefix even when the name repeats it, so
     * "__price_price" gives pricePrice.
     */
    public static final ResourceItem priceBuyNow = new GlobalWords("__price_buyNow");

    public static final ResourceItem priceExpireTime = new GlobalWords("__price_expireTime");

    public static final ResourceItem priceFreePrice = new GlobalWords("__price_freePrice");

    public static final ResourceItem pricePrice = new GlobalWords("__price_price");

    public static final ResourceItem priceRenewalFee = new GlobalWords("__price_renewalFee");

    public static final ResourceItem priceUserLevel = new GlobalWords("__price_userLevel");

    public static final ResourceItem privacyAgree = new GlobalWords("__privacy_agree");

    public static final ResourceItem privacyDesc = new GlobalWords("__privacy_desc");

    /**
     * stateFor17, stateFor17Country and stateFor17Format are three separate group names, and the
     * field joins group and name, so "__stateFor17Country_destTitle" gives
     * stateFor17CountryDestTitle.
     */
    public static final ResourceItem stateFor17AddedTimeFull = new GlobalWords("__stateFor17_addedTimeFull");

    public static final ResourceItem stateFor17Carrier = new GlobalWords("__stateFor17_carrier");

    public static final ResourceItem stateFor17Country = new GlobalWords("__stateFor17_country");

    /**
     * createdTime and createdTimeFull are separate keys; the Full suffix makes a different string,
     * and the longer one sorts right after the shorter.
     */
    public static final ResourceItem stateFor17CreatedTime = new GlobalWords("__stateFor17_createdTime");

    public static final ResourceItem stateFor17CreatedTimeFull = new GlobalWords("__stateFor17_createdTimeFull");

    public static final ResourceItem stateFor17Details = new GlobalWords("__stateFor17_details");

    public static final ResourceItem stateFor17Event = new GlobalWords("__stateFor17_event");

    public static final ResourceItem stateFor17InfoState = new GlobalWords("__stateFor17_infoState");

    public static final ResourceItem stateFor17LastEvent = new GlobalWords("__stateFor17_lastEvent");

    public static final ResourceItem stateFor17Number = new GlobalWords("__stateFor17_number");

    public static final ResourceItem stateFor17PackageInfo = new GlobalWords("__stateFor17_packageInfo");

    public static final ResourceItem stateFor17PackageState = new GlobalWords("__stateFor17_packageState");

    /**
     * tracking comes before trackState because, with case ignored, i sorts before s.
     */
    public static final ResourceItem stateFor17Tracking = new GlobalWords("__stateFor17_tracking");

    public static final ResourceItem stateFor17TrackState = new GlobalWords("__stateFor17_trackState");

    public static final ResourceItem stateFor17UpdatedTime = new GlobalWords("__stateFor17_updatedTime");

    public static final ResourceItem stateFor17UpdatedTimeFull = new GlobalWords("__stateFor17_updatedTimeFull");

    /**
     * The stateFor17Country names pair dest and origin with CarrierTitle, SimpleTitle and Title,
     * which makes six keys in all.
     */
    public static final ResourceItem stateFor17CountryDestCarrierTitle = new GlobalWords("__stateFor17Country_destCarrierTitle");

    public static final ResourceItem stateFor17CountryDestSimpleTitle = new GlobalWords("__stateFor17Country_destSimpleTitle");

    public static final ResourceItem stateFor17CountryDestTitle = new GlobalWords("__stateFor17Country_destTitle");

    public static final ResourceItem stateFor17CountryOriginCarrierTitle = new GlobalWords("__stateFor17Country_originCarrierTitle");

    public static final ResourceItem stateFor17CountryOriginSimpleTitle = new GlobalWords("__stateFor17Country_originSimpleTitle");

    public static final ResourceItem stateFor17CountryOriginTitle = new GlobalWords("__stateFor17Country_originTitle");

    /**
     * Here the field drops the repeated word: "__stateFor17Format_formatCacheTime" gives
     * stateFor17FormatCacheTime, while the price group keeps its repeat, as in pricePrice. The key
     * string is what reaches ResourceItem either way.
     */
    public static final ResourceItem stateFor17FormatCacheTime = new GlobalWords("__stateFor17Format_formatCacheTime");

    public static final ResourceItem stateFor17FormatConsuming = new GlobalWords("__stateFor17Format_formatConsuming");

    public static final ResourceItem stateFor17FormatDays = new GlobalWords("__stateFor17Format_formatDays");

    public static final ResourceItem stateFor17FormatSecond = new GlobalWords("__stateFor17Format_formatSecond");

    public static final ResourceItem stateFor17FormatLastDays = new GlobalWords("__stateFor17Format_lastDays");

    public static final ResourceItem stateFor17FormatMonth = new GlobalWords("__stateFor17Format_month");

    public static final ResourceItem stateFor17FormatPagination = new GlobalWords("__stateFor17Format_pagination");

    /**
     * trackSupport and viewOfficialWebSite hold no and yes entries. viewOfficialWebSite adds a
     * Tips variant of each, and each variant sorts right after its base name.
     */
    public static final ResourceItem trackSupportNo = new GlobalWords("__trackSupport_no");

    public static final ResourceItem trackSupportYes = new GlobalWords("__trackSupport_yes");

    public static final ResourceItem viewOfficialWebSiteNo = new GlobalWords("__viewOfficialWebSite_no");

    public static final ResourceItem viewOfficialWebSiteNoTips = new GlobalWords("__viewOfficialWebSite_noTips");

    public static final ResourceItem viewOfficialWebSiteYes = new GlobalWords("__viewOfficialWebSite_yes");

    /**
     * This entry closes the alphabetical run of groups, so a new group that sorts after
     * viewOfficialWebSite goes below it.
     */
    public static final ResourceItem viewOfficialWebSiteYesTips = new GlobalWords("__viewOfficialWebSite_yesTips");
}
