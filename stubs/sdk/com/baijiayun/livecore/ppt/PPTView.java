/* Stand-in for the maker's live-class SDK: PPTView, the doc view of a room. It holds what its pages share: the room,
 * the shape dispatcher of its whiteboard views (which gets the room's shapes through a shape view model), the
 * PPT authority and the page background. */
package com.baijiayun.livecore.ppt;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.ppt.whiteboard.ShapeDispatcher;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

public class PPTView extends FrameLayout implements WhiteboardView.LPShapeSendListener,
        WhiteboardView.OnPageSelectedListener, WhiteboardView.OnWindowSizeListener {
    private final LiveRoom liveRoom;
    private final ShapeDispatcher shapeDispatcher = new ShapeDispatcher();
    private final ShapeVM shapeVM;
    private boolean pptAuth;
    private int pptBgColor = Color.WHITE;

    public PPTView(Context context, LiveRoom liveRoom) {
        super(context);
        this.liveRoom = liveRoom;
        this.shapeVM = liveRoom.newShapeVM(shapeDispatcher);
    }

    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    public ShapeDispatcher getShapeDispatcher() {
        return shapeDispatcher;
    }

    public ShapeVM getShapeVM() {
        return shapeVM;
    }

    public boolean getPPTAuth() {
        return pptAuth;
    }

    public void setPPTAuth(boolean pptAuth) {
        this.pptAuth = pptAuth;
        shapeDispatcher.setPPTAuth(pptAuth);
    }

    public int getPPTBgColor() {
        return pptBgColor;
    }

    public void setPPTBgColor(int pptBgColor) {
        this.pptBgColor = pptBgColor;
    }

    /** The pages fill the view, so a page's new size asks nothing more of it. */
    @Override
    public void onWindowSizeChange(int width, int height) {
    }
}
