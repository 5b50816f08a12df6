/*
 * Whiteboard shape sync. The constructor subscribes to the room server's add/delete, whole-page,
 * update, append, laser and repaint streams, moves each to the main thread and passes each event
 * to every registered LPShapeReceiverListener. The request methods go the other way: they put the
 * current user's name on added or appended shapes and forward them to the room server. Laser moves
 * are debounced at 50 ms both ways. Outgoing moves pass through laserShapeKVOSubject. Incoming
 * ones are shown until a 3-second timer removes them, unless a dedicated laser listener takes
 * them. destroy disposes every subscription, completes the repaint subject and drops all
 * listeners.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.roomresponse.LPReqBdsRepaintModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPRxUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LPShapeViewModel extends LPBaseViewModel implements ShapeVM {


    /**
     * Debounce passes only the last message of a burst once 50 ms go by with no new one. Moves
     * arriving every 30 ms therefore emit nothing until the stream pauses.
     */
    private static final int INTERVAL_PAINTER_LASER_BROADCAST = 50; // 激光笔消息防抖间隔（毫秒）

    // 添加、删除
    private Disposable wbShapeAddAndDelSubscription;
    // 整页图形
    private Disposable wbShapeAllSubscription;
    // 图形更新
    private Disposable wbShapeUpdateSubscription;
    // 追加的实时白板消息
    private Disposable wbShapeAppendSubscription;
    // 激光笔
    private Disposable wbShapeLaserSubscription;

    /**
     * Its success flags are pushed into publishSubjectOfBdsRepaint.
     */
    private Disposable wbBdsRepaintSubscription; // bds白板重绘结果

    /**
     * Pending removal of the remote laser. It is replaced on each incoming laser event, so only
     * the latest one counts.
     */
    private Disposable laserTimer;
    /**
     * Iterated on the main thread by every dispatch. Adding or removing from inside a receiver
     * callback would throw ConcurrentModificationException.
     */
    private List<LPShapeReceiverListener> shapeReceivers;
    private Disposable disposableOfLaserShape;
    /**
     * Holds the latest outgoing laser model. Its change stream is debounced in start before
     * anything reaches the room server.
     */
    private final LPKVOSubject<LPResRoomShapeSingleModel> laserShapeKVOSubject = new LPKVOSubject<>();
    /**
     * When non-null, it gets remote laser events instead of the shared receivers, without the
     * 3-second removal timer or the wrap into a multi-shape update.
     */
    private LPShapeReceiverListener laserShapeListener;
    /**
     * A PublishSubject does not replay, so a subscriber sees only repaint results that arrive
     * after it subscribes.
     */
    private PublishSubject<Boolean> publishSubjectOfBdsRepaint;

    /**
     * A null listener is skipped. The subscriptions start here, so events can arrive before any
     * later addShapeReceiver call.
     */
    public LPShapeViewModel(LPSDKContext partnerContext, LPShapeReceiverListener listener) {
        super(partnerContext);
        shapeReceivers = new ArrayList<>();
        if (listener != null) {
            shapeReceivers.add(listener);
        }
        publishSubjectOfBdsRepaint = PublishSubject.create();
        start();
    }

    private void start() {
        // Delete events are cast up to LPResRoomModel so they can be merged with adds into one
        // stream dispatched by message type.
        Flowable<LPResRoomModel> shapeDelFlowable = getLPSDKContext().getRoomServer().getObservableOfShapeDel()
                .map(lpJsonModel -> (LPResRoomModel) lpJsonModel);

        // Both the plain and the "s_"-prefixed add and delete types are handled alike. Any other
        // message type is ignored.
        wbShapeAddAndDelSubscription = getLPSDKContext().getRoomServer().getObservableOfShapeAdd()
                .map(lpJsonModel -> (LPResRoomModel) lpJsonModel)
                .mergeWith(shapeDelFlowable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        lpJsonModel -> {
                            if ("shape_add".equals(lpJsonModel.getMessageType())
                                    || "s_shape_add".equals(lpJsonModel.getMessageType())) {
                                // The casts assume add messages arrive as
                                // LPResRoomShapeSingleModel and delete messages as
                                // LPResRoomShapeDelModel.
                                LPResRoomShapeSingleModel lpResRoomShapeAddModel = (LPResRoomShapeSingleModel) lpJsonModel;
                                for (LPShapeReceiverListener receiver : shapeReceivers) {
                                    receiver.updateShapeInfo(lpResRoomShapeAddModel);
                                }
                            } else if ("shape_del".equals(lpJsonModel.getMessageType())
                                    || "s_shape_del".equals(lpJsonModel.getMessageType())) {
                                LPResRoomShapeDelModel lpResRoomShapeDelModel = (LPResRoomShapeDelModel) lpJsonModel;
                                // shapeId 为空时删除全部图形
                                if (TextUtils.isEmpty(lpResRoomShapeDelModel.shapeId)) {
                                    for (LPShapeReceiverListener receiver : shapeReceivers) {
                                        receiver.deleteAllShape(lpResRoomShapeDelModel);
                                    }
                                } else {
                                    for (LPShapeReceiverListener receiver : shapeReceivers) {
                                        receiver.deleteShape(lpResRoomShapeDelModel);
                                    }
                                }
                            }
                        }
                );

        // Carries the whole-page result asked for by requestPageAllShape.
        wbShapeAllSubscription = getLPSDKContext().getRoomServer().getObservableOfShapeAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        lpResRoomShapeMultipleModel -> {
                            for (LPShapeReceiverListener receiver : shapeReceivers) {
                                receiver.drawAllShape(lpResRoomShapeMultipleModel);
                            }
                        });

        // Updates from other users always pass. Of this user's own echoes, only a single Text
        // shape passes: an own update with two shapes is dropped, one with a lone Text shape is
        // kept.
        wbShapeUpdateSubscription = getLPSDKContext().getRoomServer().getObservableOfShapeUpdate()
                // 自己发出的更新只接收单个文本图形的
                .filter(lpResRoomShapeMultipleModel ->
                        !lpResRoomShapeMultipleModel.userId.equals(getLPSDKContext().getCurrentUser().getUserId())
                                || (lpResRoomShapeMultipleModel.shapeList != null
                                && lpResRoomShapeMultipleModel.shapeList.size() == 1
                                && lpResRoomShapeMultipleModel.shapeList.get(0).getShapeType() == LPConstants.ShapeType.Text)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        lpResRoomShapeMultipleModel -> {
                            // Updates from others with a null or empty shapeList pass the filter
                            // but reach no receiver.
                            if (lpResRoomShapeMultipleModel.shapeList != null
                                    && lpResRoomShapeMultipleModel.shapeList.size() > 0) {
                                for (LPShapeReceiverListener receiver : shapeReceivers) {
                                    receiver.updateShape(lpResRoomShapeMultipleModel);
                                }
                            }
                        }
                );

        // Incoming laser moves are debounced, so only the last one of a burst is drawn.
        wbShapeLaserSubscription = getLPSDKContext().getRoomServer().getObservableOfShapeLaser()
                .debounce(INTERVAL_PAINTER_LASER_BROADCAST, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        lpResRoomShapeSingleModel -> {
                            // 自己的不处理
                            if (getLPSDKContext().getCurrentUser().getUserId().equals(lpResRoomShapeSingleModel.userId)) {
                                return;
                            }
                            // The fixed id "laser" makes each remote laser replace the last one,
                            // and lets the timer below delete it by that same id.
                            lpResRoomShapeSingleModel.shape.id = "laser";
                            lpResRoomShapeSingleModel.shape.number = "laser_shape";
                            // Doodle and MarkerDoodle strokes are retyped as Mouse before being
                            // drawn.
                            if (lpResRoomShapeSingleModel.shape.getShapeType() == LPConstants.ShapeType.Doodle || lpResRoomShapeSingleModel.shape.getShapeType() == LPConstants.ShapeType.MarkerDoodle) {
                                lpResRoomShapeSingleModel.shape.setShapeType(LPConstants.ShapeType.Mouse);
                            }
                            // 设置了激光笔监听器时直接交给它处理
                            if (laserShapeListener != null) {
                                laserShapeListener.updateShapeInfo(lpResRoomShapeSingleModel);
                                return;
                            }

                            // Cancelling the old timer keeps the laser visible while updates keep
                            // coming. Updates at 0 s and 2 s lead to removal at 5 s.
                            LPRxUtils.dispose(laserTimer);
                            // The doc and page are captured now because the delete is built three
                            // seconds later.
                            final String docId = lpResRoomShapeSingleModel.docId;
                            final int page = lpResRoomShapeSingleModel.page;
                            // 3秒后移除激光笔
                            laserTimer = Observable.timer(3L, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            aLong -> {
                                                LPResRoomShapeDelModel lpResRoomShapeDelModel = new LPResRoomShapeDelModel();
                                                lpResRoomShapeDelModel.docId = docId;
                                                lpResRoomShapeDelModel.page = page;
                                                lpResRoomShapeDelModel.shapeId = "laser";
                                                for (LPShapeReceiverListener receiver : shapeReceivers) {
                                                    receiver.deleteShape(lpResRoomShapeDelModel);
                                                }
                                            }
                                    );

                            // The single laser shape is wrapped in a one-item multi-shape model
                            // and sent through updateShape, not updateShapeInfo.
                            LPResRoomShapeMultipleModel lpResRoomShapeMultipleModel = new LPResRoomShapeMultipleModel();
                            lpResRoomShapeMultipleModel.docId = lpResRoomShapeSingleModel.docId;
                            lpResRoomShapeMultipleModel.page = lpResRoomShapeSingleModel.page;
                            lpResRoomShapeMultipleModel.shapeList = new ArrayList<>();
                            lpResRoomShapeMultipleModel.shapeList.add(lpResRoomShapeSingleModel.shape);
                            for (LPShapeReceiverListener receiver : shapeReceivers) {
                                receiver.updateShape(lpResRoomShapeMultipleModel);
                            }
                        }
                );

        wbShapeAppendSubscription = getLPSDKContext().getRoomServer().getObservableOfShapeAppend()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        lpResRoomShapeBroadcastAppendModel -> {
                            for (LPShapeReceiverListener receiver : shapeReceivers) {
                                receiver.appendShape(lpResRoomShapeBroadcastAppendModel);
                            }
                        }
                );

        // requestShapeLaserUpdate(model) only sets the parameter, and the room server is called
        // here 50 ms after the last change. The overload taking innerFilter skips this and sends
        // at once.
        disposableOfLaserShape = laserShapeKVOSubject.newObservableOfParameterChanged()
                .debounce(INTERVAL_PAINTER_LASER_BROADCAST, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        shapeSingleModel -> {
                            getLPSDKContext().getRoomServer().requestShapeLaserUpdate(shapeSingleModel);
                        }
                );

        wbBdsRepaintSubscription = getLPSDKContext().getRoomServer().getObservableOfBdsRepaint()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        lpResBdsRepaintModel -> {
                            publishSubjectOfBdsRepaint.onNext(lpResBdsRepaintModel.isSuccess);
                        }
                );
    }

    @Override
    public void requestPageAllShape(String docId, int page) {
        getLPSDKContext().getRoomServer().requestShapeAll(docId, page);
    }

    @Override
    public void requestShapeAdd(LPResRoomShapeSingleModel model, int timeoutRetryCount) {
        // The caller's shape is changed in place so receivers see who drew it. The room server is
        // called only after that.
        addShapeUser(model.shape);
        getLPSDKContext().getRoomServer().requestShapeAdd(model, timeoutRetryCount);
    }

    @Override
    public void requestShapeUpdate(LPResRoomShapeMultipleModel model) {
        getLPSDKContext().getRoomServer().requestShapeUpdate(model);
    }

    /**
     * A model with no shape is sent without a user name.
     */
    private void addShapeUser(LPShapeModel model) {
        if (model == null) {
            return;
        }
        model.userName = getLPSDKContext().getCurrentUser().name;
    }

    @Override
    public void requestShapeLaserUpdate(LPResRoomShapeSingleModel model) {
        laserShapeKVOSubject.setParameter(model);
    }

    @Override
    public void requestShapeAppend(LPResRoomShapeSingleModel model) {
        // 处理添加appendShape的userName
        addShapeUser(model.shape);
        getLPSDKContext().getRoomServer().requestShapeAppendAdd(model);
    }

    @Override
    public void eraseAllShape(LPResRoomShapeDelModel toDelModel) {
        eraseAllShape(toDelModel, false);
    }

    @Override
    public void eraseShape(LPResRoomShapeDelModel toDelModel) {
        eraseShape(toDelModel, false);
    }

    @Override
    public void eraseAllShape(LPResRoomShapeDelModel lpResRoomShapeDelModel, boolean innerFilter) {
        // An empty shapeId makes receivers take the delete-all branch. This overwrites the
        // caller's shapeId.
        lpResRoomShapeDelModel.shapeId = "";
        getLPSDKContext().getRoomServer().requestShapeDel(lpResRoomShapeDelModel, innerFilter);
    }

    @Override
    public void eraseShape(LPResRoomShapeDelModel lpResRoomShapeDelModel, boolean innerFilter) {
        getLPSDKContext().getRoomServer().requestShapeDel(lpResRoomShapeDelModel, innerFilter);
    }

    @Override
    public void requestPageAllShape(String docId, int page, String filterUid, boolean innerFilter) {
        getLPSDKContext().getRoomServer().requestShapeAll(docId, page, filterUid, innerFilter);
    }

    @Override
    public void requestShapeLaserUpdate(LPResRoomShapeSingleModel model, boolean innerFilter) {
        getLPSDKContext().getRoomServer().requestShapeLaserUpdate(model, innerFilter);
    }

    @Override
    public void requestShapeUpdate(LPResRoomShapeMultipleModel model, boolean innerFilter) {
        getLPSDKContext().getRoomServer().requestShapeUpdate(model, innerFilter);
    }

    @Override
    public void requestShapeUpdate(LPResRoomShapeSingleModel model) {
        getLPSDKContext().getRoomServer().requestShapeUpdate(model);
    }

    @Override
    public void requestShapeAdd(LPResRoomShapeSingleModel model, int i, boolean innerFilter) {
        addShapeUser(model.shape);
        getLPSDKContext().getRoomServer().requestShapeAdd(model, i, innerFilter);
    }

    @Override
    public void requestShapeAppend(LPResRoomShapeSingleModel model, boolean innerFilter) {
        addShapeUser(model.shape);
        getLPSDKContext().getRoomServer().requestShapeAppendAdd(model, innerFilter);
    }

    @Override
    public void requestShapeUpdate(LPResRoomShapeSingleModel model, boolean innerFilter) {
        getLPSDKContext().getRoomServer().requestShapeUpdate(model, innerFilter);
    }

    /**
     * A null listener is ignored. Duplicates are allowed, so a listener added twice gets each
     * event twice.
     */
    public void addShapeReceiver(LPShapeReceiverListener receiverListener) {
        if (shapeReceivers != null && receiverListener != null) {
            shapeReceivers.add(receiverListener);
        }
    }

    /**
     * ArrayList.remove drops only the first occurrence of the listener.
     */
    public void removeShapeReceiver(LPShapeReceiverListener receiverListener) {
        if (shapeReceivers != null) {
            shapeReceivers.remove(receiverListener);
        }
    }

    /**
     * 设置单独的激光笔监听器，并将其从普通接收者中移除
     *
     * @param laserShapeListener
     */
    public void setLaserShapeListener(LPShapeReceiverListener laserShapeListener) {
        // Passing null clears the dedicated listener and brings back the shared-receiver path with
        // the removal timer.
        this.laserShapeListener = laserShapeListener;
        removeShapeReceiver(laserShapeListener);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Disposing laserTimer too stops a pending laser delete from firing after the receivers
        // are cleared.
        LPRxUtils.dispose(wbShapeAllSubscription);
        LPRxUtils.dispose(wbShapeUpdateSubscription);
        LPRxUtils.dispose(wbShapeAppendSubscription);
        LPRxUtils.dispose(wbShapeLaserSubscription);
        LPRxUtils.dispose(wbShapeAddAndDelSubscription);
        LPRxUtils.dispose(laserTimer);
        LPRxUtils.dispose(disposableOfLaserShape);
        LPRxUtils.dispose(wbBdsRepaintSubscription);
        // Subscribers to the repaint subject get onComplete, and nothing more is emitted after
        // this.
        publishSubjectOfBdsRepaint.onComplete();
        shapeReceivers.clear();
        laserShapeListener = null;
    }

    /**
     * Returns the subject itself, not a read-only view.
     */
    public PublishSubject<Boolean> getPublishSubjectOfBdsRepaint() {
        return publishSubjectOfBdsRepaint;
    }

    @Override
    public void bdsRepaintShape(String filePath, int mediaType, float duration) {
        // 重绘前先清空白板图形
        LPResRoomShapeDelModel delModel = new LPResRoomShapeDelModel();
        // A clear-all delete is sent for docId "0", page 0, just before the repaint request, with
        // no wait for its acknowledgement. The repaint result arrives later through the repaint
        // subject.
        delModel.docId = "0";
        delModel.shapeId = "";
        delModel.page = 0;
        getLPSDKContext().getRoomServer().requestShapeDel(delModel, false);
        // 发送重绘指令
        getLPSDKContext().getRoomServer().requestBdsRepaint(new LPReqBdsRepaintModel(filePath, mediaType, duration, getLPSDKContext().getCurrentUser()));
    }
}
