/*
 * Ready-made HTML snippets, each an img tag whose src is "ic_drawable" followed by a drawable
 * resource id, then a non-breaking space. MyImageGetter strips that prefix and loads the id as a
 * local drawable.
 */
package com.bralabex.wheateandtest.htmlUtil;

import com.bralabex.wheateandtest.R;

public class HtmlTextConfig {
    public static final String danxuan = "<img src=ic_drawable" + R.drawable.img_danxuan_red + "  /> &nbsp;";
    public static final String duoxuan = "<img src=ic_drawable" + R.drawable.img_duoxuan_red + "  /> &nbsp;";
    public static final String budingxiang = "<img src=ic_drawable" + R.drawable.img_budingxiang_red + "  /> &nbsp;";
    public static final String renxuanqiyi = "<img src=ic_drawable" + R.drawable.img_renxuanqiyi_red + "  /> &nbsp;";
    public static final String fenxicailiao = "<img src=ic_drawable" + R.drawable.img_fenxicailiao_red + "  /> &nbsp;";
}
