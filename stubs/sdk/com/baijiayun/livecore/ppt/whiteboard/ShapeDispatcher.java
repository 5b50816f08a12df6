/* Stand-in for the maker's live-class SDK: ShapeDispatcher, shared by the whiteboard views of one doc view. It passes
 * the drawing settings to every view and files the room's shapes under the view of their page. */
package com.baijiayun.livecore.ppt.whiteboard;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPDocExtraModel;
import com.baijiayun.livecore.models.LPMotionEvent;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShapeDispatcher implements ShapeVM.LPShapeReceiverListener {
    private final List<WhiteboardView> whiteboards = new CopyOnWriteArrayList<>();

    public void addWhiteboard(WhiteboardView whiteboard) {
        whiteboards.add(whiteboard);
    }

    public void removeWhiteboard(Whiteboard whiteboard) {
        whiteboards.remove(whiteboard);
    }

    /** The stand-in's views show pages as still images, with no page animations to turn on. */
    public void setAnimPPTEnabled(boolean animPPTEnabled) {
    }

    public void setTouchAble(boolean touchAble) {
        for (WhiteboardView view : whiteboards) view.setTouchAble(touchAble);
    }

    public void setZoomable(boolean zoomable) {
        for (WhiteboardView view : whiteboards) view.setZoomable(zoomable);
    }

    public void setPPTEditMode(LPConstants.PPTEditMode editMode) {
        for (WhiteboardView view : whiteboards) view.setPPTEditMode(editMode);
    }

    public void setPaintTextSize(int size) {
        for (WhiteboardView view : whiteboards) view.setPaintTextSize(size);
    }

    public void setPaintColor(int color) {
        for (WhiteboardView view : whiteboards) view.setShapeColor(color);
    }

    public void setCustomShapeType(LPConstants.ShapeType shapeType) {
        for (WhiteboardView view : whiteboards) view.setCustomShapeType(shapeType);
    }

    public void setPPTAuth(boolean hasAuth) {
        for (WhiteboardView view : whiteboards) view.setPPTAuth(hasAuth);
    }

    public void setCustomShapeStrokeWidth(float width) {
        for (WhiteboardView view : whiteboards) view.setCustomShapeStrokeWidth(width);
    }

    public void setShapeStrokeWidth(float width) {
        for (WhiteboardView view : whiteboards) view.setShapeStrokeWidth(width);
    }

    public void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
        for (WhiteboardView view : whiteboards) view.setPPTShowWay(showWay);
    }

    public void changePPTFlipEnable(boolean flipEnable) {
        for (WhiteboardView view : whiteboards) view.setFlipEnable(flipEnable);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        for (WhiteboardView view : whiteboards) view.setOnViewTapListener(listener);
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        for (WhiteboardView view : whiteboards) view.setOnDoubleTapListener(listener);
    }

    public void setDoubleTapScaleEnable(boolean enable) {
        for (WhiteboardView view : whiteboards) view.setDoubleTapScaleEnable(enable);
    }

    /** Zoom is synced per doc state (the overload below); the switch alone changes no view. */
    public void syncZoomAndScroll(boolean sync) {
    }

    public void syncZoomAndScroll(boolean sync, LPDocExtraModel extraModel) {
        for (WhiteboardView view : whiteboards) view.syncZoomAndScroll(sync, extraModel);
    }

    /** Ends a touch in progress; the stand-in's views keep no touch state of their own. */
    public void forceTouchEnd() {
    }

    /** The size of the views the shapes are laid out on. */
    public void setWhiteboardWidthAndHeight(int width, int height) {
        for (WhiteboardView view : whiteboards) view.resetDisplayRec(width, height);
    }

    /** Small-blackboard windows draw each user's layer on its own page; the stand-in's views keep shapes per page already. */
    public void setIsInSbbMode(boolean inSbbMode) {
    }

    /** Whether a shape shows its author; the stand-in's views show no authors. */
    public void setShowPaintOwnerEnable(boolean enable) {
    }

    public void onDestroy() {
        whiteboards.clear();
    }

    public void invalidateCurrentPage() {
        for (WhiteboardView view : whiteboards) view.invalidate();
    }

    /** The stand-in's views draw no text shapes, so a confirmed text goes nowhere. */
    public void sendDrawTextConfirmed(String pptId, String text) {
    }

    /** A pen (smart board) event on a page; the stand-in's views draw nothing from it. */
    public void onZXYBMotionEvent(String docId, int page, LPMotionEvent event) {
    }

    /** Erases every shape of the page and gives their ids, comma-joined ("" when there were none). */
    public String eraseShapes(String docId, int page) {
        StringBuilder ids = new StringBuilder();
        for (WhiteboardView view : whiteboards) {
            if (!view.isPage(docId, page)) continue;
            for (LPShapeModel shape : view.getShapes()) {
                if (ids.length() > 0) ids.append(',');
                ids.append(shape.id);
            }
            view.onShapeClear();
        }
        return ids.toString();
    }

    /** Erases the page's shapes except those of the given roles. The stand-in's shapes carry no sender role, so none
     * is known to be outside those roles and nothing is erased. */
    public String eraseFilterShapes(String docId, int page, LPConstants.LPUserType... keptRoles) {
        return "";
    }

    @Override
    public void drawAllShape(LPResRoomShapeMultipleModel model) {
        for (WhiteboardView view : whiteboards) {
            if (!view.isPage(model.docId, model.page)) continue;
            view.getShapes().clear();
            if (model.shapeList != null) view.getShapes().addAll(model.shapeList);
        }
    }

    @Override
    public void updateShape(LPResRoomShapeMultipleModel model) {
        if (model.shapeList == null) return;
        for (LPShapeModel shape : model.shapeList) putShape(model.docId, model.page, shape);
    }

    @Override
    public void updateShapeInfo(LPResRoomShapeSingleModel model) {
        putShape(model.docId, model.page, model.shape);
    }

    @Override
    public void appendShape(LPResRoomShapeSingleModel model) {
        putShape(model.docId, model.page, model.shape);
    }

    @Override
    public void deleteShape(LPResRoomShapeDelModel model) {
        if (model.shapeId == null) return;
        List<String> ids = Arrays.asList(model.shapeId.split(","));
        for (WhiteboardView view : whiteboards) {
            if (!view.isPage(model.docId, model.page)) continue;
            for (Iterator<LPShapeModel> it = view.getShapes().iterator(); it.hasNext(); ) {
                if (ids.contains(it.next().id)) it.remove();
            }
        }
    }

    @Override
    public void deleteAllShape(LPResRoomShapeDelModel model) {
        for (WhiteboardView view : whiteboards) {
            if (view.isPage(model.docId, model.page)) view.onShapeClear();
        }
    }

    private void putShape(String docId, int page, LPShapeModel shape) {
        if (shape == null) return;
        for (WhiteboardView view : whiteboards) {
            if (!view.isPage(docId, page)) continue;
            List<LPShapeModel> shapes = view.getShapes();
            boolean replaced = false;
            for (int i = 0; i < shapes.size() && !replaced; i++) {
                if (shapes.get(i).id != null && shapes.get(i).id.equals(shape.id)) {
                    shapes.set(i, shape);
                    replaced = true;
                }
            }
            if (!replaced) shapes.add(shape);
        }
    }
}
