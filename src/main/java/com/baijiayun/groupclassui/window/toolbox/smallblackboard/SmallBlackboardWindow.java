/*
 * Runs one small-blackboard window in a live class: a paged whiteboard where each page is one
 * layer keyed by a user number, and the teacher's own page uses the layer "0". A teacher moves the
 * window through SmallBlackboardStatus states with changeSbbStatus: choose the audience, draw and
 * publish with an optional countdown, review submitted pages, then republish them or push single
 * pages out. Students draw on their own layer and submit. Snippet events from the room's tool-box
 * view model are subscribed in startObservable once the room is entered; they add users and switch
 * states. sortSbbUserInternal keeps sbbOnSeatUserList, sbbDownSeatUserList, sbbAllList and
 * layerList in one order, so a list position equals a page index. Local drawing reaches the room
 * through the LPShapeSendListener callbacks, which tag every shape with windowId and the current
 * layer.
 */
package com.baijiayun.groupclassui.window.toolbox.smallblackboard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baijiahulian.common.cropperv2.uikit.CircleColorView;
import com.baijiahulian.common.permission.AppPermissions;
import com.baijiahulian.common.utils.StringUtils;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.container.ShapePaint;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.model.SbbCloseWindowEvent;
import com.baijiayun.groupclassui.model.SbbStatusModel;
import com.baijiayun.groupclassui.window.BaseFixedRatioTitledWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPDocViewElementModel;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.LPSnippetPublishModel;
import com.baijiayun.livecore.models.LPSnippetPullReqModel;
import com.baijiayun.livecore.models.LPSnippetPullResModel;
import com.baijiayun.livecore.models.LPSnippetSubmitModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPWhiteboardViewInfo;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiayun.livecore.ppt.smallblackboard.IWhiteboardViewCallback;
import com.baijiayun.livecore.ppt.smallblackboard.SmallBlackboardView;
import com.baijiayun.livecore.ppt.util.LPShapeConverter;
import com.baijiayun.livecore.ppt.whiteboard.ShapeDispatcher;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.LaserShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.ToastCompat;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;
import com.baijiayun.liveuibase.base.BaseWindow;
import com.baijiayun.liveuibase.toolbox.browser.Tuple;
import com.baijiayun.liveuibase.utils.BaseUIUtils;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.widgets.SimpleTextWatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class SmallBlackboardWindow extends BaseFixedRatioTitledWindow implements
        IWhiteboardViewCallback, ShapePaint.IShapePaintListener, WhiteboardView.LPShapeSendListener {

    /**
     * Generated window ids are this prefix plus the current milliseconds, e.g. "s_0_12345".
     * setCurrentLayer treats a layer string that starts with it as a bare window id rather than as
     * "number_windowId".
     */
    public static final String SBB_ID_PREFIX = "s_0_";
    /**
     * Separator between the user number and the window id in a layer string; setCurrentLayer and
     * getUserNumber take the text before its first occurrence as the user number.
     */
    public static final String SBB_ID_INFIX = "_";
    /**
     * Layer name of the teacher's own page. sortSbbUserInternal keeps an entry with this number
     * pinned at index 0 of both sbbAllList and layerList.
     */
    private static final String NUM_ZERO = "0";
    private static final String FAKE_TEACHER_NUMBER = NUM_ZERO;
    public static final String FAKE_TEACHER_ID_PREFIX = "0_s_0";
    /**
     * Caps automatic growth: once layerList holds 20 layers, participate and submit events no
     * longer add pages, and further users arrive only through loadMore paging.
     */
    private static final int MAX_AUTO_LOAD_COUNT = 20;

    /**
     * Collects the long-lived subscriptions, including the publish-button clicks added in
     * TEACHER_TO_PUBLISH; onDestroy clears them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Seconds left on the active countdown. startCountingDown computes it from duration and
     * timeStart, and each timer tick decrements it.
     */
    private int countDownLeftTime;

    /**
     * Once set, the submit-event filter in startObservable stops adding pages for this window.
     */
    private boolean isCloseByTeacher; // 老师手动关闭或计时结束时自动关闭

    private ImageView deleteIv; // 删除全部

    private ImageView prePageIV; // 上一页
    private ImageView nextPageIv; // 下一页

    private TextView pageTipTv; // 显示当前页码和总页码
    private EditText inputCountDownTimeEt; // 倒计时，单位分钟
    private Button reselectBtn; // 重新选择/上一步
    private Button publishBtn;
    private Button revokeBtn;
    private Button takeBackBtn;
    private Button commitBtn;
    private ImageView uploadImgIv;  // 上传图片
    private TextView takeBackCountingDownTv; // 收回剩余时间
    private CheckBox showNickNameCheckbox;
    /**
     * Rebuilt by sortSbbUserInternal as the zero entry (if any), then on-seat users, then
     * down-seat users, so index i describes page i and layerList.get(i). Copy-on-write lets the
     * publish-to-all handler remove items inside its for-each loop without a
     * ConcurrentModificationException.
     */
    private final List<SbbStatusModel> sbbAllList = new CopyOnWriteArrayList<>();
    private final List<SbbStatusModel> sbbOnSeatUserList = new CopyOnWriteArrayList<>(); // 混合展示画板中，台上
    private final List<SbbStatusModel> sbbDownSeatUserList = new CopyOnWriteArrayList<>(); // 混合展示画板中，台下
    /**
     * Users whose pages were pushed out with the publish-to-all button. The SbbCloseWindow handler
     * looks them up by number so it can put their page back into this window.
     */
    private final Set<IUserModel> sbbAllSubmitSet = new HashSet<>(); // 本次发布全部交卷
    /**
     * Page order handed to SmallBlackboardView.initData; it is rebuilt in step with sbbAllList.
     */
    private final List<String> layerList = new ArrayList<>(); // 画板中所有用户的值

    private SbbExpandableListViewAdapter adapter; // 教师端展示用户答题功能

    private CircleColorView circleColorView;
    private CircleColorView circleColorViewSbb;

    private ExpandableListView commitExpandableListView;
    private TextView currentReviewPageTv; // 显示当前审阅页面用户名
    private View ssbReviewStudentFl; // 收回所有人试卷状态显示
    private RelativeLayout contentTopRl; // 页码当前人试卷状态

    private ImageView publishSbbToAllIv; // 发布到全场
    private ImageView captureIv;

    private LinearLayout inputTimeLl;


    private String windowId;
    private String layer;

    /**
     * Last user number from the latest pull response; loadMore sends it back so the next page of
     * users starts after it.
     */
    public String cursor = ""; // 分页信息

    private boolean toAll = true; // 发布范围

    /**
     * When the window re-enters TEACHER_SELECT, users no longer in the online student list are
     * dropped. These users become toUserList whenever toAll is false.
     */
    private List<IUserModel> selectUsers = new ArrayList<>(); // 选择部分学生时学生的集合

    private TextView sbbOwnerTv;

    private View groupLayout;
    private TextView tvGroupName;

    private LinearLayout pageContainer;

    /**
     * Stays true from a loadMore request until its pull response arrives, so scrolling cannot fire
     * a second request in between.
     */
    private boolean isLoadMore = false;
    /**
     * Copied from each pull response; when false, loadMore waits 5 seconds after the last request
     * before asking again.
     */
    private boolean hasMore = true;
    private long loadMoreTimeStamp = 0;
    /**
     * The full layer string given to setCurrentLayer. getId returns it, and the incoming snippet
     * events are matched against it.
     */
    private String originWindowId;
    /**
     * Decides which controls are shown and what the buttons do; changeSbbStatus sets it.
     */
    private SmallBlackboardStatus windowStatus = SmallBlackboardStatus.TEACHER_INIT;
    private SmallBlackboardView smallBlackboardView;

    private ShapeVM shapeVM;
    private ShapeDispatcher shapeDispatcher;

    /**
     * Makes the zero-minutes countdown hint toast appear at most once per window.
     */
    private boolean hasNotice = false;

    private boolean isRePublish = false; // 修改发布状态标识（老师收回收卷、重新发布）

    /**
     * Timer that hides the reviewed user's name again after a few seconds; it is replaced on each
     * page change.
     */
    private Disposable previewUpdateCountingDown;
    /**
     * 1-based page number shown in the footer as "current/total".
     */
    private int currentPage = 1;
    // judge whether can show owner name
    private boolean isPublishToAll;

    private SbbStudentSelectView sbbStudentSelectView;
    private ShapePaint shapePaint;
    private Context context;
    private boolean isShowPaintOwnerEnable;
    /**
     * Pending storage-permission request from capture; it is disposed before each new request and
     * in onDestroy.
     */
    private Disposable disposableOfPermission;

    /**
     * Registers for toolbar paint changes and builds the shape pipeline in attachLiveRoom. The
     * teacher footer is inflated only for a teacher window that is not published to all; everyone
     * else gets the student footer, so the teacher-only footer fields stay null in that case.
     */
    public SmallBlackboardWindow(Context context, ShapePaint shapePaint,
                                 boolean isPublishToAll, boolean isShowPaintOwnerEnable) {
        super(context);
        this.shapePaint = shapePaint;
        shapePaint.registerShapePaintListener(this);
        this.isPublishToAll = isPublishToAll;
        this.isShowPaintOwnerEnable = isShowPaintOwnerEnable;
        this.context = context;
        // Layout params are read when the view is attached, since the parent assigns them only
        // when the view is added to it.
        getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                setWindowLayoutParams(v.getLayoutParams());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        attachLiveRoom();

        sbbOwnerTv = (TextView) getView().findViewById(R.id.sbb_window_owner_tv);
        viewContainer = getView().findViewById(R.id.layout_group_container);
        tvGroupNameSbb = (TextView) viewContainer.findViewById(R.id.tv_group_name);
        circleColorViewSbb = (CircleColorView) viewContainer.findViewById(R.id.view_group_color);

        // The footer branch decides which view fields initFooterView fills; later status cases
        // rely on the matching footer.
        if (!iRouter.getLiveRoom().isTeacher() || isPublishToAll) {
            initFooterView(LayoutInflater.from(context).inflate(R.layout.layout_small_blackboard_student_footer, rlFooterContainer), false);
        } else {
            initFooterView(LayoutInflater.from(context).inflate(R.layout.layout_small_blackboard_teacher_footer, rlFooterContainer), true);
        }
    }

    private LiveRoom liveRoom;

    /**
     * Creates a ShapeDispatcher in small-blackboard mode and a ShapeVM bound to it, so room shape
     * traffic for this window flows through this dispatcher to the page whiteboards.
     */
    private void attachLiveRoom() {
        liveRoom = iRouter.getLiveRoom();
        shapeDispatcher = new ShapeDispatcher();
        shapeDispatcher.setIsInSbbMode(true);
        shapeDispatcher.setShowPaintOwnerEnable(isShowPaintOwnerEnable);
        shapeVM = liveRoom.newShapeVM(shapeDispatcher);
        // Only a teacher's published-to-all window broadcasts moves and resizes. Each event is
        // tagged with the current layer so listeners can tell which board changed.
        setOnWindowRepositionListener(new BaseWindow.OnWindowRepositionListener() {
            @Override
            public void onWindowMove(int left, int top) {
                if (iRouter.getLiveRoom().isTeacher() && isPublishToAll) {
                    iRouter.getSubjectByKey(EventKey.SbbRepositionWindow)
                            .onNext(new Tuple("move", layer, left, top));
                }
            }

            @Override
            public void OnWindowScale(int newWidth, int newHeight) {
                if (iRouter.getLiveRoom().isTeacher() && isPublishToAll) {
                    iRouter.getSubjectByKey(EventKey.SbbRepositionWindow)
                            .onNext(new Tuple("scale", layer, newWidth, newHeight));
                }
            }
        });
    }

    @Override
    public boolean onRoomStatusChange(boolean isInRoom) {
        if (super.onRoomStatusChange(isInRoom) && isInRoom) {
            startObservable();
        }
        return true;
    }

    private void startObservable() {
        // A student joining this window's snippet adds a NORMAL page, but only for a teacher
        // window that is not published to all and below the 20-layer cap.
        Disposable disposable = iRouter.getLiveRoom()
                .getToolBoxVM()
                .getObservableOfSnippetParticipate()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(snippetParticipateModel -> TextUtils.equals(snippetParticipateModel.id, getId()))
                .filter(model -> iRouter.getLiveRoom().isTeacher() && !isPublishToAll
                        && layerList.size() < MAX_AUTO_LOAD_COUNT)
                .subscribe(model ->
                        sortSbbUser(new SbbStatusModel(model.from, SbbStatusModel.SbbStatus.NORMAL), false));

        // Submit events for this window. The teacher adds or re-sorts the submitter as COMMIT; a
        // student reacts only to their own submission.
        Disposable disposable1 = iRouter.getLiveRoom()
                .getToolBoxVM()
                .getObservableOfSnippetSubmit()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(snippetSubmitModel -> TextUtils.equals(snippetSubmitModel.id, getId()))
                .filter(model -> !isPublishToAll && !isCloseByTeacher
                        && layerList.size() < MAX_AUTO_LOAD_COUNT)
                .subscribe(snippetSubmitResModel -> {
                    if (iRouter.getLiveRoom().isTeacher()) {
                        sortSbbUser(new SbbStatusModel(snippetSubmitResModel.from, SbbStatusModel.SbbStatus.COMMIT), false);
                    } else {
                        if (snippetSubmitResModel.from.getNumber().equals(iRouter.getLiveRoom().getCurrentUser().getNumber())) {
                            // The tip starts at 3. interval(1s).take(3) then emits 0, 1 and 2 a
                            // second apart, so the text reads 2, 1, 0, and on value 2 the window
                            // asks to be closed.
                            TextView countDownTv = (TextView) SmallBlackboardDialogUtil
                                    .showTips(getView(), getView().getContext().getString(R.string.sbb_submit_close_tip, 3))
                                    .findViewById(R.id.lp_sbb_tip_content_tv);
                            // While minimized in sync the countdown text is hidden, and the
                            // visibility is re-checked on every tick.
                            countDownTv.setVisibility(isMinInSync ? View.GONE : View.VISIBLE);
                            Disposable disposable5 = Observable.interval(1, TimeUnit.SECONDS)
                                    .take(3)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(val -> {
                                        countDownTv.setVisibility(isMinInSync ? View.GONE : View.VISIBLE);
                                        countDownTv.setText(getView().getContext().getString(R.string.sbb_submit_close_tip, 2 - val));
                                        if (val == 2) {
                                            iRouter.getSubjectByKey(EventKey.SbbCloseWindow)
                                                    .onNext(new SbbCloseWindowEvent(getId(), layer, true));
                                        }
                                    });
                            disposables.add(disposable5);
                        }
                    }
                });

        // Only a teacher processes pull responses. The cursor is saved before users are added, and
        // isLoadMore is cleared after them, which unblocks the next scroll-triggered loadMore.
        disposables.add(iRouter.getLiveRoom()
                .getToolBoxVM()
                .getObservableOfSnippetPullRes()
                .filter(snippetPullResModel -> TextUtils.equals(snippetPullResModel.id, getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(snippetPullResModel -> liveRoom.isTeacher())
                .subscribe(snippetPullResModel -> {
                    cursor = BaseUIUtils.getLastUserNumber(snippetPullResModel);
                    addSbbUser(snippetPullResModel);
                    notifyList();
                    isLoadMore = false;
                    hasMore = snippetPullResModel.hasMore;
                }));

        // Group changes only refresh the list, since notifyList re-copies group info onto every
        // listed user.
        disposables.add(iRouter.getLiveRoom()
                .getOnlineUserVM()
                .getObservableOfOnGroupItem()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpGroupItems -> notifyList()));

        // Active-user additions and removals re-place that user between the on-seat and down-seat
        // lists. The retain flag keeps an existing COMMIT or READ status instead of resetting it
        // to the new model's default.
        disposables.add(iRouter.getLiveRoom()
                .getOnlineUserVM()
                .getPublishSubjectOfActiveUserAdd()
                .filter(user -> !isPublishToAll && liveRoom.isTeacher()
                        && !liveRoom.getCurrentUser().getNumber().equals(user.getUser().getNumber()))
                .subscribe(activeUser -> sortSbbUser(new SbbStatusModel(activeUser.getUser()), true)));

        disposables.add(iRouter.getLiveRoom()
                .getOnlineUserVM()
                .getPublishSubjectOfActiveUserRemove()
                .filter(user -> !isPublishToAll && liveRoom.isTeacher()
                        && !liveRoom.getCurrentUser().getNumber().equals(user.getUser().getNumber()))
                .subscribe(deActiveUser -> sortSbbUser(new SbbStatusModel(deActiveUser.getUser()), true)));
        // Publish operations for this window. A published-to-all window reacts only to operate 1,
        // by closing itself.
        Disposable disposable2 = iRouter.getLiveRoom()
                .getToolBoxVM()
                .getObservableOfSnippetPublish()
                .filter(snippetPublishModel -> TextUtils.equals(snippetPublishModel.id, getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (isPublishToAll) {
                        if (model.operate == 1) {
                            iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(getId(), layer, true));
                        }
                        return;
                    }
                    // Teacher side: operate 0 shows a tip and enters ALL_COMMITTED, 1 enters
                    // TEACHER_REVIEW, and 2 returns to page 0 and TEACHER_TO_PUBLISH.
                    if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
                        switch (model.operate) {
                            case 0:
                                showTips(getString(R.string.sbb_all_take_back), 1);
                                changeSbbStatus(SmallBlackboardStatus.ALL_COMMITTED);
                                break;
                            case 1:
                                changeSbbStatus(SmallBlackboardStatus.TEACHER_REVIEW);
                                break;
                            case 2:
                                // Going to page 0 before switching keeps the editing view on the
                                // teacher's own layer.
                                smallBlackboardView.goToPage(0);
                                changeSbbStatus(SmallBlackboardStatus.TEACHER_TO_PUBLISH);
                                break;
                            default:
                        }
                    } else {
                        switch (model.operate) {
                            case 0:    // 收回
                                // Commit is disabled and the local timer cancelled before the
                                // forced submit, so the drawing is submitted exactly once from
                                // here.
                                commitBtn.setEnabled(false);
                                isCloseByTeacher = true;
                                cancelCountDown();
                                requestSnippetSubmit();
                                showTips(getString(R.string.sbb_student_revoke_tip), 3);
                                if (iRouter != null) {
                                    // subSbbWindowCount decrements the shared open-window counter;
                                    // the toolbar is restored only when this was the last
                                    // small-blackboard window.
                                    if (subSbbWindowCount() <= 0) {
                                        iRouter.getSubjectByKey(EventKey.SbbShowToolBarWindow).onNext(-1);
                                        iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);
                                    }
                                }
                                // The window closes 3 seconds later, matching the 3-second tip
                                // shown just above.
                                Disposable disposable5 = Observable.timer(3, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aLong -> {
                                            if (iRouter != null) {
                                                iRouter.getSubjectByKey(EventKey.SbbCloseWindow)
                                                        .onNext(new SbbCloseWindowEvent(getId(), layer, true));
                                            }
                                        });
                                disposables.add(disposable5);
                                break;
                            // Operate 2 on the student side closes the window at once, with no
                            // submission.
                            case 2:
                                cancelCountDown();
                                if (subSbbWindowCount() <= 0) {
                                    iRouter.getSubjectByKey(EventKey.SbbShowToolBarWindow).onNext(0);
                                    iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);
                                }
                                iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(getId(), layer, true));
                                break;
                            default:
                        }
                    }
                });
        // Restores a page that was pushed out with publish-to-all once its separate window closes.
        // This runs only for a non-published-to-all teacher window in ALL_COMMITTED or EMPTY.
        Disposable disposable3 = iRouter.getSubjectByKey(EventKey.SbbCloseWindow)
                .observeOn(AndroidSchedulers.mainThread())
                .ofType(SbbCloseWindowEvent.class)
                .filter(windowCloseEvent -> iRouter.getLiveRoom().isTeacher() && !isPublishToAll)
                .subscribe(windowCloseEvent -> {
                    if (windowStatus == SmallBlackboardStatus.ALL_COMMITTED || windowStatus == SmallBlackboardStatus.EMPTY) { // 只有全部交卷、空白页面才允许新开学生板书
                        String layer = windowCloseEvent.layer;
                        IUserModel user = null;
                        // The event's layer is a user number, matched against the users recorded
                        // when their pages were pushed out.
                        Iterator<IUserModel> iterator = sbbAllSubmitSet.iterator();
                        while (iterator.hasNext()) {
                            IUserModel userModel = iterator.next();
                            if (userModel.getNumber().equals(layer)) {
                                user = userModel;
                                break;
                            }
                        }
                        if (user != null) {
                            // The teacher's own page goes back to the head directly, because
                            // sortSbbUserInternal pins only an existing number-zero entry at index
                            // 0.
                            if (NUM_ZERO.equals(layer)) {
                                sbbAllList.add(0, new SbbStatusModel(user, SbbStatusModel.SbbStatus.NORMAL));
                                sortSbbUserInternal();
                            } else {
                                // The restored user is re-sorted as READ; with the retain flag, a
                                // status still held in the seat lists wins over READ.
                                sortSbbUser(new SbbStatusModel(user, SbbStatusModel.SbbStatus.READ), true);
                            }
                        }
                        // With a page back in the window, EMPTY gives way to ALL_COMMITTED so the
                        // review controls show again.
                        if (windowStatus == SmallBlackboardStatus.EMPTY) {
                            changeSbbStatus(windowStatus = SmallBlackboardStatus.ALL_COMMITTED);
                        }
                        updateCurrentReviewTips(); // 更新页面信息与用户信息
                        // Re-opening the stored page refreshes the view after initData rebuilt the
                        // pages.
                        smallBlackboardView.goToPage(currentPage);
                    }
                });
        // When the class ends, a teacher or assistant sends operate 0 and stops the local
        // countdown.
        Disposable disposable4 = iRouter.getLiveRoom()
                .getObservableOfClassEnd()
                .filter(type -> iRouter.getLiveRoom().isTeacherOrAssistant())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(end -> {
                    requestSnippetPublish(0);
                    cancelCountDown();
                });
        disposables.add(disposable);
        disposables.add(disposable1);
        disposables.add(disposable2);
        disposables.add(disposable3);
        disposables.add(disposable4);
    }


    /**
     * Decrements the shared SbbWindowCount and never stores a value below zero. For example, a
     * stored value of 2 becomes 1 and returns 1, while 0 stays 0 and returns 0, which callers read
     * as "no windows left".
     */
    private int subSbbWindowCount() {
        int count = iRouter.getValueByKey(EventKey.SbbWindowCount, Integer.class, 0);
        iRouter.setObjectByKey(EventKey.SbbWindowCount, Math.max(--count, 0));
        return Math.max(count, 0);
    }

    /**
     * Rebuilds the pages from a pull response for a window that already exists in the room. It
     * resumes the countdown from the server's start time, selects the current layer, and loads
     * that layer's shapes before applying the given status.
     */
    public void initStatus(LPSnippetPullResModel model, SmallBlackboardStatus status) {
        layerList.clear();
        sbbAllList.clear();
        sbbAllSubmitSet.clear();
        if (iRouter.getLiveRoom().isTeacher() && !isPublishToAll) {
            // The teacher's own page uses a copy of the current user with number "0", so its layer
            // name is "0" while it still shows the teacher's name.
            LPUserModel currentUser = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
            LPUserModel fakeMySelf = new LPUserModel();
            fakeMySelf.number = NUM_ZERO;
            fakeMySelf.name = currentUser.name;
            fakeMySelf.userId = currentUser.userId;
            // The own page is left out when the teacher already has a publish in progress.
            if (!model.isTeacherInPublishStatus) {
                layerList.add(NUM_ZERO);
                sbbAllList.add(new SbbStatusModel(fakeMySelf, SbbStatusModel.SbbStatus.NORMAL));
            }

            initExpandableListView();

            addSbbUser(model);
        } else {
            // Students and published-to-all windows show only the single layer chosen by
            // setCurrentLayer.
            layerList.add(layer);
        }
        // Passing the server's duration and timeStart means time already elapsed counts, e.g. a
        // 600 s duration started 100 s ago resumes at 500 s.
        if (!isPublishToAll && model.isActive) {
            duration = model.duration;
            timeStart = model.timeStart;
            startCountingDown(model.duration, model.timeStart);
        }
        smallBlackboardView.initData(layerList);
        // During an active publish the first listed page becomes current, since the own page was
        // not added.
        if (model.isTeacherInPublishStatus && layerList.size() > 0) {
            layer = layerList.get(0);
        }
        shapeVM.requestPageAllShape(windowId, 0, layer, true);
        // A teacher with no layers at all sees EMPTY, whatever status the caller asked for.
        if (layerList.isEmpty() && iRouter.getLiveRoom().isTeacher()) {
            status = SmallBlackboardStatus.EMPTY;
        }
        changeSbbStatus(status);
        // Every status except PUBLISH_TO_ALL sends value 1 on SbbShowToolBarWindow.
        if (status != SmallBlackboardStatus.PUBLISH_TO_ALL) {
            iRouter.getSubjectByKey(EventKey.SbbShowToolBarWindow).onNext(1);
        }
    }

    /**
     * Fresh teacher start: only the teacher's own "0" page and an empty user list, then the
     * audience chooser.
     */
    public void init() {
        layerList.clear();
        sbbAllList.clear();
        sbbAllSubmitSet.clear();
        layerList.add(NUM_ZERO);
        LPUserModel currentUser = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();

        LPUserModel fakeMySelf = new LPUserModel();
        fakeMySelf.number = NUM_ZERO;
        fakeMySelf.name = currentUser.name;
        fakeMySelf.userId = currentUser.userId;
        sbbAllList.add(new SbbStatusModel(fakeMySelf, SbbStatusModel.SbbStatus.NORMAL));
        smallBlackboardView.initData(layerList);
        initExpandableListView();
        changeSbbStatus(SmallBlackboardStatus.TEACHER_INIT);
    }

    @Override
    protected View onCreateView(Context context) {
        // The size floor and aspect ratio for this window are set before delegating to the base
        // class's view creation.
        DEFAULT_MIN_SIZE = 192;
        otherSizeRatio = 1.875f;
        return super.onCreateView(context);
    }

    @Override
    protected void onCreateContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_sbb_window_content, rlContentContainer);
        // The SmallBlackboardView is built once and reused when TEACHER_TO_PUBLISH rebuilds the
        // content container, so page state survives the rebuild.
        if (smallBlackboardView == null) {
            smallBlackboardView = new SmallBlackboardView(context, this);
            smallBlackboardView.initViewpager(CommonUtils.getResourceIdByAttributeId(context, R.attr.base_theme_blackboard_color));
            smallBlackboardView.setMaxPage(2);
            smallBlackboardView.setOnShapeSelectedListener(select -> iRouter
                    .getSubjectByKey(EventKey.Action2ShapeSelected)
                    .onNext(select));
        }
        ssbReviewStudentFl = contentView.findViewById(R.id.sbb_window_commit_status_root_ll); // 试卷池
        FrameLayout sbbContentContainer = (FrameLayout) contentView.findViewById(R.id.sbb_window_content_container);

        // Android refuses to add a view that still has a parent, so the reused board is detached
        // from the old container first.
        CommonUtils.removeSelfFromParent(smallBlackboardView.getView());
        sbbContentContainer.addView(smallBlackboardView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        initCommitStatusView(contentView);
    }

    @Override
    protected void onCreateTopView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_sbb_top_title, rlTitleContainer);
        takeBackCountingDownTv = (TextView) rlTitleContainer.findViewById(R.id.sbb_counting_down_iv);
    }

    @Override
    protected void initTopTitleView() {
        // Views are looked up in the drag-scale layout because the title bar is a custom layout
        // inflated in onCreateTopView.
        ivClose = (ImageView) dragScaleRelativeLayout.findViewById(R.id.window_titled_close);
        ivMaxSync = (ImageView) dragScaleRelativeLayout.findViewById(R.id.window_titled_max_in_sync_layer);
        minIv = (ImageView) dragScaleRelativeLayout.findViewById(R.id.window_titled_min_in_sync_layer);
        // One button cycles the window: minimized restores it, sync-maximized resets it, and
        // otherwise it maximizes in sync. Clearing isReceiveOrder marks the change as local.
        ivMaxSync.setOnClickListener(view -> {
            this.isReceiveOrder = false;
            if (this.isMinInSync) {
                resetMinInSync();
            } else if (this.isMaxInSync) {
                resetInSync();
            } else {
                maxInSync();
            }
        });
        minIv.setOnClickListener(view -> minInSync());
    }

    /**
     * Binds either the teacher footer controls or the student footer controls, depending on which
     * layout the constructor inflated; the other side's fields stay unset.
     */
    private void initFooterView(View footerView, boolean isHost) {
        if (isHost) {
            uploadImgIv = (ImageView) footerView.findViewById(R.id.window_sbb_teacher_upload_image_iv);
            deleteIv = (ImageView) footerView.findViewById(R.id.window_sbb_teacher_delete_iv);

            prePageIV = (ImageView) footerView.findViewById(R.id.window_titled_prev_page);
            nextPageIv = (ImageView) footerView.findViewById(R.id.window_titled_next_page);
            inputCountDownTimeEt = (EditText) footerView.findViewById(R.id.sbb_count_down_et);
            pageContainer = (LinearLayout) footerView.findViewById(R.id.sbb_page_tip_ll);
            pageTipTv = (TextView) footerView.findViewById(R.id.window_center_pageNumber);
            reselectBtn = (Button) footerView.findViewById(R.id.sbb_reselect_btn);
            publishBtn = (Button) footerView.findViewById(R.id.sbb_publish_btn);
            revokeBtn = (Button) footerView.findViewById(R.id.sbb_revoke_btn);
            takeBackBtn = (Button) footerView.findViewById(R.id.sbb_take_back_btn);
            inputTimeLl = (LinearLayout) footerView.findViewById(R.id.sbb_count_down_ll);
            publishSbbToAllIv = (ImageView) footerView.findViewById(R.id.sbb_publish_iv);
            captureIv = (ImageView) footerView.findViewById(R.id.sbb_capture_iv);
        } else {
            uploadImgIv = (ImageView) footerView.findViewById(R.id.window_sbb_student_upload_image_iv);
            deleteIv = (ImageView) footerView.findViewById(R.id.window_sbb_student_delete_iv);
            takeBackCountingDownTv = ((TextView) footerView.findViewById(R.id.sbb_student_counting_down_tv));
            showNickNameCheckbox = (CheckBox) footerView.findViewById(R.id.sbb_show_nickname_cb);
            commitBtn = (Button) footerView.findViewById(R.id.sbb_commit_btn);
        }
    }

    /**
     * Sets up the collapsible list of participants, its paging on scroll, and the review header
     * views above the board.
     */
    private void initCommitStatusView(View contentView) {
        FrameLayout sbbWindowCommitStatus = (FrameLayout) contentView.findViewById(R.id.sbb_window_commit_status_toggle_fl);
        commitExpandableListView = (ExpandableListView) contentView.findViewById(R.id.sbb_window_commit_status_rl);

        // Toggles the participant list and swaps the arrow icon to match the new visibility.
        sbbWindowCommitStatus.setOnClickListener(view -> {
            boolean isVisible = commitExpandableListView.getVisibility() == View.VISIBLE;
            commitExpandableListView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            $.id(R.id.sbb_window_commit_status_icon)
                    .image(isVisible ? R.drawable.ic_sbb_open : R.drawable.ic_sbb_close);
        });

        adapter = new SbbExpandableListViewAdapter();
        commitExpandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            SbbStatusModel sbbStatusModel = (SbbStatusModel) adapter.getChild(groupPosition, childPosition);

            // Opening a COMMIT entry marks it READ, so the list no longer flags it as unread.
            if (sbbStatusModel.sbbStatus == SbbStatusModel.SbbStatus.COMMIT) {
                sbbStatusModel.sbbStatus = SbbStatusModel.SbbStatus.READ;
                notifyList();
            }
            // Page 0 is the leading page opened by the list header, hence the +1. With 3 on-seat
            // users, child 0 of group 1 (down seat) maps to 3 + 0 + 1 = page 4, and child 2 of
            // group 0 maps to page 3.
            int position = groupPosition == 1 ?
                    adapter.getActiveGroupCount() + childPosition + 1 //如果点击的是台下成员，页码需要加上台上的总人数
                    : childPosition + 1;
            smallBlackboardView.goToPage(position);

            // Returning false leaves default click handling in place.
            return false;
        });
        commitExpandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            commitExpandableListView.setSelectedGroup(groupPosition);

            return false;
        });

        commitExpandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // The next page of users is requested only when scrolling stops with the last row
                // visible and no request is pending.
                if (!isLoadMore && scrollState == SCROLL_STATE_IDLE &&
                        absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        contentTopRl = (RelativeLayout) contentView.findViewById(R.id.sbb_window_content_top_rl);
        currentReviewPageTv = (TextView) contentView.findViewById(R.id.sbb_current_page_owner_tv);
        groupLayout = contentView.findViewById(R.id.rl_layout_group);
        tvGroupName = (TextView) contentView.findViewById(R.id.tv_group_name);
        circleColorView = (CircleColorView) contentView.findViewById(R.id.view_group_color);

    }

    @Override
    protected void onCreateFooterView(Context context) {

    }

    /**
     * Central state switch. It records the status and then reconfigures visibility, texts and
     * listeners for that state; listeners are re-bound on every entry, so each state fully defines
     * what the shared buttons do.
     */
    private void changeSbbStatus(SmallBlackboardStatus status) {
        this.windowStatus = status;
        switch (status) {
            // Replaces the content with the audience chooser: the few-students button goes to
            // TEACHER_SELECT with toAll false, and the all-students button goes to
            // TEACHER_TO_PUBLISH with toAll true.
            case TEACHER_INIT:
                selectUsers.clear();
                rlFooterContainer.setVisibility(View.GONE);
                rlContentContainer.removeAllViews();
                sbbOwnerTv.setText(getString(R.string.small_blackboard));
                View layout = LayoutInflater.from(context).inflate(R.layout.bjy_group_layout_sbb_window_init, rlContentContainer);
                layout.findViewById(R.id.sbb_few_iv).setOnClickListener(v -> {
                    toAll = false;
                    changeSbbStatus(SmallBlackboardStatus.TEACHER_SELECT);
                    sbbOwnerTv.setText(getString(R.string.bjy_group_sbb_few));
                });
                layout.findViewById(R.id.sbb_all_iv).setOnClickListener(v -> {
                    toAll = true;
                    changeSbbStatus(SmallBlackboardStatus.TEACHER_TO_PUBLISH);
                    sbbOwnerTv.setText(getString(R.string.bjy_group_sbb_all));
                });
                // Closing here posts SbbCloseWindow and then sends operate 3.
                ivClose.setOnClickListener(v -> {
                    iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(getId(), layer, isPublishToAll));
                    requestSnippetPublish(3);
                });
                break;
            case TEACHER_SELECT:
                // Selected students who went offline are dropped before the selector shows the
                // selection again.
                if (!selectUsers.isEmpty()) {
                    Set<LPUserModel> liveOnlineUsers = iRouter.getLiveRoom().getOnlineUserVM().getStudentList();
                    Iterator<IUserModel> iterator = selectUsers.iterator();
                    while (iterator.hasNext()) {
                        if (!liveOnlineUsers.contains(iterator.next())) {
                            iterator.remove();
                        }
                    }
                }
                // Earlier participants are discarded and only the teacher's "0" page is kept, so a
                // new selection starts from a clean page list.
                if (!sbbAllList.isEmpty() && NUM_ZERO.equals(sbbAllList.get(0).user.getNumber())) {
                    SbbStatusModel zeroUser = sbbAllList.get(0);
                    sbbAllList.clear();
                    sbbAllList.add(zeroUser);
                    sbbOnSeatUserList.clear();
                    sbbDownSeatUserList.clear();
                    sortSbbUserInternal();
                }

                uploadImgIv.setVisibility(View.GONE);
                deleteIv.setVisibility(View.GONE);
                inputCountDownTimeEt.setVisibility(View.GONE);
                publishBtn.setVisibility(View.GONE);
                inputTimeLl.setVisibility(View.GONE);
                reselectBtn.setVisibility(View.GONE);
                publishSbbToAllIv.setVisibility(View.GONE);
                pageContainer.setVisibility(View.GONE);
                captureIv.setVisibility(View.GONE);

                revokeBtn.setVisibility(View.VISIBLE);
                takeBackBtn.setVisibility(View.VISIBLE);
                revokeBtn.setText(getString(R.string.bjy_group_sbb_previous_step));
                takeBackBtn.setText(getString(R.string.bjy_group_sbb_next_step));
                // "Next" is enabled only while at least one student is selected; the selector
                // listener keeps it in step.
                takeBackBtn.setEnabled(!selectUsers.isEmpty());
                revokeBtn.setOnClickListener(v -> {
                    sbbStudentSelectView.destroy();
                    changeSbbStatus(SmallBlackboardStatus.TEACHER_INIT);
                });
                // The selection is read from the selector after the switch. TEACHER_TO_PUBLISH
                // reads selectUsers only when publish is clicked, so it sees the new value.
                takeBackBtn.setOnClickListener(v -> {
                    sbbStudentSelectView.destroy();
                    changeSbbStatus(SmallBlackboardStatus.TEACHER_TO_PUBLISH);
                    selectUsers = sbbStudentSelectView.getSelectUsers();
                });
                // The selector is created once and reused; createView and setSelectList rebuild
                // its view on each entry.
                if (sbbStudentSelectView == null) {
                    sbbStudentSelectView = new SbbStudentSelectView(iRouter, rlContentContainer);
                }
                ivClose.setOnClickListener(v -> {
                    iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(getId(), layer, isPublishToAll));
                    requestSnippetPublish(3);
                });
                sbbStudentSelectView.setSelectListener(users -> takeBackBtn.setEnabled(!users.isEmpty()));
                sbbStudentSelectView.createView();
                sbbStudentSelectView.setSelectList(selectUsers);
                rlFooterContainer.setVisibility(View.VISIBLE);
                break;
            // Editing-before-publish state: the content container is rebuilt around the reused
            // board, drawing is enabled, and the publish controls are shown.
            case TEACHER_TO_PUBLISH:
                rlContentContainer.removeAllViews();
                rlFooterContainer.setVisibility(View.VISIBLE);
                onCreateContentView(context);
                if (iRouter.getLiveRoom().isTeacher() && !isPublishToAll) {
                    initExpandableListView();
                }

                deleteIv.setVisibility(View.VISIBLE);
                publishSbbToAllIv.setVisibility(View.GONE);
                captureIv.setVisibility(View.GONE);

                inputCountDownTimeEt.setVisibility(View.VISIBLE);
                publishBtn.setVisibility(View.VISIBLE);
                inputTimeLl.setVisibility(View.VISIBLE);
                reselectBtn.setVisibility(View.VISIBLE);

                revokeBtn.setVisibility(View.GONE);
                takeBackBtn.setVisibility(View.GONE);

                pageContainer.setVisibility(View.GONE);
                takeBackCountingDownTv.setVisibility(View.GONE);
                ssbReviewStudentFl.setVisibility(View.GONE);
                contentTopRl.setVisibility(View.GONE);

                // The back button returns to whichever screen set the audience, the chooser (all)
                // or the selector (few).
                reselectBtn.setText(getString(toAll ? R.string.bjy_group_sbb_previous_step : R.string.bjy_group_sbb_reselect));

                shapeDispatcher.setTouchAble(true);

                ivClose.setOnClickListener(v -> {
                    iRouter.getSubjectByKey(EventKey.SbbCloseWindow)
                            .onNext(new SbbCloseWindowEvent(getId(), layer, isPublishToAll));
                    requestSnippetPublish(3);
                });
                reselectBtn.setOnClickListener(v -> changeSbbStatus(toAll ? SmallBlackboardStatus.TEACHER_INIT : SmallBlackboardStatus.TEACHER_SELECT));
                deleteIv.setOnClickListener(v -> clearAllShapeWithDialog());
                inputCountDownTimeEt.setOnFocusChangeListener((View v, boolean hasFocus) -> { // 输入倒计时部分控制
                    // The hint appears on the first focus while the field still reads "0".
                    if (hasFocus && NUM_ZERO.equals(inputCountDownTimeEt.getText().toString()) && !hasNotice) {
                        showToastMessage(getString(R.string.sbb_input_count_down_tip));
                        hasNotice = true;
                    }
                });
                inputCountDownTimeEt.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Caps the countdown at 150 minutes, e.g. typing "200" is replaced by
                        // "150". Only digits are assumed in the field, since parseInt would throw
                        // on anything else.
                        if (!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) > 150) { // 最长倒计时150分钟
                            inputCountDownTimeEt.setText("150");
                        }
                    }
                });
                // Publish clicks are throttled to one per second. The window id is created lazily,
                // so the first publish fixes it for later operations.
                Disposable disposable = QueryPlus.with(rlFooterContainer).id(R.id.sbb_publish_btn).clicks()
                        .observeOn(AndroidSchedulers.mainThread())
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(it -> {
                            LPSnippetPublishModel model = new LPSnippetPublishModel();
                            String countDownText = inputCountDownTimeEt.getText().toString();
                            // 未输入时按不倒计时处理
                            int countDownTime = TextUtils.isEmpty(countDownText) ? 0 : Integer.parseInt(countDownText);
                            if (TextUtils.isEmpty(windowId)) {
                                windowId = SBB_ID_PREFIX + System.currentTimeMillis();
                            }
                            model.id = windowId;
                            model.toAll = toAll;
                            // Minutes become seconds, e.g. 5 becomes 300. An empty field gives 0,
                            // which startCountingDown treats as no countdown.
                            countDownTime *= 60;
                            model.duration = countDownTime;
                            model.operate = 1;
                            model.from = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
                            // A target list is sent only for a partial audience; for the whole
                            // class toAll alone decides.
                            if (!toAll) {
                                List<LPSnippetPublishModel.User> userList = new ArrayList<>();
                                for (IUserModel userModel : selectUsers) {
                                    userList.add(new LPSnippetPublishModel.User(userModel.getUserId(), userModel.getNumber()));
                                }
                                model.toUserList = userList;
                            }
                            iRouter.getLiveRoom().getToolBoxVM().requestSnippetPublish(model);
                            // The local countdown starts at once from the current time, without
                            // waiting for the server's operate 1 echo.
                            timeStart = System.currentTimeMillis() / 1000;
                            duration = countDownTime;
                            startCountingDown(countDownTime, timeStart);
                            clearEditText();
                        });
                disposables.add(disposable);
                break;
            // Review state: the board is read-only and the footer offers revoke and take-back,
            // with paging through the submitted pages.
            case TEACHER_REVIEW:
                captureIv.setVisibility(View.VISIBLE);

                publishSbbToAllIv.setVisibility(View.GONE);

                uploadImgIv.setVisibility(View.GONE);
                deleteIv.setVisibility(View.GONE);

                inputCountDownTimeEt.setVisibility(View.GONE);
                publishBtn.setVisibility(View.GONE);
                inputTimeLl.setVisibility(View.GONE);
                reselectBtn.setVisibility(View.GONE);

                revokeBtn.setVisibility(View.VISIBLE);
                takeBackBtn.setVisibility(View.VISIBLE);
                ssbReviewStudentFl.setVisibility(View.VISIBLE);
                contentTopRl.setVisibility(View.VISIBLE);

                shapeDispatcher.setTouchAble(false); // 此时禁止编辑

                updateCurrentReviewTips();
                updateFooterPageTips(currentPage);
                takeBackBtn.setText(getView().getContext().getString(R.string.sbb_take_back));
                revokeBtn.setText(getView().getContext().getString(R.string.sbb_revoke));

                // Closing during review asks for confirmation, then sends operate 0, posts
                // SbbCloseWindow and sends operate 3, in that order.
                ivClose.setOnClickListener(v -> SmallBlackboardDialogUtil.showDialog(getView(), getString(R.string.sbb_close_all_window_in_publish_status), view -> {
                    requestSnippetPublish(0);
                    iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(getId(), layer, true));
                    requestSnippetPublish(3);
                }));

                captureIv.setOnClickListener(v -> capture());

                // After confirmation, revoke sends operate 2, stops the countdown and erases the
                // shapes of every layer.
                revokeBtn.setOnClickListener(v ->
                        SmallBlackboardDialogUtil.showDialog(view, getString(R.string.sbb_revoke_hint), view -> {
                            requestSnippetPublish(2);
                            cancelCountDown();
                            takeBackCountingDownTv.setVisibility(View.GONE);
                            eraseAllShape();
                        }));
                // After confirmation, take-back sends operate 0, stops the countdown and moves
                // straight to ALL_COMMITTED without waiting for the server echo.
                takeBackBtn.setOnClickListener(v ->
                        SmallBlackboardDialogUtil.showDialog(getView(), getString(R.string.sbb_close_confirm), view -> {
                            requestSnippetPublish(0);
                            cancelCountDown();
                            takeBackCountingDownTv.setVisibility(View.GONE);
                            changeSbbStatus(SmallBlackboardStatus.ALL_COMMITTED);
                        }));
                prePageIV.setOnClickListener(v -> smallBlackboardView.prePage());
                nextPageIv.setOnClickListener(v -> smallBlackboardView.nextPage());
                // After a republish the old timer is not resumed, because republish sends duration
                // 0; the flag is used once and then cleared.
                if (!isRePublish) {
                    startCountingDown(duration, timeStart);
                    takeBackCountingDownTv.setVisibility(View.VISIBLE);
                } else { // 重新发布后空档期不再显示倒计时，等待新倒计时
                    takeBackCountingDownTv.setVisibility(View.GONE);
                }
                isRePublish = false;
                break;
            // All-submitted state: pages can be exported one by one, the whole set can be
            // republished, or the teacher can return to editing.
            case ALL_COMMITTED:
                revokeBtn.setVisibility(View.VISIBLE);
                takeBackBtn.setVisibility(View.VISIBLE);
                contentTopRl.setVisibility(View.VISIBLE);
                ssbReviewStudentFl.setVisibility(View.VISIBLE);
                reselectBtn.setVisibility(View.GONE);
                updateCurrentReviewTips();
                updateFooterPageTips(currentPage);
                captureIv.setVisibility(View.VISIBLE);
                publishSbbToAllIv.setVisibility(View.VISIBLE); // 发布到全班
                // Pushes the current page out into its own window: the user leaves all lists, the
                // board rebuilds, and navigation moves to a neighbouring page.
                publishSbbToAllIv.setOnClickListener(v -> { // 发布本层显示到所有同学的显示层中
                    int index = -1;
                    for (int i = 0; i < layerList.size(); i++) {
                        if (layer.equals(layerList.get(i))) {
                            index = i;
                            break;
                        }
                    }
                    IUserModel sbbUser = null;
                    for (SbbStatusModel sbbStatusModelInWindow : sbbAllList) {
                        if (sbbStatusModelInWindow.user.getNumber().equals(layer)) {
                            sbbUser = sbbStatusModelInWindow.user;
                            sbbAllList.remove(sbbStatusModelInWindow);
                            sbbOnSeatUserList.remove(sbbStatusModelInWindow);
                            sbbDownSeatUserList.remove(sbbStatusModelInWindow);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    // layerList is changed here directly and the board re-initialized, because
                    // sortSbbUserInternal is not called on this path.
                    layerList.remove(layer);
                    smallBlackboardView.initData(layerList);
                    // Removing a page in the middle steps back one page. Removing page 0 jumps to
                    // the new first page and updates layer and the tips by hand, since no
                    // page-change callback is relied on here.
                    if (index > 0) {
                        smallBlackboardView.prePage();
                    } else if (index == 0 && layerList.size() > 0) {
                        smallBlackboardView.goToPage(0);
                        layer = layerList.get(0);
                        updateCurrentReviewTips();
                        updateFooterPageTips(1);
                    }
                    // SbbAddWindow receives a submit model for the removed user, and the user is
                    // remembered so the close handler can restore the page later.
                    if (sbbUser != null) {
                        LPSnippetSubmitModel model = new LPSnippetSubmitModel();
                        model.id = windowId;
                        if (sbbUser instanceof LPUserModel) {
                            model.from = (LPUserModel) sbbUser;
                        }
                        iRouter.getSubjectByKey(EventKey.SbbAddWindow).onNext(model);
                        sbbAllSubmitSet.add(sbbUser);
                    }
                    // With no pages left, the window shows EMPTY.
                    if (0 == layerList.size()) {
                        changeSbbStatus(SmallBlackboardStatus.EMPTY);
                    }
                });
                takeBackBtn.setText(getView().getContext().getString(R.string.sbb_republish));
                revokeBtn.setText(getView().getContext().getString(R.string.sbb_edit_again));
                // Republish sends operate 1 with duration 0, so no countdown runs; isRePublish
                // makes the next TEACHER_REVIEW hide the old timer.
                takeBackBtn.setOnClickListener(v -> {
                    isRePublish = true;
                    LPSnippetPublishModel model = new LPSnippetPublishModel();
                    if (TextUtils.isEmpty(windowId)) {
                        windowId = SBB_ID_PREFIX + System.currentTimeMillis();
                    }
                    model.id = windowId;
                    model.toAll = toAll;
                    model.duration = 0; // 发布不设置倒计时，老师手动收回
                    model.operate = 1;
                    model.from = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
                    if (!toAll) {
                        List<LPSnippetPublishModel.User> userList = new ArrayList<>();
                        for (IUserModel userModel : selectUsers) {
                            userList.add(new LPSnippetPublishModel.User(userModel.getUserId(), userModel.getNumber()));
                        }
                        model.toUserList = userList;
                    }
                    iRouter.getLiveRoom().getToolBoxVM().requestSnippetPublish(model);
                    clearEditText();
                });
                // Return to editing: page 0 first, then the state switch, then the shapes of every
                // layer are erased.
                revokeBtn.setOnClickListener(v -> {
                    smallBlackboardView.goToPage(0);
                    changeSbbStatus(SmallBlackboardStatus.TEACHER_TO_PUBLISH);
                    eraseAllShape(); // 清空显示层
                });
                shapeDispatcher.setTouchAble(true); // 此时允许编辑
                ivClose.setOnClickListener(v -> {
                    iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(getId(), layer, isPublishToAll));
                    requestSnippetPublish(3);
                });
                prePageIV.setOnClickListener(v -> smallBlackboardView.prePage());
                nextPageIv.setOnClickListener(v -> smallBlackboardView.nextPage());
                captureIv.setOnClickListener(v -> capture());
                // Every page not yet opened is marked COMMIT, so the list shows it as submitted.
                for (SbbStatusModel model : sbbAllList) {
                    if (model.sbbStatus != SbbStatusModel.SbbStatus.READ) {
                        model.sbbStatus = SbbStatusModel.SbbStatus.COMMIT;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            // Shared board state: the countdown stops and drawing stays on. Only the teacher can
            // close the board or toggle the owner's name.
            case PUBLISH_TO_ALL:
                uploadImgIv.setVisibility(View.GONE);
                deleteIv.setVisibility(View.GONE);
                takeBackCountingDownTv.setVisibility(View.GONE);
                cancelCountDown();
                shapeDispatcher.setTouchAble(true); // 此时允许编辑
                if (iRouter.getLiveRoom().isTeacher()) {
                    // The close icon and the commit button share one listener, which posts a close
                    // event for this window.
                    View.OnClickListener clickListener = v -> iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(getId(), layer, true));
                    ivClose.setOnClickListener(clickListener);
                    commitBtn.setOnClickListener(clickListener);
                    commitBtn.setText(getView().getContext().getString(R.string.sbb_close));
                    showNickNameCheckbox.setVisibility(View.VISIBLE);
                    showNickNameCheckbox.setOnClickListener(v -> iRouter.getSubjectByKey(EventKey.SbbShowName).onNext(SmallBlackboardWindow.this));
                    // A tap on a teacher's shared board posts this window's id on SbbBringToFront.
                    setOnSingleTapListener(singleTapModel -> {
                        if (iRouter == null) {
                            return;
                        }
                        iRouter.getSubjectByKey(EventKey.SbbBringToFront).onNext(getId());
                    });
                } else {
                    // Students get a bare board with no window or footer controls.
                    ivClose.setVisibility(View.GONE);
                    ivMaxSync.setVisibility(View.GONE);
                    minIv.setVisibility(View.GONE);
                    rlFooterContainer.setVisibility(View.GONE);
                }
                break;
            // Student drawing state: the close icon is hidden and the max button is pinned to the
            // right edge where the close icon used to be.
            case STUDENT_WRITING:
                ivClose.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) ivMaxSync.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                deleteIv.setOnClickListener(v -> clearAllShapeWithDialog());
                // Submit disables itself before sending, stops the countdown and restores the
                // toolbar only if this was the last open small-blackboard window.
                commitBtn.setOnClickListener((v) -> {
                    commitBtn.setEnabled(false);
                    cancelCountDown();
                    requestSnippetSubmit();
                    if (subSbbWindowCount() <= 0) {
                        iRouter.getSubjectByKey(EventKey.SbbShowToolBarWindow).onNext(0);
                        iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);
                    }
                });
                setAllowTouch(true);
                shapeDispatcher.setTouchAble(true); // 此时允许编辑
                sbbOwnerTv.setText(getString(toAll ? R.string.bjy_group_sbb_all : R.string.bjy_group_sbb_few));
                break;
            // Only review and navigation controls are hidden; the footer and board stay visible.
            case EMPTY:
                ssbReviewStudentFl.setVisibility(View.GONE);
                contentTopRl.setVisibility(View.GONE);
                takeBackBtn.setVisibility(View.GONE);
                revokeBtn.setVisibility(View.GONE);
                reselectBtn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Saves a screenshot of the window into the public Pictures directory. On an Activity context
     * it first requests storage write permission and shows a toast if the request is denied.
     */
    private void capture() {
        if (context instanceof Activity) {
            LPRxUtils.dispose(disposableOfPermission);
            disposableOfPermission = AppPermissions.newPermissions((Activity) context)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            BaseUIUtils.saveViewCapture(getView(),
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                            showTips(getString(R.string.sbb_capture_tip), 3);
                        } else {
                            ToastCompat.showToast(context,
                                    context.getString(com.baijiayun.liveuibase.R.string.live_no_write_permission), Toast.LENGTH_SHORT);
                        }
                    });
        } else {
            BaseUIUtils.saveViewCapture(getView(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            showTips(getString(R.string.sbb_capture_tip), 3);
        }
    }

    /**
     * Posts ClearEditText only when the current value of DrawTextEnable is Boolean true.
     */
    private void clearEditText() {
        Object enable = iRouter.getSubjectByKey(EventKey.DrawTextEnable).getValue();
        if (enable instanceof Boolean && (boolean) enable) {
            iRouter.getSubjectByKey(EventKey.ClearEditText).onNext(true);
        }
    }

    /**
     * Shows the owner's name over the page and hides it again a few seconds later; a newer call
     * replaces the running timer.
     */
    private void startReviewPageUpdateCountingDown(String userName) {
        currentReviewPageTv.setVisibility(View.VISIBLE);
        currentReviewPageTv.setText(userName);
        LPRxUtils.dispose(previewUpdateCountingDown);
        // The interval emits 0 immediately, then 1, 2 and 3, so the name is hidden on the fourth
        // tick, about 3 seconds after it appeared.
        previewUpdateCountingDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    if (time >= 3) {
                        currentReviewPageTv.setVisibility(View.INVISIBLE);
                        LPRxUtils.dispose(previewUpdateCountingDown);
                    }
                });
    }

    /**
     * Shows the name and group badge of the current layer's owner, looked up in sbbAllList.
     * Without a match, both stay hidden.
     */
    private void updateCurrentReviewTips() {
        LPUserModel user = getUserByLayer(layer);
        if (null != user) {
            startReviewPageUpdateCountingDown(user.getName());
        } else {
            currentReviewPageTv.setVisibility(View.INVISIBLE);
        }

        // Group badges appear only for students; the live group list is preferred, and the listed
        // user is kept when no group contains them.
        if (user != null && user.getType() != LPConstants.LPUserType.Teacher && user.getType() != LPConstants.LPUserType.Assistant) {
            LPUserModel groupUser = convertGroupUser(user.number);
            if (groupUser != null) {
                user = groupUser;
            }
            if (user.groupId != 0 && user.groupItem != null) {
                groupLayout.setVisibility(View.VISIBLE);
                tvGroupName.setText(user.groupItem.name);
                circleColorView.setColor(Color.parseColor(user.groupItem.color));
            } else {
                groupLayout.setVisibility(View.GONE);
            }
        } else {
            groupLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Tips become a toast while the window is minimized, because the overlay tip would not be
     * visible.
     */
    private void showTips(String text, int duration) {
        if (isMinInSync) {
            showToastMessage(text);
        } else {
            SmallBlackboardDialogUtil.showTips(view, text, duration);
        }
    }

    /**
     * Page tips are ignored in the setup states. Elsewhere the page number is saved and, with more
     * than one page, shown as e.g. "2/5".
     */
    private void updateFooterPageTips(int currentPage) {
        if (null != pageContainer && windowStatus != SmallBlackboardStatus.TEACHER_TO_PUBLISH
                && windowStatus != SmallBlackboardStatus.TEACHER_INIT
                && windowStatus != SmallBlackboardStatus.TEACHER_SELECT) {
            this.currentPage = currentPage;
            if (smallBlackboardView.getItemCount() <= 1) {
                pageContainer.setVisibility(View.GONE);
            } else {
                pageContainer.setVisibility(View.VISIBLE);
                pageTipTv.setText(currentPage + "/" + smallBlackboardView.getItemCount());
            }
        }
    }

    /**
     * Countdown length in seconds and its start time in epoch seconds, kept so TEACHER_REVIEW can
     * resume the same countdown.
     */
    private int duration;
    private long timeStart;
    private Disposable timerDisposable;

    /**
     * Restarts the countdown from a start time rather than from now. A duration of 0 hides the
     * timer, and a countdown that has already run out triggers onTimeToSubmit at once.
     */
    private void startCountingDown(int duration, long timeStart) {
        LPRxUtils.dispose(timerDisposable);
        if (duration == 0) {
            takeBackCountingDownTv.setVisibility(View.GONE);
        } else {
            // Remaining = duration minus elapsed seconds, e.g. 600 - (1100 - 1000) = 500.
            countDownLeftTime = (int) (duration - (System.currentTimeMillis() / 1000 - timeStart));
            if (countDownLeftTime <= 0) {
                onTimeToSubmit();
            } else {
                // The interval's first tick fires immediately and each tick decrements first;
                // reaching exactly 0 hides the timer, triggers onTimeToSubmit and disposes the
                // timer.
                timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(time -> {
                            if (--countDownLeftTime == 0) {
                                takeBackCountingDownTv.setVisibility(View.GONE);
                                onTimeToSubmit();
                                timerDisposable.dispose();
                            } else {
                                // Teachers see the time inside a labelled string; students see
                                // only the formatted time.
                                if (iRouter.getLiveRoom().isTeacher()) {
                                    takeBackCountingDownTv.setText(getView().getContext().getString(R.string.sbb_counting_down_sec_time, BaseUIUtils.formatTime(countDownLeftTime)));
                                } else {
                                    takeBackCountingDownTv.setText(BaseUIUtils.formatTime(countDownLeftTime));
                                }
                            }
                        });
            }
            takeBackCountingDownTv.setVisibility(View.VISIBLE);
        }
    }

    private void cancelCountDown() {
        LPRxUtils.dispose(timerDisposable);
    }

    /**
     * On expiry the teacher sends operate 0 and a student submits; an assistant only gets
     * isCloseByTeacher set.
     */
    private void onTimeToSubmit() {
        isCloseByTeacher = true;
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            requestSnippetPublish(0);
        }
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            requestSnippetSubmit();
        }
    }

    /**
     * Called for each page the board creates. The whiteboard gets this window's send listener, an
     * identity key, the current toolbar paint settings and role permissions, and then the stored
     * shapes of that layer are requested.
     */
    @Override
    public void instantiateWhiteboardView(WhiteboardView whiteboardView, String layer, int width, int height) {
        whiteboardView.setShapeSendListener(this);
        // The key is layer_windowId, e.g. "1001_s_0_123"; eraseShapes builds the same key to find
        // the page's shapes.
        whiteboardView.setIdentity(layer + "_" + windowId, 0, 0);
        if (windowStatus == SmallBlackboardStatus.TEACHER_REVIEW) {    // 老师在审阅时只能翻页不能涂鸦
            whiteboardView.setTouchAble(false);
        }
        // Paint settings are copied from the shared toolbar state so a newly created page draws
        // like the existing ones.
        whiteboardView.setCustomShapeStrokeWidth(shapePaint.getCustomStrokeWidth());
        whiteboardView.setShapeStrokeWidth(shapePaint.getDoodleStrokeWidth());
        whiteboardView.setShapeColor(shapePaint.getShapeColor());
        whiteboardView.setPaintTextSize(shapePaint.getTextSize());
        whiteboardView.setCustomShapeType(shapePaint.getShapeType());
        whiteboardView.setPPTEditMode(shapePaint.getPPtEditMode());
        whiteboardView.setUserRole(liveRoom.getCurrentUser().getType());
        whiteboardView.setEnableEraseTeacherPaint(
                liveRoom.getPartnerConfig().enableEraseTeacherPaint);
        whiteboardView.setOnDoubleTapListener(new com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener() {
            @Override
            public void onDoubleTapOnShape(Shape shape) {
                // The double-tapped shape is cast to TextShape, so this handler assumes only text
                // shapes reach it.
                iRouter.getSubjectByKey(EventKey.EditTextShape).onNext(((TextShape) shape).getText());
            }

            @Override
            public void onDoubleTapConfirmed() {

            }
        });
        // Registration gives the dispatcher the new page and its size, so remote shapes and paint
        // changes reach it.
        shapeDispatcher.addWhiteboard(whiteboardView);
        shapeDispatcher.setWhiteboardWidthAndHeight(width, height);
        shapeVM.requestPageAllShape(windowId, 0, layer, true);
    }

    @Override
    public void destroyWhiteboardView(WhiteboardView whiteboardView) {
        shapeDispatcher.removeWhiteboard(whiteboardView);
    }

    /**
     * Posts BgSingleTapConfirmed on a tap on the board background.
     */
    @Override
    public void onViewTap(View view, float x, float y) {
        if (iRouter != null) {
            iRouter.getSubjectByKey(EventKey.BgSingleTapConfirmed).onNext(true);
        }
    }


    /**
     * The current layer is switched before anything else, because outgoing shapes and the tips
     * read layer; then the page's shapes are re-requested.
     */
    @Override
    public void onPageChange(int position, String layerName) {
        LPLogger.e("yjm", "shape onPageChange position=" + position + ", layer=" + layerName);
        this.layer = layerName;
        updateCurrentReviewTips();
        updateFooterPageTips(position + 1);
        // Page index doubles as the sbbAllList index because both follow layerList order; opening
        // a COMMIT page marks it READ.
        if (position < sbbAllList.size() && sbbAllList.get(position).sbbStatus == SbbStatusModel.SbbStatus.COMMIT) {
            sbbAllList.get(position).sbbStatus = SbbStatusModel.SbbStatus.READ;
            adapter.notifyDataSetChanged();
        }
        shapeVM.requestPageAllShape(windowId, 0, layerName, true);
    }

    /**
     * These paint callbacks forward toolbar changes to the dispatcher that holds this window's
     * whiteboards.
     */
    @Override
    public void onShapeCustomStrokeWidthChange(float strokeWidth) {
        shapeDispatcher.setCustomShapeStrokeWidth(strokeWidth);
    }

    @Override
    public void onShapeDoodleStrokeWidthChange(float strokeWidth) {
        shapeDispatcher.setShapeStrokeWidth(strokeWidth);
    }

    @Override
    public void onShapeColorChange(int color) {
        shapeDispatcher.setPaintColor(color);
    }

    @Override
    public void onShapeTypeChange(LPConstants.ShapeType shapeType) {
        shapeDispatcher.setCustomShapeType(shapeType);
    }

    @Override
    public void onShapeEditModeChange(LPConstants.PPTEditMode pptEditMode) {
        shapeDispatcher.setPPTEditMode(pptEditMode);
    }

    @Override
    public void onShapeTextSizeChange(int textSize) {
        shapeDispatcher.setPaintTextSize(textSize);
    }

    /**
     * Passes confirmed text from the text editor to the dispatcher, together with the shape id it
     * belongs to.
     */
    @Override
    public void onSendDrawTextConfirmed(String text, String id) {
        shapeDispatcher.sendDrawTextConfirmed(text, id);
    }

    /**
     * Redraws the current page through the dispatcher.
     */
    public void invalidateTextBoundary() {
        shapeDispatcher.invalidateCurrentPage();
    }

    /**
     * A new shape is converted to view-relative geometry, passing 0 for doodles and 1 for other
     * shapes, and sent on page 0 of the current layer.
     */
    @Override
    public void sendShape(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo) {
        LPResRoomShapeSingleModel shapeSendModel = new LPResRoomShapeSingleModel();
        shapeSendModel.shape = LPShapeConverter.getModelFromShape(shape, whiteboardViewInfo.viewWidth, whiteboardViewInfo.viewHeight, whiteboardViewInfo.offsetWidth, whiteboardViewInfo.offsetHeight, (shape instanceof DoodleShape) ? 0 : 1);
        shapeSendModel.docId = windowId;
        shapeSendModel.page = 0;
        shapeSendModel.layer = layer;
        shapeSendModel.shape.dashType = whiteboardViewInfo.dashType;
        shapeVM.requestShapeAdd(shapeSendModel, whiteboardViewInfo.hasAppend, true);
    }

    /**
     * The page comes from the caller, but the layer is always the current one; returning true
     * tells the whiteboard the erase was sent.
     */
    @Override
    public boolean eraseShape(Shape shape, String pageKey, int pageIndex) {
        LPResRoomShapeDelModel removeModel = new LPResRoomShapeDelModel();
        removeModel.docId = windowId;
        removeModel.page = pageIndex;
        removeModel.shapeId = shape.id;
        removeModel.layer = this.layer;
        shapeVM.eraseShape(removeModel, true);
        return true;
    }

    /**
     * A move or edit of several shapes goes out as one batch update; an empty batch sends nothing.
     */
    @Override
    public void shapeUpdate(List<Shape> shapeList, LPWhiteboardViewInfo whiteboardViewInfo) {
        if (shapeList == null || shapeList.size() == 0) {
            return;
        }
        LPResRoomShapeMultipleModel res = new LPResRoomShapeMultipleModel();
        res.docId = windowId;
        res.layer = this.layer;
        List<LPShapeModel> lpShapeModelList = new ArrayList<>();
        for (Shape shape : shapeList) {
            lpShapeModelList.add(LPShapeConverter.getModelFromShape(shape, whiteboardViewInfo.viewWidth, whiteboardViewInfo.viewHeight, whiteboardViewInfo.offsetWidth, whiteboardViewInfo.offsetHeight, 1));
        }
        res.shapeList = lpShapeModelList;
        shapeVM.requestShapeUpdate(res, true);
    }

    @Override
    public void laserShapeUpdate(Shape laserShape, LPWhiteboardViewInfo whiteboardViewInfo) {
        if (laserShape == null) {
            return;
        }
        // Hover traces are dropped unless the partner config allows showing the trace before
        // drawing.
        if (laserShape.isHoverTrace && !liveRoom.getPartnerConfig().livePainterShowTraceBeforeDraw) {
            return;
        }
        LPResRoomShapeSingleModel shapeMoveModel = new LPResRoomShapeSingleModel();
        shapeMoveModel.docId = windowId;
        shapeMoveModel.layer = this.layer;
        shapeMoveModel.shape = LPShapeConverter.getModelFromShape(laserShape, whiteboardViewInfo.viewWidth, whiteboardViewInfo.viewHeight, whiteboardViewInfo.offsetWidth, whiteboardViewInfo.offsetHeight, 1);
        // An allowed hover trace goes out as a doodle in the paint's current colour; only
        // LaserShape instances are sent.
        if (laserShape.isHoverTrace && liveRoom.getPartnerConfig().livePainterShowTraceBeforeDraw) {
            shapeMoveModel.shape.setShapeType(LPConstants.ShapeType.Doodle);
            shapeMoveModel.shape.strokeStyle = LPShapeConverter.getColorHex(laserShape.getPaint().getColor());
        }
        if (laserShape instanceof LaserShape) {
            shapeVM.requestShapeLaserUpdate(shapeMoveModel, true);
        }
    }

    /**
     * Streams a doodle in pieces: each piece carries its index and whether it is the last one.
     */
    @Override
    public void sendShapeAppend(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo, int appendIndex) {
        LPResRoomShapeSingleModel shapeSendModel = new LPResRoomShapeSingleModel();
        shapeSendModel.docId = windowId;
        shapeSendModel.layer = layer;
        shapeSendModel.shape = LPShapeConverter.getModelFromShape(shape, whiteboardViewInfo.viewWidth, whiteboardViewInfo.viewHeight, whiteboardViewInfo.offsetWidth, whiteboardViewInfo.offsetHeight, 0);
        shapeSendModel.shape.index = appendIndex;
        shapeSendModel.shape.isEnd = whiteboardViewInfo.isEnd;
        shapeVM.requestShapeAppend(shapeSendModel, true);
    }

    /**
     * Parses a layer string into windowId, originWindowId and layer. "1001_s_0_123" gives windowId
     * "s_0_123" and layer "1001". A bare "s_0_123" gives layer "s", which is not numeric and
     * becomes "0", and for a non-teacher then becomes the current user's own number.
     */
    public void setCurrentLayer(String layerStr) {
        if (layerStr.startsWith(SBB_ID_PREFIX)) {
            originWindowId = layerStr;
            windowId = originWindowId;
        } else {
            // Anything before the prefix is cut off, so windowId always starts at the generated id
            // when the prefix is present.
            int index = layerStr.indexOf(SBB_ID_PREFIX);
            if (index != -1) {
                windowId = layerStr.substring(index);
            } else {
                windowId = layerStr;
            }
            originWindowId = layerStr;
        }
        // id 前缀为用户号，非数字时视为老师层
        int index = layerStr.indexOf(SBB_ID_INFIX);
        // Without an underscore layer keeps its previous value.
        if (index != -1) {
            layer = layerStr.substring(0, index);
            if (!StringUtils.isNumeric(layer)) {
                layer = NUM_ZERO;
            }
        }
        // Students viewing a bare window id draw on their own layer instead of the teacher's.
        if (NUM_ZERO.equals(layer) && !iRouter.getLiveRoom().isTeacher() && layerStr.startsWith(SBB_ID_PREFIX)) {
            layer = iRouter.getLiveRoom().getCurrentUser().getNumber();
        }
    }

    /**
     * Erases the selected shapes on the current layer's page. Students may erase only their own
     * shapes unless the partner config allows erasing the teacher's; nothing is sent when no ids
     * are returned.
     */
    public void eraseShapes() {
        String idList;
        if (liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Teacher
                || liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
            idList = shapeDispatcher.eraseShapes(layer + "_" + windowId, 0);
        } else {
            idList = liveRoom.getPartnerConfig().enableEraseTeacherPaint
                    ? shapeDispatcher.eraseShapes(layer + "_" + windowId, 0) : shapeDispatcher
                    .eraseFilterShapes(layer + "_" + windowId, 0, LPConstants.LPUserType.Teacher,
                            LPConstants.LPUserType.Assistant);
        }
        if (TextUtils.isEmpty(idList)) {
            return;
        }
        LPResRoomShapeDelModel removeModel = new LPResRoomShapeDelModel();
        removeModel.docId = windowId;
        removeModel.page = 0;
        removeModel.shapeId = idList;
        removeModel.layer = this.layer;
        shapeVM.eraseShape(removeModel, true);
    }

    /**
     * Sends a single erase request for page 0 with layer "all", the layer name this method uses to
     * clear every layer of the window.
     */
    public void eraseAllShape() {
        LPResRoomShapeDelModel removeModel = new LPResRoomShapeDelModel();
        removeModel.docId = windowId;
        removeModel.page = 0;
        removeModel.layer = "all";
        removeModel.shapeId = "";
        shapeVM.eraseShape(removeModel, true);
    }

    public void setPPTEditMode(LPConstants.PPTEditMode pptEditMode) {
        shapeDispatcher.setPPTEditMode(pptEditMode);
    }

    /**
     * Sends a publish operation for this window. The window id is created here if needed, and the
     * target users are attached for a partial audience.
     */
    private void requestSnippetPublish(int operate) {
        LPSnippetPublishModel model = new LPSnippetPublishModel();
        model.from = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
        model.operate = operate;
        if (TextUtils.isEmpty(windowId)) {
            windowId = SBB_ID_PREFIX + System.currentTimeMillis();
        }
        model.id = windowId;
        model.toAll = toAll;
        if (!toAll) {
            List<LPSnippetPublishModel.User> userList = new ArrayList<>();
            for (IUserModel userModel : selectUsers) {
                userList.add(new LPSnippetPublishModel.User(userModel.getUserId(), userModel.getNumber()));
            }
            model.toUserList = userList;
        }
        iRouter.getLiveRoom().getToolBoxVM().requestSnippetPublish(model);
    }

    /**
     * Submits the current user's board for this window.
     */
    private void requestSnippetSubmit() {
        LPSnippetSubmitModel model = new LPSnippetSubmitModel();
        model.from = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
        model.id = windowId;
        iRouter.getLiveRoom().getToolBoxVM().requestSnippetSubmit(model);
    }

    /**
     * Falls back to windowId and caches it, so later calls return the same id even if windowId
     * changes.
     */
    @Override
    public String getId() {
        if (TextUtils.isEmpty(originWindowId)) {
            originWindowId = windowId;
        }
        return originWindowId;
    }

    /**
     * Text before the first underscore, e.g. "1001_s_0_123" gives "1001"; without an underscore it
     * gives "".
     */
    public static String getUserNumber(String windowId) {
        int index = windowId.indexOf(SBB_ID_INFIX);
        if (index != -1) {
            return windowId.substring(0, index);
        }
        return "";
    }

    /**
     * Drops the board reference, stops paint callbacks and dispatcher work, then disposes every
     * subscription and timer before the base teardown.
     */
    @Override
    public void onDestroy() {
        smallBlackboardView = null;
        if (null != shapePaint) {
            shapePaint.unregisterShapePaintListener(this);
        }
        if (null != shapeDispatcher) {
            shapeDispatcher.onDestroy();
        }
        if (null != liveRoom) {
            liveRoom = null;
        }
        disposables.clear();
        cancelCountDown();
        LPRxUtils.dispose(previewUpdateCountingDown);
        LPRxUtils.dispose(disposableOfPermission);
        super.onDestroy();
    }

    /**
     * First sbbAllList entry whose number equals the layer, cast to LPUserModel; null when none
     * matches.
     */
    private LPUserModel getUserByLayer(String layer) {
        for (SbbStatusModel status : sbbAllList) {
            if (status.user.getNumber().equals(layer)) {
                return (LPUserModel) status.user;
            }
        }
        return null;
    }

    public void setToAll(boolean toAll) {
        this.toAll = toAll;
    }

    /**
     * Windows are equal when their layers are equal; a null layer is never equal, even to the same
     * window.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SmallBlackboardWindow)) {
            return false;
        }
        if (layer == null) {
            return false;
        }
        return layer.equals(((SmallBlackboardWindow) obj).layer);
    }

    private View viewContainer;
    private TextView tvGroupNameSbb;

    /**
     * The owner number is the docId text before the first underscore. The group badge shows only
     * when that number belongs to a group, and the name is masked by getEncodePhoneNumber before
     * display.
     */
    public void showWindowOwnerName(LPDocViewElementModel lpDocViewElementModel) {
        if (!TextUtils.isEmpty(lpDocViewElementModel.name)) {
            String number = lpDocViewElementModel.docId.substring(0, lpDocViewElementModel.docId.indexOf("_"));
            LPUserModel user = convertGroupUser(number);
            if (user != null && user.groupId != 0 && user.groupItem != null) {
                viewContainer.setVisibility(View.VISIBLE);
                tvGroupNameSbb.setText(user.groupItem.name);
                circleColorViewSbb.setColor(Color.parseColor(user.groupItem.color));
            } else {
                viewContainer.setVisibility(View.GONE);
            }
            String nickName = CommonUtils.getEncodePhoneNumber(lpDocViewElementModel.name);
            sbbOwnerTv.setText(getView().getContext().getString(R.string.sbb_owner_name, nickName));
        } else {
            sbbOwnerTv.setText(getString(R.string.small_blackboard));
            viewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only published-to-all windows with the checkbox can show the owner's name, and then it
     * follows the checkbox.
     */
    public boolean shouldShowOwnerName() {
        if (isPublishToAll && showNickNameCheckbox != null) {
            return showNickNameCheckbox.isChecked();
        }
        return false;
    }

    /**
     * After confirmation, clears every shape of the current layer through the view model.
     */
    private void clearAllShapeWithDialog() {
        SmallBlackboardDialogUtil
                .showDialog(getView(), getString(R.string.sbb_clear_all_shape_tip), view -> {
                    LPResRoomShapeDelModel removeModel = new LPResRoomShapeDelModel();
                    removeModel.docId = windowId;
                    removeModel.layer = layer;
                    shapeVM.eraseAllShape(removeModel, true);
                });
    }

    /**
     * In ALL_COMMITTED every participant arrives as COMMIT; otherwise participants arrive as
     * NORMAL and submitters as COMMIT, in two passes.
     */
    private void addSbbUser(LPSnippetPullResModel snippetPullResModel) {
        if (windowStatus == SmallBlackboardStatus.ALL_COMMITTED) {
            if (snippetPullResModel.userParticipatedList != null) {
                List<SbbStatusModel> userList = new ArrayList<>();
                for (IUserModel user : snippetPullResModel.userParticipatedList) {
                    userList.add(new SbbStatusModel(user, SbbStatusModel.SbbStatus.COMMIT));
                }
                sortSbbUser(userList);
            }
        } else {
            if (snippetPullResModel.userParticipatedList != null) {
                List<SbbStatusModel> userList = new ArrayList<>();
                for (IUserModel user : snippetPullResModel.userParticipatedList) {
                    userList.add(new SbbStatusModel(user, SbbStatusModel.SbbStatus.NORMAL));
                }
                sortSbbUser(userList);
            }

            if (snippetPullResModel.userSubmittedList != null) {
                List<SbbStatusModel> userList = new ArrayList<>();
                for (IUserModel user : snippetPullResModel.userSubmittedList) {
                    userList.add(new SbbStatusModel(user, SbbStatusModel.SbbStatus.COMMIT));
                }
                sortSbbUser(userList);
            }
        }
    }

    /**
     * Moves one user to the correct seat list. Any equal entry is removed from both lists first,
     * so a user can never appear twice, and the pages are then rebuilt.
     */
    private void sortSbbUser(SbbStatusModel sbbStatus, boolean needRetainSbbStatus) {
        int indexUp = sbbOnSeatUserList.indexOf(sbbStatus);
        int indexDown = sbbDownSeatUserList.indexOf(sbbStatus);
        SbbStatusModel oldStatusModel = null;
        if (indexUp >= 0) {
            oldStatusModel = sbbOnSeatUserList.get(indexUp);
            sbbOnSeatUserList.remove(sbbStatus);
        }
        if (indexDown >= 0) {
            oldStatusModel = sbbDownSeatUserList.get(indexDown);
            sbbDownSeatUserList.remove(indexDown);
        }
        // With retain on, a re-placed user keeps the status seen before, e.g. a COMMIT user going
        // on stage stays COMMIT.
        if (needRetainSbbStatus && oldStatusModel != null) {
            sbbStatus.sbbStatus = oldStatusModel.sbbStatus;
        }
        if (isActiveUser(sbbStatus.user)) {
            if (!sbbOnSeatUserList.contains(sbbStatus)) {
                sbbOnSeatUserList.add(sbbStatus);
            }
        } else {
            if (!sbbDownSeatUserList.contains(sbbStatus)) {
                sbbDownSeatUserList.add(sbbStatus);
            }
        }
        sortSbbUserInternal();
    }

    /**
     * A user counts as on seat when some active user has the same number; the comparison uses
     * numbers, not object identity.
     */
    private boolean isActiveUser(IUserModel user) {
        List<IUserModel> activeList = iRouter.getLiveRoom().getOnlineUserVM().getActiveUserList();
        for (IUserModel userModel : activeList) {
            if (TextUtils.equals(userModel.getNumber(), user.getNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bulk add from a pull response: entries already in sbbAllList are skipped, so a repeated page
     * from the server never duplicates a page.
     */
    private void sortSbbUser(List<SbbStatusModel> list) {
        for (SbbStatusModel sbbStatus : list) {
            if (sbbAllList.contains(sbbStatus)) { //已有这个分页了，不再添加
                continue;
            }
            if (isActiveUser(sbbStatus.user)) { //台上
                if (!sbbOnSeatUserList.contains(sbbStatus)) {
                    sbbOnSeatUserList.add(sbbStatus);
                }
            } else { //台下
                if (!sbbDownSeatUserList.contains(sbbStatus)) {
                    sbbDownSeatUserList.add(sbbStatus);
                }
            }
        }
        sortSbbUserInternal();
    }

    /**
     * Rebuilds sbbAllList and layerList in one order, keeping a number-zero head entry first. The
     * board is re-initialized from layerList, so every insertion path ends here to keep pages and
     * list rows aligned.
     */
    private void sortSbbUserInternal() {
        SbbStatusModel zeroStudent = null;
        if (!sbbAllList.isEmpty() && NUM_ZERO.equals(sbbAllList.get(0).user.getNumber())) {
            zeroStudent = sbbAllList.get(0);
        }
        sbbAllList.clear();
        if (null != zeroStudent) {
            sbbAllList.add(zeroStudent);
        }
        sbbAllList.addAll(sbbOnSeatUserList);
        sbbAllList.addAll(sbbDownSeatUserList);
        notifyList();
        layerList.clear();
        if (null != zeroStudent) {
            layerList.add(NUM_ZERO);
        }
        for (SbbStatusModel statusModel : sbbOnSeatUserList) {
            layerList.add(statusModel.user.getNumber());
        }
        for (SbbStatusModel statusModel : sbbDownSeatUserList) {
            layerList.add(statusModel.user.getNumber());
        }
        smallBlackboardView.initData(layerList);
        updateFooterPageTips(currentPage); // 更新页码
    }

    /**
     * Requests the next 10 users after cursor. Once the server reports no more, repeat requests
     * are allowed only after 5000 ms, e.g. a scroll 3 s after the last request is ignored but one
     * after 6 s goes out.
     */
    private void loadMore() {
        if (!iRouter.getLiveRoom().isTeacher() || (!hasMore && System.currentTimeMillis() - loadMoreTimeStamp <= 5000)) {
            return;
        }
        LPSnippetPullReqModel model = new LPSnippetPullReqModel(windowId);
        model.count = 10;
        model.cursor = cursor;

        List<IUserModel> activeUserList = iRouter.getLiveRoom().getOnlineUserVM().getActiveUserList();
        List<String> activeUserNumbers = new ArrayList<>();
        // The current user is left out of the active numbers sent with the request.
        for (int i = 0; i < activeUserList.size(); i++) {
            if (!iRouter.getLiveRoom().getCurrentUser().equals(activeUserList.get(i))) {
                activeUserNumbers.add(activeUserList.get(i).getNumber());
            }
        }
        model.activedUser = activeUserNumbers.toArray(new String[0]);

        iRouter.getLiveRoom().getToolBoxVM().requestSnippetPullReq(model);
        // The flag and timestamp are set after sending; the pull-response handler clears the flag.
        isLoadMore = true;
        loadMoreTimeStamp = System.currentTimeMillis();
    }

    /**
     * Returns the first group member with this number, after setting groupItem on that shared
     * model; null if no group has the number.
     */
    private LPUserModel convertGroupUser(String userNumber) {
        List<LPGroupItem> groupItemList = iRouter.getLiveRoom().getOnlineUserVM().getGroupList();
        for (LPGroupItem groupItem : groupItemList) {
            for (LPUserModel user1 : groupItem.userModelList) {
                if (userNumber.equals(user1.getNumber())) {
                    user1.groupItem = groupItem.groupItemModel;
                    return user1;
                }
            }
        }
        return null;
    }

    /**
     * Copies groupId and groupItem from the live group list onto each listed user, matched by
     * number; users in no group keep their old values.
     */
    private void convertGroupUser(List<SbbStatusModel> users) {
        List<LPGroupItem> groupItemList = iRouter.getLiveRoom().getOnlineUserVM().getGroupList();
        List<LPUserModel> userList = new ArrayList<>();
        for (LPGroupItem groupItem : groupItemList) {
            for (LPUserModel user : groupItem.userModelList) {
                user.groupItem = groupItem.groupItemModel;
                userList.add(user);
            }
        }
        for (SbbStatusModel user : users) {
            for (LPUserModel user1 : userList) {
                if (user.user.getNumber().equals(user1.getNumber())) {
                    LPUserModel user2 = (LPUserModel) user.user;
                    user2.groupId = user1.groupId;
                    user2.groupItem = user1.groupItem;
                }
            }
        }
    }

    /**
     * Group info is refreshed before notifying, so badges follow group changes.
     */
    public void notifyList() {
        convertGroupUser(sbbOnSeatUserList);
        convertGroupUser(sbbDownSeatUserList);
        adapter.notifyDataSetChanged();
    }

    /**
     * The header shows the first entry's name, and stays blank while sbbAllList is empty.
     * Clicking the header always opens page 0. Group 0 (on seat) is expanded by default.
     */
    private void initExpandableListView() {
        // Group info is refreshed before the adapter receives the two seat lists it displays.
        convertGroupUser(sbbOnSeatUserList);
        convertGroupUser(sbbDownSeatUserList);
        adapter.setData(sbbOnSeatUserList, sbbDownSeatUserList);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (!sbbAllList.isEmpty()) {
            textView.setText(sbbAllList.get(0).user.getName());
        }
        textView.setGravity(Gravity.START);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        int padding = DisplayUtils.dip2px(context, 4f);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
        linearLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setOnClickListener(view -> smallBlackboardView.goToPage(0));
        // The header is added before setAdapter, and group 0 can be expanded only after the
        // adapter is set.
        commitExpandableListView.addHeaderView(linearLayout);
        commitExpandableListView.setAdapter(adapter);
        commitExpandableListView.expandGroup(0);
    }

    // 白板都均分了宽高，最大缩放时需要重新统计宽高
    @Override
    public void maxInFull() {
        super.maxInFull();
        invalidateCurrentPage();
    }

    @Override
    public void resetInFull() {
        super.resetInFull();
        invalidateCurrentPage();
    }

    @Override
    public void maxInSync() {
        super.maxInSync();
        invalidateCurrentPage();
    }

    @Override
    public void resetInSync() {
        super.resetInSync();
        invalidateCurrentPage();
    }

    /**
     * Posting defers the measurement until after the resize has been laid out; then the dispatcher
     * gets the new board size and the layer's shapes are reloaded to fit it.
     */
    private void invalidateCurrentPage() {
        smallBlackboardView.getView().post(() -> {
            shapeDispatcher.setWhiteboardWidthAndHeight(smallBlackboardView.getView().getMeasuredWidth(), smallBlackboardView.getView().getMeasuredHeight());
            shapeVM.requestPageAllShape(windowId, 0, layer, true);
        });
    }

    /**
     * When more than one small-blackboard window is minimized, the title switches to the shared
     * label and the real title is kept in the view tag; a title already showing the shared label
     * is left as it is.
     */
    public void minSbbOwner() {
        if (sbbOwnerTv.getText().toString().equals(getString(R.string.bjy_group_sbb_multi))) {
            return;
        }
        List listWindows = iRouter.getListByKey(EventKey.MinimizeWindows, SmallBlackboardWindow.class);
        if (listWindows.size() > 1) {
            sbbOwnerTv.setTag(sbbOwnerTv.getText().toString());
            sbbOwnerTv.setText(getString(R.string.bjy_group_sbb_multi));
        }
    }

    /**
     * Restores the title from the tag only while the shared label is showing.
     */
    public void resetMinSbbOwner() {
        Object o = sbbOwnerTv.getTag();
        if (o instanceof String) {
            if (sbbOwnerTv.getText().toString().equals(getString(R.string.bjy_group_sbb_multi))) {
                sbbOwnerTv.setText((String) o);
            }
        }
    }

    /**
     * Adds this window to the shared minimized list before minimizing; with two or more, both this
     * window and the first one listed switch to the shared label.
     */
    @Override
    public void minInSync() {
        List listWindows = iRouter.getListByKey(EventKey.MinimizeWindows, SmallBlackboardWindow.class);
        listWindows.add(this);
        iRouter.setObjectByKey(EventKey.MinimizeWindows, listWindows);
        if (listWindows.size() > 1) {
            sbbOwnerTv.setTag(sbbOwnerTv.getText().toString());
            sbbOwnerTv.setText(getString(R.string.bjy_group_sbb_multi));
            ((SmallBlackboardWindow) listWindows.get(0)).minSbbOwner();
        }
        super.minInSync();
    }

    /**
     * A writing student must never get the close icon back when the window is restored.
     */
    @Override
    public void resetMinInSync() {
        super.resetMinInSync();
        if (windowStatus == SmallBlackboardStatus.STUDENT_WRITING) {
            ivClose.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the window's views and its max state directly, without calling the base restore. A
     * writing student's close icon stays hidden here too.
     */
    public void resetMinInSyncWithoutEvent() {
        if (isMinInSync) {
            contentOuterContainer.setVisibility(View.VISIBLE);
            rlFooterContainer.setVisibility(View.VISIBLE);
            minIv.setVisibility(View.VISIBLE);
            ivScale.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
        }
        ivMaxSync.setImageDrawable(maxDrawable);
        if (isMaxInSync) {
            maxInSync();
            ivMaxSync.setImageDrawable(maxResetDrawable);
        } else if (isMaxInFull) {
            maxInFull();
            ivMaxSync.setImageDrawable(fullResetDrawable);
        }
        isMinInSync = false;
        if (windowStatus == SmallBlackboardStatus.STUDENT_WRITING) {
            ivClose.setVisibility(View.GONE);
        }
    }

    /**
     * These windows may always be brought to the foreground.
     */
    @Override
    protected boolean canBringToForeground() {
        return true;
    }

}
