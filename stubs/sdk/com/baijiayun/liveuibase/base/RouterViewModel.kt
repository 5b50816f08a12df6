/*
 * Stand-in for the maker's live UI base SDK: the view model a live-room screen shares with its
 * fragments (the room, and whether the local camera is shown), and how a fragment finds it.
 */
package com.baijiayun.liveuibase.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.context.LiveRoom

class RouterViewModel : ViewModel() {
    lateinit var liveRoom: LiveRoom
    val shouldAttachVideo = MutableLiveData<Boolean>()
}

/** The activity's RouterViewModel, or null while the fragment is not attached. */
fun getRouterViewModel(fragment: Fragment): RouterViewModel? {
    val activity = fragment.activity ?: return null
    return ViewModelProvider(activity)[RouterViewModel::class.java]
}
