package com.bralabex.wheateandtest.util;

import com.bralabex.wheateandtest.bean.NodeBean;

import java.util.List;

public class TreeUtils {
    /**
     * Opens or closes node in the shown list: opening puts its children right after it, closing
     * takes out every shown descendant (and closes them).
     */
    public static void filterNodeList(List<NodeBean> list, NodeBean node) {
        int index = list.indexOf(node);
        if (index < 0) {
            return;
        }
        if (node.isExpand()) {
            collapse(list, node);
        } else {
            list.addAll(index + 1, node.getChildren());
            node.setExpand(true);
        }
    }

    private static void collapse(List<NodeBean> list, NodeBean node) {
        for (NodeBean child : node.getChildren()) {
            if (child.isExpand()) {
                collapse(list, child);
            }
            list.remove(child);
        }
        node.setExpand(false);
    }
}
