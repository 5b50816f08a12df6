/*
 * A frame layout that inflates the view_player_loading layout into itself on construction, so
 * adding it to a hierarchy shows that layout without further calls.
 */
package com.baijiayun.sihaigongkao.ccvideo.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.baijiayun.sihaigongkao.R

class PlayerLoadingView@JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_player_loading, this, true)

    }
}
