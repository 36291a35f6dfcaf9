/*
 * Builds a name-indexed node map from an XML resource whose root Trees element holds Tree elements
 * with nested Node elements. A Tree or Node takes its name from its name attribute, and a SubTree
 * element attaches an already parsed node by name. The constructor runs the recursive parse, then
 * records whether it finished without an IO or XML error; NodeCounter only keeps parsers whose
 * valid flag is set.
 */
package belmevo.app.fundamental.Tools.tree;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import belmevo.app.fundamental.analytics.Logger;

class TreeParser {
    public static final String TAG = "belmevo.app.fundamental.Tools.n.d";
    /**
     * Each parsed node keyed by its name; a repeated name replaces the earlier map entry, but the
     * earlier node stays in its parent's child list.
     */
    final Map<String, Node2> nodes = new HashMap<>();
    /**
     * False when parsing threw; the node map may then hold a partial tree.
     */
    final boolean valid;

    /**
     * 解析xml的树定义
     *
     * @param xmlId   资源id
     */
    TreeParser(Context context, int xmlId) {
        XmlResourceParser xmlResourceParser = context.getResources().getXml(xmlId);
        boolean valid = true;
        try {
            parseTrees(xmlResourceParser);
        } catch (IOException | XmlPullParserException e) {
            Logger.debug(TAG, "XML解析失败" + e);
            valid = false;
        }
        // The resource parser is closed both after a successful parse and after a caught failure.
        xmlResourceParser.close();
        this.valid = valid;
    }

    /**
     * Scans the attributes from last to first and returns the value of the first one named name
     * that it finds. If there is none, it logs and returns an empty name.
     */
    private String readName(XmlResourceParser xmlResourceParser) {
        int attributeCount = xmlResourceParser.getAttributeCount();
        for (int attributeIndex = attributeCount - 1; attributeIndex >= 0; attributeIndex--) {
            if (xmlResourceParser.getAttributeName(attributeIndex).equals("name")) {
                return xmlResourceParser.getAttributeValue(attributeIndex);
            }
        }
        Logger.debug(TAG, "节点无名称");
        return "";
    }

    /**
     * Skips the document start and parses a Trees element; any other event (text, an end tag or
     * the document end) stops the loop.
     */
    private void parseTrees(XmlResourceParser xmlResourceParser) throws IOException, XmlPullParserException {
        while (true)
            switch (xmlResourceParser.next()) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    if ("Trees".equals(xmlResourceParser.getName()))
                        parseTree(xmlResourceParser);
                    break;
                default:
                    return;
            }
    }

    /**
     * Creates a node, links it under its parent when there is one, and indexes it by name before
     * reading its body. Nested Node or Tree tags recurse. Each recursive call consumes its own
     * closing tag, so this loop returns only at its own end tag.
     */
    private void parseNode(Node2 node2, XmlResourceParser xmlResourceParser) throws IOException, XmlPullParserException {
        String nodeName = readName(xmlResourceParser);
        Node2 curNode = new Node2(nodeName, node2);
        if (node2 != null)
            node2.children.add(curNode);
        nodes.put(nodeName, curNode);
        while (true)
            switch (xmlResourceParser.next()) {
                case XmlPullParser.START_TAG:
                    String name = xmlResourceParser.getName();
                    if ("Node".equals(name) || "Tree".equals(name)) {
                        parseNode(curNode, xmlResourceParser);
                    } else if (name.equals("SubTree")) {
                        String subTreeName = readName(xmlResourceParser);
                        Node2 subTree = nodes.get(subTreeName);
                        if (subTree == null) {
                            Logger.debug(TAG, "子树必须先初始化");
                            break;
                        }
                        curNode.children.add(subTree);
                    }
                    break;
                // End tags other than Node or Tree, such as the one closing a SubTree, are
                // ignored.
                case XmlPullParser.END_TAG:
                    String endTagName = xmlResourceParser.getName();
                    if ("Node".equals(endTagName) || "Tree".equals(endTagName)) {
                        return;
                    }
                    break;
            }
    }

    /**
     * Each Tree directly inside Trees becomes a root with no parent, and the closing Trees tag
     * ends the loop.
     */
    private void parseTree(XmlResourceParser xmlResourceParser) throws IOException, XmlPullParserException {
        while (true)
            switch (xmlResourceParser.next()) {
                case XmlPullParser.START_TAG:
                    if ("Tree".equals(xmlResourceParser.getName())) {
                        parseNode(null, xmlResourceParser);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if ("Trees".equals(xmlResourceParser.getName()))
                        return;
                    break;
            }
    }
}
