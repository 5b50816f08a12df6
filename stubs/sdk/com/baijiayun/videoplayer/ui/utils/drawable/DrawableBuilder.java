/*
 * Stand-in for the maker's player UI SDK: builds a GradientDrawable, the same builder as the live UI
 * base SDK's.
 */
package com.baijiayun.videoplayer.ui.utils.drawable;

public class DrawableBuilder extends com.baijiayun.liveuibase.utils.drawable.DrawableBuilder {
}
