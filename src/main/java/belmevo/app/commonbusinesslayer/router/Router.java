package belmevo.app.commonbusinesslayer.router;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext2;

/**
 * 外部url到内部业务逻辑的路由
 * 将外部的web url按路由表转换为内部url
 */
public class Router {
    private static final String TAG = "belmevo.app.commonbusinesslayer.e.a";

    private UrlPathResolver preprocessor = new UrlPathResolver();

    private Map<String, String> rules = new HashMap<>();

    public Router(){
        this("router_rule.xml");
    }

    public Router(String ruleFileName) {
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(AppContext2.getContext().getAssets().open(ruleFileName));
        } catch (ParserConfigurationException | SAXException | IOException e) {
            Logger.warn(TAG, "解析路由文件出错 :" + e);
            // Returning here leaves rules empty. The router is still usable, but every lookup
            // misses and route passes URLs through.
            return;
        }

        Element root = doc.getDocumentElement();

        NodeList items = root.getElementsByTagName("item");

        int size = items.getLength();

        for (int i = 0; i < size; i++) {
            Node item = items.item(i);
            NamedNodeMap nodeAttrs = item.getAttributes();

            // Each item needs both attributes. A later item with the same lowercased webUrl
            // replaces an earlier one in the map.
            String webUrl = nodeAttrs.getNamedItem("webUrl").getTextContent().toLowerCase(Locale.ENGLISH);
            String appUrl = nodeAttrs.getNamedItem("appUrl").getTextContent();

            rules.put(webUrl, appUrl);
        }

        Logger.info(TAG, "加载路由转换成功,转换表:%S", rules);
    }

    /**
     * 将外部的web url映射到内部url
     *
     * @param url 外部的url字符串
     * @return 映射后的内部url, 无法映射时返回null
     */
    public String mapToAppUrl(String url) {

        if (TextUtils.isEmpty(url)) {
            Logger.warn(TAG, "传入空URL");
            return null;
        }

        String trailingArgStr = "";
        String trailingArgIndicator = url.contains("?")?"?":url.contains("#")?"#":"";

        String baseUrl = url;
        if (!TextUtils.isEmpty(trailingArgIndicator)) {
            int idx = url.lastIndexOf(trailingArgIndicator);
            trailingArgStr = url.substring(idx, url.length());
            baseUrl = url.substring(0, idx);
        }

        baseUrl = baseUrl.toLowerCase(Locale.ENGLISH);

        // https链接统一替换成http后再查路由表
        if(baseUrl.startsWith("https://")){
            baseUrl = baseUrl.replaceFirst("https://","http://");
        }

        // The base is empty when the last split character sits at index 0, as in "?x=1".
        if (TextUtils.isEmpty(baseUrl)) {
            Logger.warn(TAG, "无法解析URL,%s", url);
            return null;
        }

        String pegUrl = rules.get(baseUrl);

        if (pegUrl == null) {
            Logger.warn(TAG, "路由解析失败,%s", url);
            return null;
        }

        // The suffix keeps its original case, since only the base was lowercased.
        return  pegUrl + trailingArgStr;
    }

    /**
     * 执行url路由逻辑
     * @param url 原url
     * @return 转换后的url
     */
    public String route(String url) {
        // 去除路径前缀
        url = preprocessor.stripPathPrefix(url);

        if(TextUtils.isEmpty(url)){
            return url;
        }

        String targetUrl = null;

        // 如果是内部url直接返回转换后的原url
        if(!url.startsWith("belmevo://")){
            targetUrl = mapToAppUrl(url);
        }

        // A null or empty target means no mapping was applied, so route falls back to the
        // locale-stripped URL instead of returning null.
        if(TextUtils.isEmpty(targetUrl)){
            return url;
        }

        Logger.info(TAG,"解析到内部链接,原:%s,目标链接:%s", url, targetUrl);

        return targetUrl;
    }

}
