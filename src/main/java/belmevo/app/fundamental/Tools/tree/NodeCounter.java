/*
 * Keeps counts per node, each reported by a named owner, over a tree loaded from an XML resource,
 * and totals a node together with its whole subtree. init parses the tree once and registers, on
 * each child, a listener that re-notifies its parent, so a setValue on one node notifies that
 * node's listeners and then, hop by hop, its ancestors' listeners. setValue can also store a
 * ValueProvider per owner, which replayValues polls later to rewrite the current values. getCount
 * reads the parsed nodes, so init must have succeeded before it is called.
 */
package belmevo.app.fundamental.Tools.tree;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import belmevo.app.fundamental.Tools.collection.SetMap;
import belmevo.app.fundamental.analytics.Logger;

/**
 * 计数树,
 */
public class NodeCounter {
    /**
     * Stays null until init gets a valid parse; a failed parse leaves it null, so a later init
     * call can retry.
     */
    private TreeParser treeParser;
    /**
     * Holds callers' listeners and the internal ones that forward a child's change to its parent,
     * both keyed by node name.
     */
    private final SetMap<String, Listener> listeners = new SetMap<>();
    /**
     * Node name to owner to the last non-null provider given to setValue; replayValues polls
     * these.
     */
    private final Map<String, Map<String, ValueProvider>> valueListeners = new HashMap<>();
    /**
     * Node name to owner to the last value set; one owner's new value replaces its old one rather
     * than adding to it.
     */
    private final Map<String, Map<String, Integer>> counts = new HashMap<>();
    public static final String TAG = "belmevo.app.fundamental.Tools.n.e";
    private final Context context;

    public NodeCounter(Context context) {
        this.context = context;
    }

    /**
     * @param xmlId 树xml的id
     */
    public void init(int xmlId) {
        // Guards against a second tree: once a valid parse is kept, later calls only log and
        // return.
        if (treeParser != null) {
            Logger.debug(TAG, "已初始化过");
            return;
        }
        TreeParser tempTreeParser = new TreeParser(context, xmlId);
        // On a failed parse nothing is kept and no listeners are registered.
        if (tempTreeParser.valid) {
            treeParser = tempTreeParser;
            for (Node2 node2 : tempTreeParser.nodes.values()) {
                registerListeners(node2);
            }
        }
    }

    /**
     * 注册孩子的数值改变监听
     */
    private void registerListeners(final Node2 node2) {
        // Each node gets one listener that announces the node's own name whenever any of its
        // children reports a change, which chains notifications up to the root.
        Listener listener = new Listener() {
            @Override
            public void onNodeChanged(String nodeName) {
                notifyListeners(node2.name);
            }
        };
        // A subtree node shared by several parents gets one such listener per parent, so its
        // changes reach every parent.
        for (Node2 child : node2.children) {
            listeners.addValue(child.name, listener);
        }
    }

    /**
     * 数量汇总
     */
    private int sumCounts(Node2 node2) {
        // 统计自身
        int sum = 0;
        // Adds every owner's value for this node. For example, owners {a: 2, b: 3} plus one child
        // whose total is 4 gives 9.
        Map<String, Integer> subCounts = counts.get(node2.name);
        if (subCounts != null) {
            for (Integer value : subCounts.values()) {
                if (value != null) {
                    sum += value;
                }
            }
        }
        // 统计孩子
        for (Node2 child : node2.children) {
            // Recurses into every child, so a shared subtree is counted once under each parent
            // that includes it.
            int childValue = sumCounts(child);
            sum += childValue;
        }
        return sum;
    }

    /**
     * 通知监听
     */
    private void notifyListeners(String nodeName) {
        // A node with no listeners, including a tree root nobody watches, is a no-op.
        Set<Listener> listenerSet = listeners.get(nodeName);
        if (listenerSet == null) {
            return;
        }
        for (Listener listener : listenerSet) {
            listener.onNodeChanged(nodeName);
        }
    }

    public void addListener(String nodeName, Listener listener) {
        listeners.addValue(nodeName, listener);
    }

    /**
     * 获取某个节点的数量
     */
    public int getCount(String nodeName) {
        Node2 node2 = treeParser.nodes.get(nodeName);
        // A name that is not in the parsed tree returns -1 rather than 0, so callers can tell a
        // missing node from an empty one.
        if (node2 == null) {
            Logger.debug(TAG, "未找到对应节点" + nodeName);
            //统计失败
            return -1;
        }
        return sumCounts(node2);
    }

    /**
     * 重放一帧
     */
    public void replayValues(String nodeName) {
        Map<String, ValueProvider> valueProviderMap = valueListeners.get(nodeName);
        if (valueProviderMap == null) {
            return;
        }
        // Reads a fresh value from each stored provider and writes it as that owner's current
        // value, which also fires the change notifications.
        for (String ownerName : valueProviderMap.keySet()) {
            ValueProvider valueProvider = valueProviderMap.get(ownerName);
            if (valueProvider != null) {
                // Passing null keeps the stored provider as it is, because setValue only records
                // non-null providers.
                setValue(nodeName, ownerName, valueProvider.getValue(), null);
            }
        }
    }

    public void removeListener(String nodeName, Listener listener) {
        listeners.removeValue(nodeName, listener);
    }

    /**
     * 给这个计数器设置一个值
     *
     * @param nodeName          节点名
     * @param statisticsOwner   值的所有者
     * @param valueDeterminator 返回同步最新值的提供器
     */
    public void setValue(String nodeName, String statisticsOwner, int value, ValueProvider valueDeterminator) {
        // Creates the owner map for a node on first use. Names need not exist in the parsed tree;
        // values for unknown names are stored, but getCount never reaches them.
        Map<String, Integer> subCounts = counts.get(nodeName);
        if (subCounts == null) {
            subCounts = new HashMap<>();
            counts.put(nodeName, subCounts);
        }
        //设置当前值
        subCounts.put(statisticsOwner, value);
        // Listeners fire after the new value is stored, so a getCount from inside a callback
        // already sees it.
        notifyListeners(nodeName);

        Map<String, ValueProvider> valueProviderMap = valueListeners.get(nodeName);
        if (valueProviderMap == null) {
            valueProviderMap = new HashMap<>();
            valueListeners.put(nodeName, valueProviderMap);
        }
        // A null provider leaves any earlier provider for this owner in place.
        if (valueDeterminator != null) {
            valueProviderMap.put(statisticsOwner, valueDeterminator);
        }
    }
}
