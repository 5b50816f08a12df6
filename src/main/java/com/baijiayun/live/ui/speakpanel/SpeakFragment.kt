/*
 * Plugs the pad speaker layout into BaseSpeakFragment, which asks for the layout id, the container
 * for speaker views and their shared LayoutParams. The binding lives from init until
 * onDestroyView.
 */
package com.baijiayun.live.ui.speakpanel

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.baijiayun.live.ui.R
import com.baijiayun.live.ui.databinding.FragmentPadSpeakersBinding
import com.baijiayun.liveuibase.panel.BaseSpeakFragment

class SpeakFragment : BaseSpeakFragment() {

    private val TAG = "SpeakFragment"

    private var _binding: FragmentPadSpeakersBinding? = null
    /**
     * Throws NullPointerException outside that window, for example if getSpeakContainer is called
     * before init.
     */
    private val binding: FragmentPadSpeakersBinding
        get() = _binding!!

    /**
     * Created once on first use, so every speaker view shares this instance; a 90px height gives a
     * 160px width.
     */
    private val speakParams by lazy {
        val height = resources.getDimensionPixelSize(R.dimen.speak_video_height)
        // 16:9 width derived from the configured height
        LinearLayout.LayoutParams((height * 1.7777778f).toInt(), height)
    }

    override fun getSpeakLayoutParams(): LinearLayout.LayoutParams {
        return speakParams
    }

    override fun getSpeakContainer(): ViewGroup {
        return binding.fragmentSpeakersContainer
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pad_speakers
    }

    override fun init(view: View) {
        super.init(view)
        _binding = FragmentPadSpeakersBinding.bind(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(): SpeakFragment {
            return SpeakFragment()
        }
    }
}
