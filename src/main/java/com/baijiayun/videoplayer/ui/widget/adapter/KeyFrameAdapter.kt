/*
 * Shows the key frames of a playback in a RecyclerView and highlights the latest frame whose time
 * is at or before the current playback second. setData turns each item's "h:m:s" offset into
 * seconds, builds a seconds-to-index map and picks the first highlighted row. update then finds
 * the row again from the map, refreshes the old and new rows and scrolls to the new one. Long
 * descriptions collapse behind a toggle, and tapping a row passes its item to the optional
 * callback.
 */
package com.baijiayun.videoplayer.ui.widget.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.glide.Glide
import com.baijiayun.glide.load.resource.bitmap.RoundedCorners
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.playback.util.DisplayUtils
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameBean
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameModel
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbPlayerItemKeyFrameBinding
import com.baijiayun.videoplayer.ui.utils.drawable.DrawableBuilder
import com.baijiayun.videoplayer.ui.utils.drawable.StateListDrawableBuilder

/**
 * desc 关键帧展示adapter
 */
class KeyFrameAdapter(
    private val context: Context,
    // 当前时间点 秒数
    private var currentOffset: Int,
    private val action: ((KeyFrameModel.KeyFrameInfo) -> Unit)? = null
) : BaseAdapter<KeyFrameAdapter.KeyFrameViewHolder>() {

    // key = time, value = position
    private val map = mutableMapOf<Int, Int>()

    /**
     * Index of the highlighted row; -1 means no frame is at or before the current offset, so
     * onBindViewHolder selects no row.
     */
    private var lastPosition = -1

    // 默认展示两行的count
    private var firstLineCount: Int = 6

    private var recycler: RecyclerView? = null


    override fun setData(data: List<KeyFrameBean>) {
        list = data
        // The map and lastPosition are rebuilt before notifying, so rows bound by the refresh see
        // the new highlight.
        convertOffset2PositionMap()
        notifyDataSetChanged()
    }

    private fun convertOffset2PositionMap() {
        map.clear()
        lastPosition = -1
        // Every item must be a KeyFrameInfo, or the cast throws. Items with the same time keep
        // only the later index. lastPosition ends as the last index in list order whose time is at
        // or before currentOffset.
        list.onEachIndexed { index, dataBean ->
            dataBean as KeyFrameModel.KeyFrameInfo
            val time = timeToSecond(dataBean.timeOffset)
            map[time] = index
            if (time <= currentOffset) {
                lastPosition = index
            }
        }
    }

    /**
     * Expects exactly three colon-separated integers: "01:02:03" gives 3600 + 120 + 3 = 3723.
     * Fewer parts throw IndexOutOfBoundsException, and non-numeric parts throw
     * NumberFormatException.
     */
    private fun timeToSecond(time: String): Int {
        val split = time.split(":")
        val hour = split[0].toInt()
        val min = split[1].toInt()
        val second = split[2].toInt()
        return hour * 3600 + min * 60 + second
    }

    /**
     * 找到最新的满足条件(小于等于当前currentOffset)的time
     */
    private fun findRangePosition(): Int {
        var target = -1
        // mutableMapOf keeps insertion order, so keys come in list order. The loop stops at the
        // first key past the offset: with keys 0, 30, 90 and offset 45, the result is the index
        // stored for 30.
        for (key in map.keys) {
            if (key > currentOffset) {
                break
            }
            // The key comes from the map's own key set, so the lookup finds a value.
            target = map[key]!!
        }
        return target
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyFrameViewHolder {
        val inflate: View = LayoutInflater.from(context)
            .inflate(R.layout.bjy_pb_player_item_key_frame, parent, false)
        return KeyFrameViewHolder(BjyPbPlayerItemKeyFrameBinding.bind(inflate))
    }

    class KeyFrameViewHolder(val binding: BjyPbPlayerItemKeyFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val radius = DisplayUtils.dip2px(binding.root.context, 4f)
            // The selected drawable shows while the root's isSelected is true, which
            // onBindViewHolder sets for lastPosition.
            binding.root.background = StateListDrawableBuilder()
                .normal(
                    DrawableBuilder()
                        .solidColor(Color.parseColor("#1AC7D0E6"))
                        .cornerRadius(radius)
                        .build()
                )
                .selected(
                    DrawableBuilder()
                        .solidColor(Color.parseColor("#FF1E5EFF"))
                        .cornerRadius(radius)
                        .build()
                )
                .build()

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: KeyFrameViewHolder, position: Int) {
        val item = list[position] as KeyFrameModel.KeyFrameInfo

        val binding = holder.binding
        binding.root.isSelected = lastPosition == position
        binding.keyframeTimeTv.text = item.timeOffset
        binding.keyFrameNameTv.text = item.description

        // Posted so it runs after layout, when the TextView's layout holds the full text's line
        // count. While the layout is still null, nothing changes.
        binding.keyFrameNameTv.post {
            val layout = binding.keyFrameNameTv.layout
            if (layout != null) {
                if (layout.lineCount > 2) {
                    val start = layout.getLineStart(0)
                    // Counts the characters on the first line. firstLineCount is shared by the
                    // adapter, but each row sets it here before using it.
                    firstLineCount = layout.getLineEnd(0) - start
                    if (firstLineCount > item.description.length) firstLineCount =
                        item.description.length
                    // Keeps about two lines of text: with 12 characters per line, 23 characters
                    // stay visible.
                    val collapsedCount = firstLineCount * 2 - 1
                    // 折叠时只保留约两行的文字
                    binding.keyFrameNameTv.text =
                        item.description.substring(0, collapsedCount)
                    binding.openName.visibility = View.VISIBLE
                    binding.openName.rotation = -90f
                    binding.openName.isSelected = false
                    // openName.isSelected holds whether the text is expanded. The arrow points to
                    // 90° when expanded and to -90° when collapsed.
                    binding.keyFrameNameTv.setOnClickListener {
                        if (binding.openName.isSelected) {
                            binding.keyFrameNameTv.text =
                                item.description.substring(0, collapsedCount)
                            binding.openName.rotation = -90f
                            binding.openName.isSelected = false
                        } else {
                            binding.keyFrameNameTv.text =
                                item.description.substring(0, item.description.length)
                            binding.openName.rotation = 90f
                            binding.openName.isSelected = true
                        }
                    }
                } else {
                    binding.openName.visibility = View.GONE
                    binding.keyFrameNameTv.setOnClickListener(null)
                    // setOnClickListener makes the text clickable; undone so a tap reaches the row.
                    binding.keyFrameNameTv.isClickable = false
                }
            }
        }


        // Loads the frame image with 4 dp rounded corners.
        Glide.with(context)
            .load(item.imageUrl)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        DisplayUtils.dip2px(context, 4f)
                    )
                )
            )
            .into(binding.keyFrameImageIv)
        binding.root.setOnClickListener {
            // With no action given, a tap does nothing.
            action?.invoke(item)
        }
    }

    /**
     * offset is in seconds. Rows refresh only when the matching index changes.
     */
    override fun update(offset: Int) {
        currentOffset = offset
        val tempPosition = findRangePosition()
        if (tempPosition != lastPosition) {
            // The old row is refreshed before lastPosition is replaced, which clears its
            // highlight; then the new row is refreshed and shown.
            notifyItemChanged(lastPosition)
            lastPosition = tempPosition
            notifyItemChanged(lastPosition)
            recycler?.layoutManager?.scrollToPosition(lastPosition)
        }
    }


    /**
     * Without this call, update cannot scroll, because recycler stays null.
     */
    fun bindRecycler(recyclerView: RecyclerView) {
        this.recycler = recyclerView
    }


}
