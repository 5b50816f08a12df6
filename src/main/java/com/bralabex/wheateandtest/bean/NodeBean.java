package com.bralabex.wheateandtest.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a knowledge-point tree shown as a list: a new node joins its parent's children, its
 * depth is one more than the parent's, and it starts collapsed.
 */
public class NodeBean {
    private final NodeBean parent;
    private final ClassIfBean classIfBean;
    private final List<NodeBean> children = new ArrayList<>();
    private final int deepLevel;
    private boolean expand;

    public NodeBean(NodeBean parent, ClassIfBean classIfBean) {
        this.parent = parent;
        this.classIfBean = classIfBean;
        this.deepLevel = parent == null ? 0 : parent.deepLevel + 1;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public ClassIfBean getClassIfBean() {
        return classIfBean;
    }

    public List<NodeBean> getChildren() {
        return children;
    }

    public int getChildCount() {
        return children.size();
    }

    public int getDeepLevel() {
        return deepLevel;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
