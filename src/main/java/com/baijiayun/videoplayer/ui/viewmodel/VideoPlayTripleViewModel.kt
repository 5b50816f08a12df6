/*
 * Connects an IBJYVideoPlayer to LiveData. It publishes each loaded video's tripartite screen data
 * with the text entries sorted by time. It also publishes the current play position, taken from
 * both playback progress and finished seeks. subscribe stores the player, so seek does nothing
 * until subscribe has run.
 */
package com.baijiayun.videoplayer.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baijiayun.playback.util.LPRxUtils
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.bean.TripartiteScreen
import com.baijiayun.videoplayer.bean.VideoItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class VideoPlayTripleViewModel : ViewModel() {
    private var subscriptionOfVideoInfo: Disposable? = null
    val tripartiteScreenLiveData = MutableLiveData<TripartiteScreen>()
    val playingTimeLiveData = MutableLiveData<Int>()
    private var bjyVideoPlayer: IBJYVideoPlayer? = null

    fun subscribe(bjyVideoPlayer: IBJYVideoPlayer) {
        this.bjyVideoPlayer = bjyVideoPlayer
        subscriptionOfVideoInfo = bjyVideoPlayer
            .loadVideoInfoObservable
            .map { it: VideoItem ->
                val txt = it.tripartiteScreen.txt.content
                if (!txt.isEmpty()) {
                    // Sorts the text entries in place by ascending time, so an entry at 5 comes
                    // before one at 12.
                    txt.sortWith(Comparator { item1, item2 -> item1.time - item2.time })
                }
                it
            }.observeOn(AndroidSchedulers.mainThread()).subscribe { t -> tripartiteScreenLiveData.setValue(t.tripartiteScreen) }

        bjyVideoPlayer.addOnPlayingTimeChangeListener { position, _ ->
            playingTimeLiveData.setValue(position)
        }

        bjyVideoPlayer.addOnSeekCompleteListener { _, newPosition -> playingTimeLiveData.setValue(newPosition) }
    }

    fun seek(time: Int) {
        bjyVideoPlayer?.seek(time)
    }

    override fun onCleared() {
        super.onCleared()
        // Only the video-info subscription is held as a Disposable, so this is the one thing
        // disposed here.
        LPRxUtils.dispose(subscriptionOfVideoInfo)
    }
}
