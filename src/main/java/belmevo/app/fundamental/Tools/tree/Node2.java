/*
 * Tree node holding its name, a parent link and a mutable child list, which parsing fills and
 * which several parents can share through subtrees.
 */
package belmevo.app.fundamental.Tools.tree;

import java.util.ArrayList;
import java.util.List;

class Node2 {
    final String name;
    final Node2 parent;
    final List<Node2> children = new ArrayList<>();

    Node2(String name, Node2 parent) {
        this.parent = parent;
        this.name = name;
    }
}
