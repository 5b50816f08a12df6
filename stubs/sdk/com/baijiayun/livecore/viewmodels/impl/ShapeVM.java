/* Stand-in for the maker's live-class SDK: the shapes drawn on the room's whiteboards (a view model interface; LPShapeViewModel implements it). */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;

public interface ShapeVM {
    void requestPageAllShape(String docId, int page);

    void requestPageAllShape(String docId, int page, String filterUid, boolean innerFilter);

    void requestShapeAdd(LPResRoomShapeSingleModel model, int timeoutRetryCount);

    void requestShapeAdd(LPResRoomShapeSingleModel model, int timeoutRetryCount, boolean innerFilter);

    /** Adds a shape; one that is appended to in pieces as it is drawn is not retried on timeout. */
    default void requestShapeAdd(LPResRoomShapeSingleModel model, boolean hasAppend, boolean innerFilter) {
        requestShapeAdd(model, hasAppend ? 0 : 1, innerFilter);
    }

    void requestShapeUpdate(LPResRoomShapeMultipleModel model);

    void requestShapeUpdate(LPResRoomShapeMultipleModel model, boolean innerFilter);

    void requestShapeUpdate(LPResRoomShapeSingleModel model);

    void requestShapeUpdate(LPResRoomShapeSingleModel model, boolean innerFilter);

    void requestShapeLaserUpdate(LPResRoomShapeSingleModel model);

    void requestShapeLaserUpdate(LPResRoomShapeSingleModel model, boolean innerFilter);

    void requestShapeAppend(LPResRoomShapeSingleModel model);

    void requestShapeAppend(LPResRoomShapeSingleModel model, boolean innerFilter);

    void eraseAllShape(LPResRoomShapeDelModel toDelModel);

    void eraseAllShape(LPResRoomShapeDelModel toDelModel, boolean innerFilter);

    void eraseShape(LPResRoomShapeDelModel toDelModel);

    void eraseShape(LPResRoomShapeDelModel toDelModel, boolean innerFilter);

    void bdsRepaintShape(String filePath, int mediaType, float duration);

    void destroy();

    /** Receives the shapes of the pages it shows. */
    interface LPShapeReceiverListener {
        void drawAllShape(LPResRoomShapeMultipleModel model);

        void updateShape(LPResRoomShapeMultipleModel model);

        void updateShapeInfo(LPResRoomShapeSingleModel model);

        void appendShape(LPResRoomShapeSingleModel model);

        void deleteShape(LPResRoomShapeDelModel model);

        void deleteAllShape(LPResRoomShapeDelModel model);
    }
}
