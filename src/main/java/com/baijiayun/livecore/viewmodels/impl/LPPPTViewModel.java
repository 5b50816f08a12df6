/*
 * Connects the document-list view model to the PPT fragment listener, and sends page operations to
 * the room server. The constructor only stores references; start() must be called to subscribe to
 * doc-list, PC page and page-index changes, which are delivered to the listener on the main
 * thread. Outgoing page changes, whiteboard additions and deletions are gated by permission checks
 * and by whiteboard page counts. destroy() disposes the subscriptions and nulls the listener and
 * doc-list view model, so methods that use mDocListViewModel must not run after it.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.DocListVM;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * ppt ViewModel
 */
public class LPPPTViewModel extends LPBaseViewModel implements PPTVM {
    private Disposable docListSubscription;
    private Disposable pcDocPageChangeSubscription;
    private Disposable pageChangeSubscription;
    private Disposable disableOverMaxPageChangeSubscription;

    /**
     * Limits on the number of whiteboard pages, counted as doc entries whose docId is "0".
     */
    private final int COUNT_MIN_WHITEBOARD = 1;
    private final int COUNT_MAX_WHITEBOARD = 10;

    private PPTVM.LPPPTFragmentInterface mListener;
    private DocListVM mDocListViewModel;

    /**
     * Assigned only in getMaxPage, so for students it stays 0.
     */
    private int mMaxPage;

    public LPPPTViewModel(PPTVM.LPPPTFragmentInterface listener, LPSDKContext stateViewModel, DocListVM viewModel) {
        super(stateViewModel);
        mDocListViewModel = viewModel;
        mListener = listener;
    }


    @Override
    public void start() {
        docListSubscription = mDocListViewModel.getObservableOfDocListChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (mListener != null) mListener.initDocList(list);
                });
        pcDocPageChangeSubscription = mDocListViewModel.getObservableOfPCDocPageChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (mListener != null) mListener.updatePCPage(model, false);
                });
        // distinctUntilChanged runs before the thread switch, so a repeated index is dropped.
        // Students, or a missing user, also get a page cap. For example, with 12 pages at index 4,
        // the cap is 4 when going beyond the teacher's page is disabled, otherwise 12.
        pageChangeSubscription = mDocListViewModel.getObservableOfDocPageIndex()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (mListener != null) {
                        if (getLPSDKContext().getCurrentUser() == null || !getLPSDKContext().isTeacherOrAssistant()) {
                            if (mDocListViewModel.isDisableOverTeacherMaxPage()) {
                                mListener.setMaxPage(mDocListViewModel.getDocPageIndex());
                            } else {
                                mListener.setMaxPage(mDocListViewModel.getDocList().size());
                            }
                        }
                        mListener.updatePage(integer, false, true);
                    }
                });
        // Requests the cached broadcast after the subscriptions are in place.
        getLPSDKContext().getRoomServer().requestBroadcastCache("h5_doc_play_mode");
    }

    @Override
    public void stop() {
        destroy();
    }

    @Override
    public Observable<LPJsonModel> getObservableOfH5RecordAdd() {
        return getLPSDKContext().getRoomServer().getObservableOfH5RecordAdd();
    }

    @Override
    public Observable<LPJsonModel> getObservableOfH5RecordAll() {
        return getLPSDKContext().getRoomServer().getObservableOfH5RecordAll();
    }

    @Override
    public Observable<LPJsonModel> getObservableOfSnapShotUpdate() {
        return getLPSDKContext().getRoomServer().getObservableOfSnapUpdate();
    }

    @Override
    public Observable<Boolean> getStudentSwitchPPTStateSubscribe() {
        return getLPSDKContext().getGlobalVM().getObservableOfForbidStudentSwitchPPT();
    }

    @Override
    public boolean getForbidStudentSwitchPPTState() {
        return getLPSDKContext().getGlobalVM().getForbidStudentSwitchPPTState();
    }


    @Override
    public void changePage(String docId, int page) {
        // The request is dropped silently when page changing is disabled or the assistant lacks
        // document control. A student, or a missing user, also writes a debug log before the
        // request.
        if (mDocListViewModel.isEnableChangePPTPage() && canAssistantOperateDocument()) {
            if (getLPSDKContext().getCurrentUser() == null || getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                AliYunLogHelper.getInstance().addDebugLog("学生发送page_change_trigger");
            }
            getLPSDKContext().getRoomServer().requestPageChange(docId, page);
        }
    }


    @Override
    public boolean isMultiWhiteboardEnable() {
        return getLPSDKContext().enableMultiWhiteboard();
    }

    @Override
    public boolean addPPTWhiteboardPage() {
        int count = getWhiteboardCount();
        // Returns false without sending anything when 10 or more whiteboard pages exist.
        if (count >= COUNT_MAX_WHITEBOARD) {
            return false;
        } else {
            getLPSDKContext().getRoomServer().requestPageAdd();
        }
        return true;
    }


    /**
     * Refuses only when exactly one whiteboard page remains; a count of 0 still sends the delete
     * request.
     */
    @Override
    public boolean deletePPTWhiteboardPage(int page) {
        int count = getWhiteboardCount();
        if (count == COUNT_MIN_WHITEBOARD) {
            return false;
        }
        getLPSDKContext().getRoomServer().requestPageDel(page);

        return true;
    }

    private int getWhiteboardCount() {
        int count = 0;
        List<LPDocListViewModel.DocModel> docModels =  mDocListViewModel.getDocList();
        for (int i = 0; i < docModels.size(); i++) {
            if ("0".equals(docModels.get(i).docId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * An assistant is blocked only when admin auth exists and documentControl is false; null auth
     * allows the operation. Non-assistants always pass.
     */
    private boolean canAssistantOperateDocument() {
        boolean canAssistantOperateDocument = true;
        if (isAssistant()
                && getLPSDKContext().getGlobalVM().getAdminAuth() != null
                && !getLPSDKContext().getGlobalVM().getAdminAuth().documentControl) {
            canAssistantOperateDocument = false;
        }
        return canAssistantOperateDocument;
    }

    public boolean isAssistant() {
        return getLPSDKContext().getCurrentUser() != null
                && getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant;
    }

    @Override
    public void destroy() {
        // The parent cleanup runs first, then the subscriptions are disposed, and the references
        // are cleared last.
        super.destroy();
        LPRxUtils.dispose(docListSubscription);
        LPRxUtils.dispose(pcDocPageChangeSubscription);
        LPRxUtils.dispose(pageChangeSubscription);
        LPRxUtils.dispose(disableOverMaxPageChangeSubscription);
        mListener = null;
        mDocListViewModel = null;
    }



    @Override
    public void requestGetH5RecordAll(String docName) {
        if (TextUtils.isEmpty(docName)) return;
        getLPSDKContext().getRoomServer().requestH5RecordCache(docName);
    }

    @Override
    public void setWhiteboardPageInfo(WhiteboardView.DocPageInfo docPageInfo) {
        mDocListViewModel.setWhiteboardPageInfo(docPageInfo);
    }


    @Override
    public int getMaxPage() {
        // Teachers and assistants get Integer.MAX_VALUE, which is then stored. Other users, or a
        // missing current user, get the stored value unchanged.
        if (getLPSDKContext().getCurrentUser() != null) {
            if (getLPSDKContext().isTeacherOrAssistant()) {
                mMaxPage = Integer.MAX_VALUE;
            }
        }
        return mMaxPage;
    }



}
