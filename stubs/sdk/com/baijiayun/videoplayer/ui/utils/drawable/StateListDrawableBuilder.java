/*
 * Stand-in for the maker's player UI SDK: builds a StateListDrawable, the same builder as the live UI
 * base SDK's.
 */
package com.baijiayun.videoplayer.ui.utils.drawable;

public class StateListDrawableBuilder extends com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder {
}
