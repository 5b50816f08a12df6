/*
 * Keeps a live room's document, homework and student-permission state in step with room-server
 * events, and turns user actions into room-server and web-server requests. Subscriptions set up in
 * the constructor pass most room events to a private handler. That handler updates documentList or
 * the permission lists, forwards the event to docHandler, which was given four of the LPKVOSubject
 * fields declared here, and then re-emits it on a local subject for UI subscribers. Uploads first
 * fetch converted images from the web server, and only then is an LPDocumentModel built and sent
 * to the room. Homework is paged with a cursor taken from the last item of each reply, with
 * separate cursors and subjects for the plain list and for keyword search.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.text.TextUtils;

import com.baijiayun.livecore.R;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPBroadcastModel;
import com.baijiayun.livecore.models.LPDocExtraModel;
import com.baijiayun.livecore.models.LPDocTranslateProgressModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDocumentImageModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPResponseWithProgressMergedModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.courseware.LPCoursewareModel;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkAllCursorModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.models.file.homework.LPReqHomeworkAllModel;
import com.baijiayun.livecore.models.file.homework.LPResDownloadBackModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAddModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAllModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkDelModel;
import com.baijiayun.livecore.models.file.homework.LPUploadHomeworkModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPAllowUploadHomeworkModel;
import com.baijiayun.livecore.models.roomresponse.LPRemarkInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAddModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAllModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocUpdateModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomStudentPPTAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomDocPageModel;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.DocListVM;
import com.baijiayun.network.model.ProgressModel;
import com.google.gson.JsonObject;
import com.uber.autodispose.AutoDispose;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every room-server subscription is bound to this view model through AutoDispose, so it ends with
 * the view model's scope; destroy completes the locally owned subjects afterwards.
 */
public class LPDocListViewModel extends LPBaseViewModel implements DocListVM {
    /**
     * 文档消息处理对象
     * 负责处理文档添加、删除、更新、翻页等消息
     */
    public final LPDocHandler docHandler;

    /** 文档列表响应式主题，存储当前房间内的所有文档信息 */
    public final LPKVOSubject<List<DocModel>> docListSubject = new LPKVOSubject<>(new ArrayList<>());

    /** 作业列表响应式主题，存储作业分页信息 */
    public final LPKVOSubject<LPResHomeworkAllModel> homeworkListSubject = new LPKVOSubject<>(new LPResHomeworkAllModel());

    /** 作业搜索结果响应式主题，存储按关键字搜索的作业结果 */
    public final LPKVOSubject<LPResHomeworkAllModel> homeworkSearchResultSubject = new LPKVOSubject<>(new LPResHomeworkAllModel());

    /**
     * 当前显示的文档页码索引
     * 作为响应式数据主体，支持监听页码变化
     */
    public final LPKVOSubject<Integer> docPageIndexSubject = new LPKVOSubject<>(0);

    /**
     * 获取当前文档页码索引
     * @return 页码索引，如果小于0则返回0
     */
    @Override
    public int getDocPageIndex() {
        // Clamps a negative stored index to 0, so a subject holding -1 reads as page 0; the
        // observable from getObservableOfDocPageIndex is not clamped here.
        return Math.max(0, docPageIndexSubject.getParameter());
    }

    /** 获取文档页码索引变化的被观察者 */
    @Override
    public Observable<Integer> getObservableOfDocPageIndex() {
        return docPageIndexSubject.newObservableOfParameterChanged().toObservable();
    }

    /**
     * PPT白板添加页的响应式主题
     * 值为新增页的pageId
     */
    public final LPKVOSubject<Integer> pptWhiteboardAddSubject = new LPKVOSubject<>(0);

    /**
     * 获取PPT白板添加页的响应式主题
     * @return PPT白板添加页的响应式主题
     */
    @Override
    public LPKVOSubject<Integer> getKVOSubjectPPTWhiteboardAdd() {
        // The value is set by onDocPageChanged from each page-add event, and that includes the -1
        // page id.
        return pptWhiteboardAddSubject;
    }

    /**
     * PPT白板删除页的响应式主题
     * 值为被删除页的pageId
     */
    public final LPKVOSubject<Integer> pptWhiteboardDeleteSubject = new LPKVOSubject<>(0);

    /**
     * 获取PPT白板删除页的响应式主题
     * @return PPT白板删除页的响应式主题
     */
    @Override
    public LPKVOSubject<Integer> getKVOSubjectPPTWhiteboardDelete() {
        // The value is set by onDocPageRemoved from each page-delete event, whatever the page id.
        return pptWhiteboardDeleteSubject;
    }

    /** 文档添加事件响应式主题，发布文档添加消息 */
    public PublishSubject<LPResRoomDocAddModel> docAddSubject;
    
    /** 文档删除事件响应式主题，发布文档删除消息 */
    public PublishSubject<LPResRoomDocDelModel> docDelSubject;
    
    /** 全部文档信息响应式主题，存储当前房间全部文档状态 */
    public BehaviorSubject<LPResRoomDocAllModel> docAllSubject;
    
    /** 文档更新事件响应式主题，发布文档更新消息 */
    public PublishSubject<LPResRoomDocUpdateModel> docUpdateSubject;
    
    /** 文档翻页事件响应式主题，发布翻页消息 */
    public PublishSubject<LPResRoomPageChangeModel> pageChangeSubject;

    /** 是否禁用超过教师最大页数限制 */
    public boolean disableOverTeacherMaxPage = true;

    /**
     * 设置是否禁用超过教师最大页数限制
     * @param disableOverTeacherMaxPage 是否禁用
     */
    @Override
    public void setDisableOverTeacherMaxPage(boolean disableOverTeacherMaxPage) {
        // The flag is only stored here and read back through isDisableOverTeacherMaxPage; nothing
        // else in this class acts on it.
        this.disableOverTeacherMaxPage = disableOverTeacherMaxPage;
    }

    /** 查询学生PPT权限响应式主题，获取可以使用PPT的学生列表 */
    public ReplaySubject<List<String>> pptAuthSubject;
    
    /** 查询学生外置摄像头响应式主题，获取可以使用外置摄像头的学生列表 */
    public ReplaySubject<List<String>> extCameraSubject;
    
    /** 查询学生屏幕分享响应式主题，获取可以使用屏幕分享的学生列表 */
    public ReplaySubject<List<String>> screenShareSubject;

    /** 上传后获取文档图片信息的订阅对象 */
    public Disposable uploadDisposable;

    /** PPT有权限的学生列表 */
    public final List<String> pptAuthList;
    
    /** 有外置摄像头权限的学生列表 */
    public final List<String> extCameraList;
    
    /** 有屏幕分享权限的学生列表 */
    public final List<String> screenShareList;

    /** 文档列表，存储当前房间中所有文档信息 */
    public List<LPDocumentModel> documentList = new ArrayList<>();
    
    /** 初始页面信息，用于初始化文档显示 */
    public LPResRoomPageChangeModel initPageModel;

    // 作业列表游标，用于分页加载
    public LPHomeworkAllCursorModel homeworkCursor;
    // 作业搜索结果游标，用于分页加载搜索结果
    public LPHomeworkAllCursorModel searchHomeworkCursor;
    // 作业列表分页大小，每页显示20条
    public static final int HOMEWORK_PAGE_SIZE = 20;
    // 作业搜索关键字
    public String searchKeyword = "";

    /** 白板页面信息，用于填充白板文档的页面地址 */
    public WhiteboardView.DocPageInfo whiteboardPageInfo;

