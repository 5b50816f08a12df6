/*
 * Abstract lazy-fragment base whose subclasses report an index tag, their scroll view height and
 * their content height.
 */
package com.baijiayun.sihaigongkao.fragment.expounding;

import com.bralabex.wheateandtest.frament.LazyFragment;

public abstract class ExpoundingContentBaseFragment extends LazyFragment {

    public abstract String getIndexTag();

    public abstract int getScrollViewHeight();

    public abstract int getContentHeight();
}
