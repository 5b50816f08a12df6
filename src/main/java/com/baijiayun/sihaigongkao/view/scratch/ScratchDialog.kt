/*
 * Shows a full-screen translucent pad whose scratch view draws strokes held as a list of point
 * lists. The setters must run before the view is created, because onViewCreated reads them to set
 * margins and heights. Each time the view is created the pad starts empty; the stored strokes for
 * paperId and quesId are then loaded in the view's lifecycle scope and handed to the scratch view.
 * When the view is destroyed the current list is copied and written back, but only if that load
 * finished without error.
 */
package com.baijiayun.sihaigongkao.view.scratch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.baijiayun.sihaigongkao.databinding.DialogScratchViewBinding
import com.baijiayun.sihaigongkao.db.ScratchPathData
import com.baijiayun.sihaigongkao.db.getScratchDB
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.LinkedList

/**
 * Scratch paper laid over a question. The strokes of each (paper, question) pair are kept in the
 * scratch_path table: read when the pad opens, written back when it closes.
 */
class ScratchDialog : DialogFragment() {
    private var binding: DialogScratchViewBinding? = null
    private var paperId = ""
    private var quesId = ""
    private var marginTop = 0
    private var marginBottom = 0
    private var topHeight = 0
    private var topContentHeight = 0
    /**
     * The list last handed to the scratch view. It is replaced by the loaded list once that
     * arrives, and it is what onDestroyView saves.
     */
    private var points = LinkedList<List<Point>>()
    /**
     * True only after the stored strokes were read without error. This stops an empty pad from
     * being written over strokes that were never loaded.
     */
    private var pathLoaded = false

    fun setIndexTag(paperId: String, quesId: String) {
        this.paperId = paperId
        this.quesId = quesId
    }

    /**
     * Margins in dp between the pad and the screen's top and bottom, leaving the bars uncovered.
     */
    fun setScratchMargin(top: Int, bottom: Int) {
        marginTop = top
        marginBottom = bottom
    }

    fun setAllViewsHeight(topHeight: Int, topContentHeight: Int) {
        this.topHeight = topHeight
        this.topContentHeight = topContentHeight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame and a translucent theme, so the screen beneath shows around the pad.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogScratchViewBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val density = resources.displayMetrics.density
        (b.flP.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = (marginTop * density).toInt()
            it.bottomMargin = (marginBottom * density).toInt()
            b.flP.layoutParams = it
        }
        b.scratch.setAllViewsHeight(topHeight, topContentHeight)
        points = LinkedList()
        pathLoaded = false
        b.scratch.setAllPoints(points)
        // The ids are copied before the coroutine starts, so the load uses the values from this
        // view's creation.
        val paper = paperId
        val ques = quesId
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed read is caught, which leaves pathLoaded false and the pad empty. A read
            // that finds nothing still counts as loaded.
            val loadResult = runCatching { getScratchDB().getPath(paper, ques) }
            val saved: ScratchPathData? = loadResult.getOrNull()
            pathLoaded = loadResult.isSuccess
            saved?.path?.let {
                points = it
                b.scratch.setAllPoints(it)
            }
        }
        // Closing dismisses the dialog, which reaches onDestroyView and so triggers the save.
        b.ivClose.setOnClickListener { dismiss() }
        b.ivClear.setOnClickListener { b.scratch.deleteAllPath() }
        b.ivPrev.setOnClickListener { b.scratch.prevPath() }
        b.ivNext.setOnClickListener { b.scratch.nextPath() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        // The outer list is copied, so later changes to which strokes the live list holds don't
        // reach the saved row; the inner point lists are shared.
        val data = ScratchPathData(paperId, quesId, LinkedList(points))
        if (pathLoaded) {
            // GlobalScope keeps the write running after this view's scope is cancelled. If the pad
            // closes before the load ends, nothing is written.
            GlobalScope.launch {
                getScratchDB().insertPath(data)
            }
        }
        binding = null
        super.onDestroyView()
    }
}