    /**
     * 构造方法，初始化LPDocListViewModel实例
     * 
     * @param lpSDKContext LPSDKContext实例，提供SDK上下文环境
     */
    public LPDocListViewModel(LPSDKContext lpSDKContext) {
        super(lpSDKContext);
        // The handler gets the same subject instances that this class exposes, so changes it makes
        // show up in getDocList, the homework getters and the page index; the last argument is
        // true only for NewSmallGroup rooms.
        this.docHandler = new LPDocHandler(
                docListSubject,
                homeworkListSubject,
                homeworkSearchResultSubject,
                docPageIndexSubject,
                getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup
        );

        // The subjects and the synchronized documentList are created inside bindRoomServerEvents,
        // so this call has to come before anything that emits on them or reads them.
        bindRoomServerEvents();
        bindPageChangeEvents();
        pptAuthList = new ArrayList<>();
        extCameraList = new ArrayList<>();
        screenShareList = new ArrayList<>();
        // The full document list is asked for once at creation; the reply arrives through
        // onDocAllReceived, which fills documentList and initPageModel.
        getLPSDKContext().getRoomServer().requestDocAll();
    }

    /** 获取文档列表 */
    @Override
    public List<DocModel> getDocList() {
        return docListSubject.getParameter();
    }

    @Override
    public int getAbsolutePageIndex(String docId, int fakePage) {
        // Works on a copy of the subject's list and returns the position of the first entry whose
        // docId matches and whose index equals fakePage; with no match, fakePage itself is
        // returned. Example: with entries [wb 0, wb 1, docA 0, docA 1], docA with fakePage 1 gives
        // 3, while an unknown docId with fakePage 1 gives 1.
        List<DocModel> list = new ArrayList<>(docListSubject.getParameter());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).docId.equals(docId) && fakePage == list.get(i).index) {
                return i;
            }
        }
        return fakePage;
    }

    /** 获取文档列表响应式主题 */
    @Override
    public Flowable<List<DocModel>> getObservableOfDocListChanged() {
        // Each emission is wrapped in a new ArrayList, so every subscriber receives its own list
        // object instead of the subject's list.
        return docListSubject.newObservableOfParameterChanged()
                .map(ArrayList::new);
    }

    /** 根据文档ID查找房间内的文档，找不到时返回null */
    @Override
    public LPDocumentModel getDocument(String docId) {
        // documentList is a Collections.synchronizedList, and iterating such a list requires
        // holding its lock; the local reference keeps the lock and the loop on the same object
        // even if the field is reassigned.
        List<LPDocumentModel> list = documentList;
        synchronized (list) {
            for (LPDocumentModel document : list) {
                // docId must not be null, because equals is called on it.
                if (docId.equals(document.id)) {
                    return document;
                }
            }
        }
        return null;
    }

    /** 获取房间内的文档列表 */
    @Override
    public List<LPDocumentModel> getDocumentList() {
        // Returns the live synchronized list, not a copy; callers that iterate it should
        // synchronize on it, as getDocument does.
        return documentList;
    }

    /** 获取作业列表 */
    @Override
    public LPResHomeworkAllModel getHomeworkModelList() {
        return homeworkListSubject.getParameter();
    }

    /** 获取作业列表的响应式主题 */
    @Override
    public Flowable<LPResHomeworkAllModel> getObservableOfHomeworkListChanged() {
        // Each emission goes through LPResHomeworkAllModel.copy before it reaches subscribers.
        return homeworkListSubject.newObservableOfParameterChanged()
                .map(LPResHomeworkAllModel::copy);
    }

    /** 获取作业搜索结果列表的响应式主题 */
    @Override
    public Flowable<LPResHomeworkAllModel> getObservableOfHomeworkSearchRstListChanged() {
        // Search results live in their own subject, so a keyword search never replaces the plain
        // homework list shown elsewhere.
        return homeworkSearchResultSubject.newObservableOfParameterChanged()
                .map(LPResHomeworkAllModel::copy);
    }

    /**
     * 请求作业列表
     * @param lastId     上一页最后一个作业的游标，为null时从头加载
     * @param searchKeyword 搜索关键字，为空时获取全部作业
     */
    public final void requestHomework(LPHomeworkAllCursorModel lastId, String searchKeyword) {
        // The request carries the current user's number, name and type, the cursor,
        // HOMEWORK_PAGE_SIZE and the keyword; the reply comes back through onHomeworkAllReceived,
        // not as a return value.
        getLPSDKContext().getRoomServer().requestHomeworkAll(new LPReqHomeworkAllModel(new LPUploadHomeworkUserModel(
                getLPSDKContext().getCurrentUser().getNumber(),
                getLPSDKContext().getCurrentUser().getName(),
                getLPSDKContext().getCurrentUser().getType()),
                lastId, HOMEWORK_PAGE_SIZE, searchKeyword));
    }

    /**
     * 从第一页重新请求作业列表
     * @param searchKeyword 搜索关键字，为空时获取全部作业
     */
    @Override
    public void requestHomeworkAllList(String searchKeyword) {
        // The keyword is stored so that onHomeworkDeleted later knows which list, plain or search,
        // to top up.
        this.searchKeyword = searchKeyword;
        // Clearing the cursor for this mode is what makes onHomeworkAllReceived treat the reply as
        // a first page and reset that subject before merging; the other mode's cursor is left as
        // it was.
        if (TextUtils.isEmpty(searchKeyword)) {
            homeworkCursor = null;
        } else {
            searchHomeworkCursor = null;
        }
        requestHomework(null, searchKeyword);
    }

    /**
     * 请求下一页作业，没有更多时不请求
     * @param searchKeyword 搜索关键字，为空时获取全部作业
     */
    @Override
    public void requestNextPageHomework(String searchKeyword) {
        // Returns early without a request when the current model says hasMore is false. Otherwise
        // it sends the cursor saved from the previous reply: homeworkCursor for an empty keyword,
        // searchHomeworkCursor for any other.
        this.searchKeyword = searchKeyword;
        LPHomeworkAllCursorModel cursor;
        if (TextUtils.isEmpty(searchKeyword)) {
            if (!homeworkListSubject.getParameter().isHasMore()) {
                return;
            }
            cursor = homeworkCursor;
        } else {
            if (!homeworkSearchResultSubject.getParameter().isHasMore()) {
                return;
            }
            cursor = searchHomeworkCursor;
        }
        requestHomework(cursor, searchKeyword);
    }

    /** 获取是否支持作业功能的响应式主题 */
    @Override
    public Flowable<Boolean> getObservableOfHomeworkSupport() {
        // Reads the "homework" entry of the support-status map in each support-check reply and
        // casts it to Boolean; replies are triggered by requestHomeworkSupport.
        return getLPSDKContext().getRoomServer().getObservableOfSupportCheck()
                .map(resCheckSupportModel -> (Boolean) resCheckSupportModel.getSupportStatus().get("homework"));
    }

    /** 发送请求，请求服务器返回"是否支持作业"这一能力的信息 */
    @Override
    public void requestHomeworkSupport() {
        getLPSDKContext().getRoomServer().requestCheckSupport();
    }

    /** 获取初始页面信息 */
    @Override
    public LPResRoomPageChangeModel getInitPageModel() {
        // Stays null until the first accepted doc_all reply has been handled by onDocAllReceived.
        return this.initPageModel;
    }

    /** 设置白板页面信息 */
    @Override
    public void setWhiteboardPageInfo(WhiteboardView.DocPageInfo whiteboardPageInfo) {
        // Only takes effect for later doc_all replies, because applyWhiteboardPageInfo runs only
        // inside onDocAllReceived and documents already stored are not revisited.
        this.whiteboardPageInfo = whiteboardPageInfo;
    }

    /** 绑定房间服务相关的一些事件监听 */
    public final void bindRoomServerEvents() {
        // Each call creates fresh subjects, and the synchronized documentList replaces the plain
        // ArrayList from the field initializer, so event threads and readers share a list whose
        // single operations are synchronized.
        docAddSubject = PublishSubject.create();
        docDelSubject = PublishSubject.create();
        docAllSubject = BehaviorSubject.create();
        docUpdateSubject = PublishSubject.create();
        pageChangeSubject = PublishSubject.create();
        documentList = Collections.synchronizedList(new ArrayList<LPDocumentModel>());
        // 房间添加文档
        getLPSDKContext().getRoomServer().getObservableOfDocAdd()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onDocAdded);
        // 添加作业
        getLPSDKContext().getRoomServer().getObservableOfHomeworkAddRes()
                .as(AutoDispose.autoDisposable(this)).subscribe(this::onHomeworkAdded);
        // 房间删除文档
        getLPSDKContext().getRoomServer().getObservableOfDocDel()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onDocDeleted);

        // 删除作业
        getLPSDKContext().getRoomServer().getObservableOfHomeworkDel()
                .as(AutoDispose.autoDisposable(this)).subscribe(this::onHomeworkDeleted);

        // 获取全部资料
        getLPSDKContext().getRoomServer().getObservableOfDocAll()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onDocAllReceived);

        // 获取作业全部列表
        getLPSDKContext().getRoomServer().getObservableOfHomeworkAll()
                .as(AutoDispose.autoDisposable(this)).subscribe(this::onHomeworkAllReceived);

        // 作业更新
        getLPSDKContext().getRoomServer().getObservableOfHomeworkSync()
                .as(AutoDispose.autoDisposable(this)).subscribe(this::onHomeworkSyncReceived);


        // 房间内更新文档
        getLPSDKContext().getRoomServer().getObservableOfDocUpdate()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onDocUpdated);
        // Auth events are moved to the Android main thread, so the three permission lists are
        // cleared and refilled there.
        getLPSDKContext().getRoomServer().getObservableOfStudentPPTAuth()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onStudentPPTAuthChanged);

        // Page-add and page-delete events are not moved to another thread, unlike the auth and
        // broadcast events, so they run on whatever thread the room server emits on.
        getLPSDKContext().getRoomServer().getObservableOfPageAdd()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onDocPageChanged);

        getLPSDKContext().getRoomServer().getObservableOfPageDel()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onDocPageRemoved);

        // Three sources are merged, each with its own filter: begin events pass only with status
        // true, end events only with status false, and status events only with status true. Any
        // event that passes leads to a fresh doc_all request on the main thread.
        getLPSDKContext().getRoomServer().getObservableOfBroadcastBegin()
                .filter(lpResRoomBeginBroadcastModel -> lpResRoomBeginBroadcastModel.status)
                .mergeWith(
                        getLPSDKContext().getRoomServer().getObservableOfBroadcastEnd()
                                .filter(lpResRoomMsgModel -> !lpResRoomMsgModel.status)
                ).mergeWith(
                        getLPSDKContext().getRoomServer().getObservableOfBroadcastStatus()
                                .filter(lpBroadcastModel -> lpBroadcastModel.status)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onBroadcastChanged);
    }

    /**
     * 房间广播状态变更时重新请求全部文档
     * 
     * @param lpBroadcastModel LPBroadcastModel实例，房间广播变更的信息
     * @throws Exception 异常信息
     */
    private void onBroadcastChanged(LPBroadcastModel lpBroadcastModel) throws Exception {
        // The event's contents are ignored; only the fact that the broadcast state changed is
        // used.
        requestDocAllReq();
    }

    /** 绑定文档翻页事件的方法 */
    public final void bindPageChangeEvents() {
        // 房间内观摩页数改变
        getLPSDKContext().getRoomServer().getObservableOfPageChange()
                .filter(lpResRoomPageChangeModel -> lpResRoomPageChangeModel.userId != null)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::dispatchPageChange);
    }

    /**
     * 房间内观摩页数改变事件处理方法
     * 
     * @param lpResRoomPageChangeModel LPResRoomPageChangeModel实例，房间内观摩页数改变的信息
     * @throws Exception 异常信息
     */
    private void dispatchPageChange(LPResRoomPageChangeModel lpResRoomPageChangeModel) throws Exception {
        // The filter in bindPageChangeEvents drops page changes without a userId, so only those
        // that have one reach this point. UI subscribers are told first, and then docHandler
        // updates the page state.
        if (pageChangeSubject != null) {
            pageChangeSubject.onNext(lpResRoomPageChangeModel);
        }
        docHandler.onPageChange(lpResRoomPageChangeModel);
    }

    /** 获取文档添加事件的响应式主题 */
    @Override
    public Flowable<LPDocumentModel> getObservableOfDocAdd() {
        // BUFFER keeps every add event for slow subscribers instead of dropping any, and each
        // event is reduced to its document.
        return docAddSubject.toFlowable(BackpressureStrategy.BUFFER)
                .map(model -> model.doc);
    }

    /**
     * 房间添加文档时，将其保存进文档列表并通知订阅者
     * @param lpResRoomDocAddModel LPResRoomDocAddModel记录文档添加信息的实体
     * @throws Exception 异常信息
     */
    private void onDocAdded(LPResRoomDocAddModel lpResRoomDocAddModel) throws Exception {
        // The list is updated before docHandler and the subscribers run, so a subscriber that
        // calls getDocument already sees the new document.
        documentList.add(lpResRoomDocAddModel.doc);
        docHandler.onDocAdd(lpResRoomDocAddModel);
        docAddSubject.onNext(lpResRoomDocAddModel);
    }

    /** 获取文档删除事件的响应式主题 */
    @Override
    public Flowable<String> getObservableOfDocDelete() {
        return docDelSubject.toFlowable(BackpressureStrategy.BUFFER).map(resRoomDocDelModel -> resRoomDocDelModel.docId);
    }

    /**
     * 房间删除文档时，将其从文档列表移除并通知订阅者
     * @param lpResRoomDocDelModel LPResRoomDocDelModel记录文档删除信息的实体
     * @throws Exception 异常信息
     */
    private void onDocDeleted(LPResRoomDocDelModel lpResRoomDocDelModel) throws Exception {
        // Removes only the first document with a matching id, and breaks right after the remove so
        // the loop does not go on over a list that has just changed. When nothing matches,
        // docHandler and the subscribers are still notified.
        for (LPDocumentModel document : documentList) {
            if (document.id.equals(lpResRoomDocDelModel.docId)) {
                documentList.remove(document);
                break;
            }
        }
        docHandler.onDocDel(lpResRoomDocDelModel);
        docDelSubject.onNext(lpResRoomDocDelModel);
    }

    /**
     * 作业被删除时更新作业列表，当前列表不足一页时请求下一页
     * @param lpResHomeworkDelModel LPResHomeworkDelModel记录作业删除信息的实体
     * @throws Exception 异常信息
     */
    private void onHomeworkDeleted(LPResHomeworkDelModel lpResHomeworkDelModel) throws Exception {
        // docHandler updates the subjects first, so the size read below is the count after the
        // deletion. For example, a list that drops from 20 to 19 items asks for the next page,
        // which requestNextPageHomework skips if hasMore is false.
        docHandler.onHomeworkDel(lpResHomeworkDelModel);
        int size;
        if (TextUtils.isEmpty(searchKeyword)) {
            size = homeworkListSubject.getParameter().getHomeworkModelList().size();
        } else {
            size = homeworkSearchResultSubject.getParameter().getHomeworkModelList().size();
        }
        if (size < HOMEWORK_PAGE_SIZE) {
            requestNextPageHomework(searchKeyword);
        }
    }

    /**
     * 收到房间全部文档时，重建文档列表并记录初始页面信息
     * @param model LPResRoomDocAllModel记录全部文档信息的实体
     * @throws Exception 异常信息
     */
    private void onDocAllReceived(LPResRoomDocAllModel model) throws Exception {
        // While broadcasting, a doc_all reply without an originalClassId is ignored entirely:
        // documentList, initPageModel, docHandler and subscribers are all left untouched.
        if (getLPSDKContext().isBroadcasting() && TextUtils.isEmpty(model.originalClassId)) { //广播中只处理带原始班级ID的doc_all事件
            return;
        }
        // 白板和bindSource为1的文档依次排到列表前部
        int count = 0;
        // Moves each bindSource 1 document to position count, where count also includes every
        // whiteboard entry (docId "0") seen so far; whiteboards themselves are not moved. Example:
        // [W, A, B(bindSource 1)] becomes [W, B, A]. W raises count to 1, A is skipped, and B is
        // removed from index 2 and inserted at 1. After a move, the element now at index has
        // already been visited, so no element is skipped.
        for (int index = 0; index < model.docList.size(); index++) {
            if (TextUtils.equals(model.docList.get(index).getDocId(), "0")) {
                count++;
            } else if (model.docList.get(index).bindSource == 1) {
                model.docList.add(count, model.docList.remove(index));
                count++;
            }
        }
        // The list is cleared and refilled in place rather than replaced, so anyone holding
        // getDocumentList's reference sees the new contents; whiteboard page info is applied to
        // the reordered list before it is stored.
        documentList.clear();
        applyWhiteboardPageInfo(model.docList);
        documentList.addAll(model.docList);
        // Records where the room stood when the reply was built, namely document, page, pageId and
        // step, for getInitPageModel.
        initPageModel = new LPResRoomPageChangeModel();
        initPageModel.docId = model.docId;
        initPageModel.page = model.page;
        initPageModel.pageId = model.pageId;
        initPageModel.step = model.step;
        // docHandler runs before docAllSubject emits, and the BehaviorSubject keeps this reply for
        // subscribers that arrive later.
        docHandler.onDocAll(model);
        docAllSubject.onNext(model);
    }

    /**
     * 收到作业列表时更新列表，并记录下一页的游标
     * @param model LPResHomeworkAllModel记录作业全部列表信息的实体
     * @throws Exception 异常信息
     */
    private void onHomeworkAllReceived(LPResHomeworkAllModel model) throws Exception {
        // A null cursor for the reply's mode marks it as a first page, so that subject is reset to
        // an empty model before docHandler merges the items in. An empty keyword selects the plain
        // list; any other keyword selects the search list.
        if (TextUtils.isEmpty(model.getSearchKeyword()) && homeworkCursor == null) {
            homeworkListSubject.setParameter(new LPResHomeworkAllModel());
        } else if (!TextUtils.isEmpty(model.getSearchKeyword()) && searchHomeworkCursor == null) {
            homeworkSearchResultSubject.setParameter(new LPResHomeworkAllModel());
        }
        docHandler.onHomeworkAll(model);

        // The next cursor is built from the last item's homework id and its uploader's user type.
        // A null or empty item list leaves the cursor null, which also makes the next reply in
        // that mode count as a first page.
        LPHomeworkAllCursorModel cursor = null;
        List<LPHomeworkModel> homeworkModelList = model.getHomeworkModelList();
        if (homeworkModelList != null && homeworkModelList.size() > 0) {
            LPHomeworkModel lastHomeworkModel = homeworkModelList.get(homeworkModelList.size() - 1);
            cursor = new LPHomeworkAllCursorModel(lastHomeworkModel.getHomeworkId(), lastHomeworkModel.getUserModel().userType);
        }
        if (TextUtils.isEmpty(model.getSearchKeyword())) {
            homeworkCursor = cursor;
        } else {
            searchHomeworkCursor = cursor;
        }
    }

    /**
     * 作业同步时重新请求全部作业列表
     * @param model LPJsonModel记录作业更新信息的实体
     * @throws Exception 异常信息
     */
    private void onHomeworkSyncReceived(LPJsonModel model) throws Exception {
        // Any sync event reloads the plain list from its first page and, through that call, sets
        // searchKeyword to empty even while a search is being shown.
        requestHomeworkAllList("");
    }

    /** 获取全部文档集合的响应式主题 */
    @Override
    public Observable<LPResRoomDocAllModel> getObservableOfDocAll() {
        // Being a BehaviorSubject, it hands each new subscriber the latest accepted doc_all reply
        // at once, delivered on the main thread.
        return docAllSubject.observeOn(AndroidSchedulers.mainThread());
    }

    /** 获取房间内文档更新的观察者 */
    @Override
    public Flowable<LPResRoomDocUpdateModel> getObservableOfDocUpdate() {
        return docUpdateSubject.toFlowable(BackpressureStrategy.BUFFER);
    }

    /** 刷新文档列表 */
    @Override
    public void requestDocAllReq() {
        getLPSDKContext().getRoomServer().requestDocAll();
    }

    /** 老师或助教请求更新文档 */
    @Override
    public void requestDocUpdate(LPResRoomDocUpdateModel lpResRoomDocUpdateModel) {
        // Requests from students are dropped without any error.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestDocUpdate(lpResRoomDocUpdateModel);
        }
    }

    /**
     * 请求上传文档
     * @param lpUploadDocModel LPUploadDocModel实例
     * @return LPError 若请求失败，返回错误信息
     */
    @Override
    public LPError addDocument(LPUploadDocModel lpUploadDocModel) {
        // An assistant whose admin auth has documentUpload turned off gets error -13, and when
        // getAdminAuth is null the check passes. Teachers and students are not checked here.
        if (isAssistant() && getLPSDKContext().getGlobalVM().getAdminAuth() != null && !getLPSDKContext().getGlobalVM().getAdminAuth().documentUpload) {
            return LPError.getNewError(-13);
        }
        // The subscription left by an earlier lookup is handed to LPRxUtils.dispose before being
        // replaced, so only the latest lookup is kept in uploadDisposable.
        LPRxUtils.dispose(uploadDisposable);
        // Fetches the converted images by room id, token and fileId. On success, onDocImageReady
        // builds and adds the document; on error, the subscription is released. A null return only
        // means the lookup was started, not that the document was added.
        uploadDisposable = getLPSDKContext().getWebServer()
                .getDocumentImages(String.valueOf(getLPSDKContext().getRoomInfo().roomId),
                        getLPSDKContext().getRoomToken(),
                        String.valueOf(lpUploadDocModel.fileId))
                .subscribe(lpDocumentImageModel -> onDocImageReady(lpUploadDocModel, lpDocumentImageModel),
                        throwable -> LPRxUtils.dispose(uploadDisposable));
        return null;
    }

    /** 请求添加作业 */
    @Override
    public LPError addHomework(LPHomeworkModel lpHomeworkModel) {
        // enableUseHomeWork must be exactly 1; any other value returns -13 and nothing is sent.
        if (getLPSDKContext().getPartnerConfig().enableUseHomeWork != 1) {
            return LPError.getNewError(-13);
        }
        getLPSDKContext().getRoomServer().requestHomeworkAdd(lpHomeworkModel);
        return null;
    }

    /**
     * 将上传的作业作为文档添加到房间
     * 
     * @param lpUploadHomeworkModel LPUploadHomeworkModel上传作业的信息
     * @return LPError 若请求失败，返回错误信息
     */
    @Override
    public LPError addDocument(LPUploadHomeworkModel lpUploadHomeworkModel) {
        // Runs the same assistant upload check as for documents and then the homework switch; both
        // fail with -13, so the error code alone does not tell the caller which check failed.
        if (isAssistant() && getLPSDKContext().getGlobalVM().getAdminAuth() != null && !getLPSDKContext().getGlobalVM().getAdminAuth().documentUpload) {
            return LPError.getNewError(-13);
        }
        if (getLPSDKContext().getPartnerConfig().enableUseHomeWork != 1) {
            return LPError.getNewError(-13);
        }
        // This shares uploadDisposable with document uploads, so starting a homework upload
        // releases a document lookup still in flight, and the reverse.
        LPRxUtils.dispose(uploadDisposable);
        uploadDisposable = getLPSDKContext().getWebServer()
                .getDocumentImages(String.valueOf(getLPSDKContext().getRoomInfo().roomId),
                        getLPSDKContext().getRoomToken(),
                        lpUploadHomeworkModel.getFileId())
                .subscribe(lpDocumentImageModel -> onHomeworkImageReady(lpUploadHomeworkModel, lpDocumentImageModel),
                        throwable -> LPRxUtils.dispose(uploadDisposable));
        return null;
    }

    /**
     * 获取文档的图片信息
     * 
     * @param fileId  文件ID
     * @return Observable<LPDocumentImageModel> 文档的图片信息
     */
    @Override
    public Observable<LPDocumentImageModel> getObservableOfDocumentImages(String fileId) {
        // Unlike addDocument, this returns the lookup to the caller without subscribing to it or
        // adding anything to the room.
        return getLPSDKContext().getWebServer()
                .getDocumentImages(String.valueOf(getLPSDKContext().getRoomInfo().roomId),
                        getLPSDKContext().getRoomToken(),
                        fileId);
    }

    /**
     * @param lpDocumentModel LPDocumentModel实例
     */
    @Override
    public LPError addPictureDocument(LPDocumentModel lpDocumentModel) {
        // Sends the given model straight to the room, with no image lookup in between.
        if (isAssistant() && getLPSDKContext().getGlobalVM().getAdminAuth() != null && !getLPSDKContext().getGlobalVM().getAdminAuth().documentUpload) {
            return LPError.getNewError(-13);
        }
        getLPSDKContext().getRoomServer().requestDocAdd(lpDocumentModel);
        return null;
    }

    /**
     * 请求房间添加文档
     * @param document 要添加的文档
     * @return LPError 若请求失败，返回错误信息
     */
    public final LPError addDocumentToRoom(LPDocumentModel document) {
        // The upload callbacks call this too, so the assistant check runs again there, and those
        // callbacks do not use the returned error.
        if (isAssistant() && getLPSDKContext().getGlobalVM().getAdminAuth() != null && !getLPSDKContext().getGlobalVM().getAdminAuth().documentUpload) {
            return LPError.getNewError(-13);
        }
        getLPSDKContext().getRoomServer().requestDocAdd(document);
        return null;
    }

    /**
     * 上传文档处理完被动触发的执行，推送再添加文档
     * @param lpUploadDocModel LPUploadDocModel实体
     * @param lpDocumentImageModel LPDocumentImageModel实体
     * @throws Exception 异常信息
     */
    private void onDocImageReady(LPUploadDocModel lpUploadDocModel, LPDocumentImageModel lpDocumentImageModel) throws Exception {
        // A null image model skips the add but still releases the subscription. The document id is
        // the uploaded fileId as a string and its homework id is empty; size comes from the
        // upload, and the page data comes from the image lookup.
        if (lpDocumentImageModel != null) {
            LPDocumentModel document = new LPDocumentModel(
                    String.valueOf(lpUploadDocModel.fileId),
                    "",
                    lpUploadDocModel.fext,
                    lpUploadDocModel.name,
                    lpDocumentImageModel.width,
                    lpDocumentImageModel.height,
                    lpDocumentImageModel.urlPrefix,
                    lpDocumentImageModel.pptHtmlUrl,
                    lpDocumentImageModel.totalPages,
                    lpDocumentImageModel.isDoc,
                    false,
                    lpDocumentImageModel.remarkInfo,
                    false,
                    lpUploadDocModel.size
            );
            LPUserModel currentUser = getLPSDKContext().getCurrentUser();
            // Tags the document with the current user's name, number and type before it is sent.
            document.addUserInfo(currentUser.name, currentUser.number, currentUser.type);
            // documentList is not touched here; it grows only when a doc-add event from the room
            // reaches onDocAdded.
            addDocumentToRoom(document);
        }
        LPRxUtils.dispose(uploadDisposable);
    }

    /**
     * 上传作业处理完被动触发的执行，推送再添加文档
     * @param lpUploadHomeworkModel LPUploadHomeworkModel实体
     * @param lpDocumentImageModel LPDocumentImageModel实体
     * @throws Exception 异常信息
     */
    private void onHomeworkImageReady(LPUploadHomeworkModel lpUploadHomeworkModel, LPDocumentImageModel lpDocumentImageModel) throws Exception {
        if (lpDocumentImageModel != null) {
            LPDocumentModel document = new LPDocumentModel(
                    lpUploadHomeworkModel.getFileId(),
                    lpUploadHomeworkModel.getHomeworkId(),
                    lpUploadHomeworkModel.getFExt(),
                    lpUploadHomeworkModel.getName(),
                    lpDocumentImageModel.width,
                    lpDocumentImageModel.height,
                    lpDocumentImageModel.urlPrefix,
                    lpDocumentImageModel.pptHtmlUrl,
                    lpDocumentImageModel.totalPages,
                    lpDocumentImageModel.isDoc,
                    false,
                    lpDocumentImageModel.remarkInfo,
                    false,
                    lpUploadHomeworkModel.getSize()
            );
            // Only the homework uploader's name is attached; number and type are passed as null.
            document.addUserInfo(lpUploadHomeworkModel.getUserModel().userName, null, null);
            addDocumentToRoom(document);
        }
        LPRxUtils.dispose(uploadDisposable);
    }


    /** 获取上传文档进度 */
    @Override
    public Observable<LPResponseWithProgressMergedModel<ProgressModel, LPUploadDocModel>> uploadPPTWithProgress(String filePath, boolean isOfficeDoc) {
        return getLPSDKContext().getWebServer().uploadDocumentWithAnimation(getLPSDKContext().getRoomToken(), filePath, isOfficeDoc);
    }

    /** 上传作业进度 */
    @Override
    public Observable<LPResponseWithProgressMergedModel<ProgressModel, LPUploadHomeworkModel>> getObservableOfUploadHomeworkWithProgress(String filePath, LPUploadHomeworkUserModel lpUploadHomeworkUserModel) {
        return getLPSDKContext().getWebServer().uploadHomework(getLPSDKContext().getRoomToken(),
                String.valueOf(getLPSDKContext().getRoomInfo().roomId),
                filePath, lpUploadHomeworkUserModel);
    }

    /** 上传图片 */
    @Override
    public Observable<LPResponseWithProgressMergedModel<ProgressModel, LPUploadDocModel>> uploadImageWithProgress(String filePath) {
        // A plain image upload, without the isOfficeDoc choice that uploadPPTWithProgress passes
        // on.
        return getLPSDKContext().getWebServer().uploadDocument(getLPSDKContext().getRoomToken(), filePath);
    }

    /** 请求文件转换进度 */
    @Override
    public Observable<LPDocTranslateProgressModel> requestTransferProgress(String docId) {
        // The response data is keyed by docId, and the entry for the requested docId is parsed
        // into the progress model.
        return getLPSDKContext().getWebServer().getFileStatus(String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getRoomToken(), docId)
                .map(lpResponse -> LPJsonUtils.parseJsonObject(lpResponse.data.get(docId).getAsJsonObject(), LPDocTranslateProgressModel.class));
    }

    /** 刷新文档列表 */
    @Override
    public Observable<Boolean> getObservableOfRefreshDocList() {
        // Callers who are not a teacher or assistant get an empty observable, which completes
        // without emitting anything.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            return getLPSDKContext().getWebServer().notifyRoom(String.valueOf(getLPSDKContext().getRoomInfo().roomId));
        } else {
            return Observable.empty();
        }
    }

    /** 获取媒体课件列表 */
    @Override
    public List<LPMediaCoursewareModel> getMediaCoursewareList() {
        return getLPSDKContext().getGlobalVM().getMediaCoursewareList();
    }

    /** 请求删除媒体课件 */
    @Override
    public Observable<Boolean> requestDeleteMediaCourseware(String coursewareId) {
        // Deleting a media courseware goes through checkVideoId, using the room id, the token and
        // the current user's number.
        return getLPSDKContext().getWebServer().checkVideoId(String.valueOf(getLPSDKContext().getRoomInfo().roomId),
                getLPSDKContext().getRoomToken(), getLPSDKContext().getCurrentUser().number, coursewareId);
    }

    /** 获取媒体文件的被观察者 */
    @Override
    public Observable<List<LPMediaCoursewareModel>> getObservableOfMediaCoursewareList() {
        return getLPSDKContext().getGlobalVM().getObservableOfMediaCoursewareList();
    }

    /** 获取文档翻页事件的被观察者 */
    @Override
    public Flowable<LPResRoomPageChangeModel> getObservableOfPCDocPageChange() {
        // The values come only from dispatchPageChange, after bindPageChangeEvents has filtered
        // them.
        return pageChangeSubject.toFlowable(BackpressureStrategy.BUFFER);
    }

    /** 获取文档视图更新的被观察者 */
    @Override
    public Observable<LPDocViewUpdateModel> getObservableOfDocViewUpdate() {
        return getLPSDKContext().getGlobalVM().getPublishSubjectOfDocViewUpdate();
    }

    /** 老师或助教广播文档视图更新 */
    @Override
    public void requestDocViewUpdate(LPDocViewUpdateModel lpDocViewUpdateModel) {
        // Sent as a doc_view_update broadcast carrying the model as JSON; calls from students are
        // ignored without an error.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer()
                    .requestBroadcastSend("doc_view_update", LPJsonUtils.toJsonObject(lpDocViewUpdateModel), true, true);
        }
    }

    /**
     * 删除文档，并将页面切回白板
     * @param docId  文档ID
     * @return LPError 若请求失败，返回错误信息
     */
    @Override
    public LPError deleteDocument(String docId) {
        // The assistant upload check runs first. Then only teachers and assistants send the
        // deletion, followed by a page change to document "0" page 0, the whiteboard. Students get
        // null back even though nothing was sent.
        if (isAssistant() && getLPSDKContext().getGlobalVM().getAdminAuth() != null && !getLPSDKContext().getGlobalVM().getAdminAuth().documentUpload) {
            return LPError.getNewError(-13);
        }
        if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestDocDel(docId);
            getLPSDKContext().getRoomServer().requestPageChange("0", 0);
        }
        return null;
    }

    /** 移除作业 */
    @Override
    public void deleteHomework(String homeworkId, LPUploadHomeworkUserModel lpUploadHomeworkUserModel, Object o) {
        // First queries the homework over the web server, and each result then triggers the
        // room-level delete. If the query errors or emits nothing, no delete is sent to the room.
        getLPSDKContext().getWebServer().queryHomework(String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getRoomToken(), homeworkId, lpUploadHomeworkUserModel)
                .as(AutoDispose.autoDisposable(this)).subscribe(o1 -> deleteHomeworkInRoom(homeworkId, o1));
    }

    /** 通知房间删除作业 */
    private void deleteHomeworkInRoom(String homeworkId, Object o1) throws Exception {
        // The room delete carries the current user's type along with the homework id.
        getLPSDKContext().getRoomServer().requestHomeworkDel(homeworkId, getLPSDKContext().getCurrentUser().getUser().getType());
    }

    /**
     * 获取是否允许上传作业的被观察者
     * @return Observable<LPAllowUploadHomeworkModel> - 作业上传允许变更信号的观察者
     */
    @Override
    public Observable<LPAllowUploadHomeworkModel> getObservableOfAllowUploadHomework() {
        return getLPSDKContext().getGlobalVM().getObservableOfAllowUpload();
    }

    /** 允许上传作业 */
    @Override
    public LPAllowUploadHomeworkModel getAllowUploadHomework() {
        return getLPSDKContext().getGlobalVM().getAllowUpload();
    }

    /**
     * 教师更新允许上传作业
     * @param lpAllowUploadHomeworkModel LPAllowUploadHomeworkModel作业允许实体
     */
    @Override
    public void requestUpdateAllowUploadHomework(LPAllowUploadHomeworkModel lpAllowUploadHomeworkModel) {
        getLPSDKContext().getGlobalVM().requestUpdateAllowUploadHomeWork(lpAllowUploadHomeworkModel);
    }

    /**
     * 获取备注信息
     * 
     * @return Observable<LPRemarkInfoModel> 备注信息
     */
    @Override
    public Observable<LPRemarkInfoModel> requestRemark(String tracker_id, String uploader_id) {
        return getLPSDKContext().getWebServer().getRemarkInfo(tracker_id, uploader_id, getLPSDKContext().getRoomToken());
    }

    /** 修改学生外置摄像头权限，移动端不支持 */
    @Override
    public void requestStudentExtCameraChange(boolean forbid, IUserModel model) {
        // Users with an iOS or Android end type are refused with error -58 and a localized tip,
        // before any role check.
        if (model.getEndType() == LPConstants.LPEndType.iOS || model.getEndType() == LPConstants.LPEndType.Android) {
            getLPSDKContext().getRoomErrorListener().onError(LPError.getNewError(-58, getLPSDKContext().getContext().getString(R.string.live_app_ext_camera_error_tip)));
            return;
        }
        // For a teacher or assistant, forbid true adds the user's number to extCameraList and
        // forbid false removes it. A request that would change nothing reports -29 and sends
        // nothing. The list is edited before the server confirms, and the next auth event from the
        // server replaces it.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            if (forbid && !extCameraList.contains(model.getNumber())) {
                extCameraList.add(model.getNumber());
            } else if (!forbid && extCameraList.contains(model.getNumber())) {
                extCameraList.remove(model.getNumber());
            } else {
                getLPSDKContext().getRoomErrorListener().onError(LPError.getNewError(-29));
                return;
            }
            // The whole auth model is sent, so the PPT and screen-share lists go out again along
            // with the camera change.
            getLPSDKContext().getRoomServer().requestStudentPPTAuth(true, buildPPTAuthModel());
        } else {
            getLPSDKContext().getRoomErrorListener().onError(LPError.getNewError(-28));
        }

    }

    /**
     * 构造LPResRoomStudentPPTAuthModel对象并返回
     * 
     * @return 构造的LPResRoomStudentPPTAuthModel对象
     */
    public final LPResRoomStudentPPTAuthModel buildPPTAuthModel() {
        // The model holds the live lists rather than copies, so later edits to those lists also
        // appear in a model that was already built.
        LPResRoomStudentPPTAuthModel lpResRoomStudentPPTAuthModel = new LPResRoomStudentPPTAuthModel();
        LPResRoomAuthModel lpResRoomAuthModel = new LPResRoomAuthModel();
        lpResRoomStudentPPTAuthModel.lpResRoomAuthModel = lpResRoomAuthModel;
        lpResRoomStudentPPTAuthModel.lpResRoomAuthModel.pptAuth = pptAuthList;
        lpResRoomStudentPPTAuthModel.lpResRoomAuthModel.assistCamera = extCameraList;
        lpResRoomStudentPPTAuthModel.lpResRoomAuthModel.screenShare = screenShareList;
        return lpResRoomStudentPPTAuthModel;
    }

    /** 修改学生屏幕分享权限，移动端不支持 */
    @Override
    public void requestStudentScreenShareChange(boolean forbid, IUserModel model) {
        // Mirrors the camera change, but works on screenShareList and uses error -57 for mobile
        // users.
        if (model.getEndType() == LPConstants.LPEndType.iOS || model.getEndType() == LPConstants.LPEndType.Android) {
            getLPSDKContext().getRoomErrorListener().onError(LPError.getNewError(-57, getLPSDKContext().getContext().getString(R.string.live_app_screen_share_error_tip)));
            return;
        }
        if (getLPSDKContext().isTeacherOrAssistant()) {
            if (forbid && !screenShareList.contains(model.getNumber())) {
                screenShareList.add(model.getNumber());
            } else if (!forbid && screenShareList.contains(model.getNumber())) {
                screenShareList.remove(model.getNumber());
            } else {
                getLPSDKContext().getRoomErrorListener().onError(LPError.getNewError(-29));
                return;
            }
            getLPSDKContext().getRoomServer().requestStudentPPTAuth(true, buildPPTAuthModel());
        } else {
            getLPSDKContext().getRoomErrorListener().onError(LPError.getNewError(-28));
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first; the lazily created ReplaySubjects are completed only
        // if one of their getters ever created them.
        super.destroy();
        docHandler.destroy();
        LPRxUtils.dispose(uploadDisposable);
        // Completing these subjects ends every stream built on them, including the Flowables
        // returned by the getters.
        docAddSubject.onComplete();
        docDelSubject.onComplete();
        docAllSubject.onComplete();
        docUpdateSubject.onComplete();
        pageChangeSubject.onComplete();
        if (pptAuthSubject != null) {
            pptAuthSubject.onComplete();
        }
        if (extCameraSubject != null) {
            extCameraSubject.onComplete();
        }
        if (screenShareSubject != null) {
            screenShareSubject.onComplete();
        }
    }

    /**
     * 获取PPT授权学生列表的信号Publisher
     * 学生PPT权限变化时上报
     *
     * @return ReplaySubject<List<String>> 返回PPT授权学生列表的信号Publisher
     */
    @Override
    public ReplaySubject<List<String>> getPublishSubjectOfStudentPPTAuth() {
        // The subject is created on the first request. Auth events that arrived earlier were not
        // recorded, because onStudentPPTAuthChanged emits only to subjects that exist. Every later
        // emission is replayed to each new subscriber, and each emission is the same live list
        // object.
        if (pptAuthSubject == null) {
            pptAuthSubject = ReplaySubject.create();
        }
        return pptAuthSubject;
    }

    /**
     * 获取外置摄像头授权学生列表的信号Publisher
     *
     * @return ReplaySubject<List<String>> 返回外置摄像头授权学生列表的信号Publisher
     */
    @Override
    public ReplaySubject<List<String>> getPublishSubjectOfStudentExtCamera() {
        // Created lazily like the PPT subject; once it exists, each auth event emits extCameraList
        // on it.
        if (extCameraSubject == null) {
            extCameraSubject = ReplaySubject.create();
        }
        return extCameraSubject;
    }

    /**
     * 获取屏幕分享授权学生列表的信号Publisher
     *
     * @return ReplaySubject<List<String>> 返回屏幕分享授权学生列表的信号Publisher
     */
    @Override
    public ReplaySubject<List<String>> getPublishSubjectOfStudentScreenShare() {
        // Created lazily like the PPT subject; once it exists, each auth event emits
        // screenShareList on it.
        if (screenShareSubject == null) {
            screenShareSubject = ReplaySubject.create();
        }
        return screenShareSubject;
    }

    /**
     * 获取拥有PPT权限的学生列表
     *
     * @return 返回拥有PPT权限的学生列表
     */
    @Override
    public List<String> getStudentPPTAuthList() {
        // Returns the live list, which both local requests and server auth events change.
        return pptAuthList;
    }

    /**
     * 获取屏幕分享授权的学生列表
     *
     * @return 返回屏幕分享授权的学生列表
     */
    @Override
    public List<String> getStudentScreenShareList() {
        return screenShareList;
    }

    /**
     * 设置学生拥有PPT权限的状态
     *
     * @param authorized 是否授权
     * @param number 学生的用户ID
     * @return 如果设置成功，返回null；否则，返回LPError对象，表示设置失败的错误信息
     */
    @Override
    public LPError requestStudentPPTAuthChange(boolean authorized, String number) {
        // Unlike the camera and screen-share requests, errors here are returned instead of being
        // reported to the room error listener: -28 for a caller who is not a teacher or assistant,
        // and -29 when the list is already in the requested state.
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return LPError.getNewError(-28);
        }
        if (authorized && !pptAuthList.contains(number)) {
            pptAuthList.add(number);
        } else if (!authorized && pptAuthList.contains(number)) {
            pptAuthList.remove(number);
        } else {
            return LPError.getNewError(-29);
        }
        getLPSDKContext().getRoomServer().requestStudentPPTAuth(true, buildPPTAuthModel());
        return null;
    }

    /**
     * 当前用户是否有PPT权限
     *
     * @return 非学生始终返回true，学生在PPT授权列表中时返回true
     */
    @Override
    public boolean hasPPTAuth() {
        //如果当前用户是学生，则判断其是否有PPT权限
        if (getLPSDKContext().getCurrentUser().getType() != LPConstants.LPUserType.Student) {
            // Every user type other than Student is always allowed.
            return true;
        }
        // A student is looked up by number in the list as last replaced by the server or edited
        // locally.
        return pptAuthList.contains(getLPSDKContext().getCurrentUser().getNumber());
    }

    /**
     * 判断该用户是否为助教
     *
     * @return 该用户是否为助教
     */
    public boolean isAssistant() {
        return getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant;
    }

    /**
     * 查找是否包含H5 PPT文档
     *
     * @param docId 文件ID，为空或为"0"时检查任意文档
     * @return 如果包含对应的H5文档，则返回true，否则返回false
     */
    @Override
    public boolean isContainH5PPTDoc(String docId) {
        // Loops over a copy, so changes to the subject's list during the loop do not affect it. An
        // empty or "0" docId makes every entry a candidate; otherwise entries with a different
        // docId are skipped. Example: with docId "0", any entry with isH5Doc set returns true.
        for (DocModel lpDocumentModel : new ArrayList<>(docListSubject.getParameter())) {
            if (!(TextUtils.isEmpty(docId) || "0".equals(docId)) && !lpDocumentModel.docId.equals(docId)) {
                continue;
            }
            if (lpDocumentModel.isH5Doc) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否禁用超过教师最大页数
     *
     * @return 如果禁用，返回true，否则返回false
     */
    @Override
    public boolean isDisableOverTeacherMaxPage() {
        return disableOverTeacherMaxPage;
    }

    /**
     * 是否允许翻页：老师、助教或有PPT权限的学生
     *
     * @return 如果允许，返回true，否则返回false
     */
    @Override
    public boolean isEnableChangePPTPage() {
        // Unlike hasPPTAuth, user types other than teacher and assistant are allowed only when
        // their number is in pptAuthList.
        return getLPSDKContext().isTeacherOrAssistant() || pptAuthList.contains(getLPSDKContext().getCurrentUser().getNumber());
    }

    /**
     * 更新 H5 课件页数
     * 
     * @param docId 课件ID
     * @param totalPage  总页数
     */
    @Override
    public void updateH5DocPageCount(String docId, int totalPage) {
        // The page count update is passed on to docHandler unchanged.
        docHandler.updateH5DocPageCount(docId, totalPage);
    }

    /**
     * 下载作业文件
     * 
     * @param homeworkId 作业ID
     * @param targetFile 目标文件路径
     * @return 可观察的进度事件
     */
    @Override
    public Observable<ProgressModel> downloadHomework(String homeworkId, File targetFile) {
        // The first call exchanges the token, room id and homework id for download info. flatMap
        // then downloads from the returned URL into targetFile, and subscribers see the events of
        // that download.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", getLPSDKContext().getRoomToken());
        paramMap.put("room_id", String.valueOf(getLPSDKContext().getRoomInfo().roomId));
        paramMap.put("homework_id", homeworkId);
        //获取下载接口
        return getLPSDKContext().getWebServer().getDownloadInfo(paramMap).flatMap(resDownloadBackModel -> downloadHomeworkFile(targetFile, resDownloadBackModel));
    }

    /**
     * 下载作业文件
     * 
     * @param targetFile 目标文件路径
     * @param resDownloadBackModel 下载返回结果模型
     * @return 可观察的结果
     */
    private ObservableSource downloadHomeworkFile(File targetFile, LPResDownloadBackModel resDownloadBackModel) throws Exception {
        return getLPSDKContext().getWebServer().downloadFile(resDownloadBackModel.getDownloadUrl(), targetFile);
    }

    /**
     * 处理 HomeworkAddRes 事件
     * 
     * @param resHomeworkAddModel 作业添加结果模型
     */
    private void onHomeworkAdded(LPResHomeworkAddModel resHomeworkAddModel) throws Exception {
        // Only the homework model inside the add result is passed to docHandler; no cursor
        // changes.
        docHandler.onHomeworkAdd(resHomeworkAddModel.getHomeworkModel());
    }

    /**
     * 文档页面被添加时处理的方法，pageId为-1时只更新主题
     * @param lpResRoomDocPageModel LPRoomDocPageModel实例
     */
    private void onDocPageChanged(LPRoomDocPageModel lpResRoomDocPageModel) throws Exception {
        // The subject is set before the -1 check, so its observers see -1 too, while docHandler
        // receives only real page ids.
        pptWhiteboardAddSubject.setParameter(lpResRoomDocPageModel.pageId);
        if (lpResRoomDocPageModel.pageId == -1) {
            return;
        }
        docHandler.onPageAdd(lpResRoomDocPageModel);
    }

    /**
     * 文档页面被删除时处理的方法，移除对应页数
     * @param lpResRoomDocPageModel LPRoomDocPageModel实例
     * @throws Exception 异常信息
     */
    private void onDocPageRemoved(LPRoomDocPageModel lpResRoomDocPageModel) throws Exception {
        // Unlike adds, deletions reach docHandler for every pageId, including -1.
        pptWhiteboardDeleteSubject.setParameter(lpResRoomDocPageModel.pageId);
        docHandler.onPageDel(lpResRoomDocPageModel);
    }

    /**
     * 文档更新时处理的方法，同步文档的额外信息
     * @param lpResRoomDocUpdateModel LPResRoomDocUpdateModel实例
     * @throws Exception 异常信息
     */
    private void onDocUpdated(LPResRoomDocUpdateModel lpResRoomDocUpdateModel) throws Exception {
        // Finds the first document with the update's docId. When both the stored extra model and
        // the update's extra model exist, six fields are copied onto the stored one: the two
        // scroll offsets, fit mode, scale, page and step. Otherwise the document stays as it was.
        for (int i = 0; i < documentList.size(); i++) {
            if (documentList.get(i).id.equals(lpResRoomDocUpdateModel.docId)) {
                LPDocumentModel document = documentList.get(i);
                if (document.extraModel != null && lpResRoomDocUpdateModel.docUpdateExtraModel != null) {
                    document.extraModel.scrollTop = lpResRoomDocUpdateModel.docUpdateExtraModel.scrollTop;
                    document.extraModel.scrollLeft = lpResRoomDocUpdateModel.docUpdateExtraModel.scrollLeft;
                    document.extraModel.fitWay = lpResRoomDocUpdateModel.docUpdateExtraModel.fitWay;
                    document.extraModel.scale = lpResRoomDocUpdateModel.docUpdateExtraModel.scale;
                    document.extraModel.page = lpResRoomDocUpdateModel.docUpdateExtraModel.page;
                    document.extraModel.step = lpResRoomDocUpdateModel.docUpdateExtraModel.step;
                }
                // Writes the same object back at its own index.
                documentList.set(i, document);
                break;
            }
        }
        // Subscribers are notified even when no stored document matched the update.
        docUpdateSubject.onNext(lpResRoomDocUpdateModel);
    }

    /**
     * 学生ppt授权被改变
     * @param lpResRoomStudentPPTAuthModel 学生ppt授权被改变
     */
    private void onStudentPPTAuthChanged(LPResRoomStudentPPTAuthModel lpResRoomStudentPPTAuthModel) throws Exception {
        // Each auth event is treated as the full state: all three lists are cleared and refilled,
        // and a null list from the server leaves its local list empty.
        pptAuthList.clear();
        extCameraList.clear();
        screenShareList.clear();
        if (lpResRoomStudentPPTAuthModel.lpResRoomAuthModel.pptAuth != null) {
            pptAuthList.addAll(lpResRoomStudentPPTAuthModel.lpResRoomAuthModel.pptAuth);
        }
        if (lpResRoomStudentPPTAuthModel.lpResRoomAuthModel.assistCamera != null) {
            extCameraList.addAll(lpResRoomStudentPPTAuthModel.lpResRoomAuthModel.assistCamera);
        }
        if (lpResRoomStudentPPTAuthModel.lpResRoomAuthModel.screenShare != null) {
            screenShareList.addAll(lpResRoomStudentPPTAuthModel.lpResRoomAuthModel.screenShare);
        }
        // Subjects that their getters have not yet created are skipped, so these values are not
        // kept for later subscribers.
        if (pptAuthSubject != null) {
            pptAuthSubject.onNext(pptAuthList);
        }
        if (extCameraSubject != null) {
            extCameraSubject.onNext(extCameraList);
        }
        if (screenShareSubject != null) {
            screenShareSubject.onNext(screenShareList);
        }
    }

    /**
     * 用白板页面信息填充白板文档的页面地址
     * @param documentModelList 文档列表
     */
    public final void applyWhiteboardPageInfo(List<LPDocumentModel> documentModelList) {
        // Without page info from setWhiteboardPageInfo, the documents are left unchanged.
        if (this.whiteboardPageInfo == null) {
            return;
        }
        for (LPDocumentModel document : documentModelList) {
            // Only whiteboard entries, those with docId "0", get url and urlPrefix copied onto
            // their existing pageInfoModel.
            if ("0".equals(document.getDocId())) {
                LPDocumentModel.LPDocPageInfoModel pageInfoModel = document.pageInfoModel;
                WhiteboardView.DocPageInfo pageInfo = this.whiteboardPageInfo;
                pageInfoModel.url = pageInfo.url;
                pageInfoModel.urlPrefix = pageInfo.urlPrefix;
            }
        }
    }

    /**
     * An entry of the list held in docListSubject, compared by docId plus whatever
     * LPCoursewareModel.equals compares.
     */
    public static class DocModel extends LPCoursewareModel implements Cloneable {
        /** 总页码 */
        public int totalPage;
        /** 页码 */
        public int page;
        /** 页码索引 */
        public int index;
        /** 页面ID */
        public int pageId;
        /** 宽高 */
        public float width, height;
        /** 作业ID */
        public String homeworkId;
        /** 文档ID */
        public String docId;
        public String url;
        /** PPT地址 */
        public String pptUrl;
        public String finderPath;
        /** 是否是H5 PPT */
        public boolean isH5Doc;
        /** 是否为作业 */
        public boolean isHomework;
        public boolean isCloud;
        /** 备注信息 */
        public String remarkInfo;
        /** 是否启动录制 */
        public boolean isEnableRecord;
        /** 文档额外信息的实体 */
        public LPDocExtraModel docExtraModel;

        /**
         * Every instance starts out with the DOC courseware type.
         */
        public DocModel() {
            coursewareType = LPCoursewareModel.LPCoursewareType.DOC;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equal only for the exact same class when LPCoursewareModel.equals agrees and docId
         * matches. page, index and pageId are not compared, so entries for different pages of one
         * document are equal whenever the base class sees them as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            if (!super.equals(o))
                return false;
            DocModel docModel = (DocModel) o;
            return Objects.equals(docId, docModel.docId);
        }

        /**
         * Combines the base hash with docId, the same fields that equals compares, so equal
         * entries hash alike.
         */
        @Override
        public int hashCode() {
            return Objects.hash(super.hashCode(), docId);
        }
    }
}
