/*
 * Pairs a paper ID and question ID with that question's scratch strokes, each stroke a list of
 * points.
 */
package com.baijiayun.sihaigongkao.db

import com.baijiayun.sihaigongkao.view.scratch.Point

import java.util.LinkedList

data class ScratchPathData(
    val paperId: String,
    val quesId: String,
    val path: LinkedList<List<Point>>?
)
