/*
 * Fixed page addresses for the web view, each held by one constant and read through getUrl.
 * ACCOUNT and HOME share one address, and so do ORDER and USER_CENTER. DHLWebViewClient uses ORDER
 * as the page to return to after a QR link is handed off.
 */
package belmevo.app.ui.user.page.dhl.binding;

public enum  DHLUrl {
    /**
     *订单页链接
     */
    ORDER("http://dhlglobalbuy.com/home/user#/"),
    /**
     *集运页
     */
    WAREHOUSE("http://dhlglobalbuy.com/home/user#/warehouse/"),
    /**
     *账户页
     */
    ACCOUNT("http://dhlglobalbuy.com/#/"),
    /**
     *首页
     */
    HOME("http://dhlglobalbuy.com/#/"),
    /**
     *产品介绍
     */
    INTRODUCTION("http://dhlglobalbuy.com/#/intro/"),
    /**
     *报价
     */
    PRICE("http://dhlglobalbuy.com/#/price/"),
    /**
     *通知公告
     */
    NOTICE("http://dhlglobalbuy.com/#/notice/"),
    /**
     *帮助中心
     */
    HELP("http://dhlglobalbuy.com/#/help/guide/"),
    USER_CENTER("http://dhlglobalbuy.com/home/user#/");

    private final String url;

    DHLUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
