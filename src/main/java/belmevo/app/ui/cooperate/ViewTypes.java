package belmevo.app.ui.cooperate;

/**
 * The layouts of the Petal search page and of the Petal module in the search results; each one is
 * also the view type of its items in the module's list.
 */
public final class ViewTypes {
    private ViewTypes() {}

    /** The page's app bar (AppBarBinding). */
    public static final int toolbar = R.layout.appbar_common_outline;
    /** The page's web view with its back/forward bar (CooperateSearchBinding). */
    public static final int petalSearchContent = R.layout.page_petal_search;
    /** The module's title row (takes BindingIds.title). */
    public static final int moduleTitle = R.layout.item_yq_search_module_title;
    /** The Petal card (CardBinding). */
    public static final int petalCard = R.layout.view_cooperate_search_petal_card;
    /** The blank row after the module (takes BindingIds.height). */
    public static final int spacer = R.layout.item_common_extra_margin;
    /** One suggestion in the card's list (takes CooperateActions.keyword and clickListener). */
    public static final int recommendItem = R.layout.item_cooperate_search_petal_associate;
}
