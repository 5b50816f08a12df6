package com.baijiayun.sihaigongkao.view.scratch

/**
 * One touch point of a scratch stroke, in the coordinates of ScratchParentView. pointType tells the
 * layer it belongs to (0 upper, 1 lower); realityY is its y inside that layer's drawing, offset the
 * layer's scroll at the time it was drawn.
 */
class Point(var x: Int, var y: Int) {
    var pointType = 0
    var realityY = 0
    var offset = 0
}
