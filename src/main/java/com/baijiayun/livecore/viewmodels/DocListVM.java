/*
 * Declares the document view-model contract for a live room: loading and updating the room's
 * documents and pages, granting students PPT control, external camera and screen share, uploading
 * images, PPT and homework with progress, managing media courseware and homework lists, and
 * reading remarks and transfer progress. Room-wide lists are exposed both as plain getters and as
 * streams, permission lists as ReplaySubject instances, and whiteboard add and delete values as
 * LPKVOSubject holders. Local add, delete and grant calls report problems as LPError return
 * values.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPDocTranslateProgressModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDocumentImageModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPResponseWithProgressMergedModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAllModel;
import com.baijiayun.livecore.models.file.homework.LPUploadHomeworkModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPAllowUploadHomeworkModel;
import com.baijiayun.livecore.models.roomresponse.LPRemarkInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAllModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocUpdateModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.network.model.ProgressModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

import java.io.File;
import java.util.List;

public interface DocListVM {
    /**
     * Request for the full document set; getObservableOfDocAll streams the LPResRoomDocAllModel
     * values.
     */
    void requestDocAllReq();

    Observable<LPResRoomDocAllModel> getObservableOfDocAll();

    LPResRoomPageChangeModel getInitPageModel();

    void requestDocUpdate(LPResRoomDocUpdateModel updateModel);

    /**
     * Additions, deletions and updates arrive as Flowable streams, with a deletion carried as a
     * String.
     */
    Flowable<LPDocumentModel> getObservableOfDocAdd();

    Flowable<String>  getObservableOfDocDelete();

    Flowable<LPResRoomDocUpdateModel> getObservableOfDocUpdate();

    /**
     * The getters are named publish subjects but typed ReplaySubject, so a late subscriber also
     * receives earlier user lists.
     */
    ReplaySubject<List<String>> getPublishSubjectOfStudentExtCamera();

    ReplaySubject<List<String>> getPublishSubjectOfStudentPPTAuth();

    Flowable<LPResRoomPageChangeModel> getObservableOfPCDocPageChange();

    ReplaySubject<List<String>> getPublishSubjectOfStudentScreenShare();

    /**
     * Plain list counterparts to the PPT-auth and screen-share subjects.
     */
    List<String> getStudentPPTAuthList();

    List<String> getStudentScreenShareList();

    boolean hasPPTAuth();

    // getter document list
    List<LPDocumentModel> getDocumentList();

    // getter document
    LPDocumentModel getDocument(String docId);

    int getDocPageIndex();

    List<LPDocListViewModel.DocModel> getDocList();

    /**
     * DocModel is a nested type of LPDocListViewModel in the impl package, so callers of this
     * contract also depend on that class.
     */
    Flowable<List<LPDocListViewModel.DocModel>> getObservableOfDocListChanged();

    boolean isEnableChangePPTPage();

    boolean isDisableOverTeacherMaxPage();

    int getAbsolutePageIndex(String docId, int pgeIndex);

    Observable<LPDocViewUpdateModel> getObservableOfDocViewUpdate();

    void requestDocViewUpdate(LPDocViewUpdateModel docViewUpdateModel);

    Observable<Boolean> getObservableOfRefreshDocList();

    Observable<Integer> getObservableOfDocPageIndex();

    /**
     * Three add paths take an uploaded document, an uploaded homework file, or an existing model
     * as a picture document, and each reports problems as an LPError.
     */
    LPError addDocument(LPUploadDocModel uploadDocModel);

    void updateH5DocPageCount(String docId, int pageCount);

    LPError deleteDocument(String docId);

    boolean isContainH5PPTDoc(String docId);

    LPError addDocument(LPUploadHomeworkModel uploadDocModel);

    LPError addPictureDocument(LPDocumentModel documentModel);

    /**
     * Streams image models for one document selected by its id.
     */
    Observable<LPDocumentImageModel> getObservableOfDocumentImages(String docId);

    // getter media courseware list
    List<LPMediaCoursewareModel> getMediaCoursewareList();

    /**
     * The media courseware list is exposed as a getter and as a stream, and deletion by file id
     * answers with a Boolean stream.
     */
    Observable<List<LPMediaCoursewareModel>> getObservableOfMediaCoursewareList();

    Observable<Boolean> requestDeleteMediaCourseware(String fileId);

    /**
     * Takes WhiteboardView.DocPageInfo, so this contract references the whiteboard view type.
     */
    void setWhiteboardPageInfo(WhiteboardView.DocPageInfo info);

    /**
     * PPT-auth changes go by user number and return an LPError, while the camera and screen-share
     * changes take a user model and return nothing.
     */
    LPError requestStudentPPTAuthChange(boolean isGrant, String userNumber);

    void requestStudentExtCameraChange(boolean onStage, IUserModel toUser);

    void requestStudentScreenShareChange(boolean onStage, IUserModel toUser);

    /**
     * Integer-valued LPKVOSubject holders for PPT whiteboard add and delete.
     */
    LPKVOSubject<Integer> getKVOSubjectPPTWhiteboardAdd();

    LPKVOSubject<Integer> getKVOSubjectPPTWhiteboardDelete();

    void setDisableOverTeacherMaxPage(boolean disable);

    /**
     * Each merged model pairs ProgressModel updates with the uploaded LPUploadDocModel in one
     * stream; for PPT, isDynamicPPT selects the kind.
     */
    Observable<LPResponseWithProgressMergedModel<ProgressModel, LPUploadDocModel>> uploadImageWithProgress(String filePath);

    Observable<LPResponseWithProgressMergedModel<ProgressModel, LPUploadDocModel>> uploadPPTWithProgress(String filePath, boolean isDynamicPPT);

    void destroy();

    /**
     * Listing and next-page requests take the same search key, and full-list and search results
     * come back as separate Flowable streams.
     */
    void requestHomeworkAllList(String searchKey);

    Flowable<LPResHomeworkAllModel> getObservableOfHomeworkListChanged();

    Flowable<LPResHomeworkAllModel> getObservableOfHomeworkSearchRstListChanged();

    void requestHomeworkSupport();

    Flowable<Boolean> getObservableOfHomeworkSupport();

    void requestNextPageHomework(String searchKey);

    LPError addHomework(final LPHomeworkModel lpHomeworkModel);

    /**
     * The delete takes the file id, the uploading user and an untyped tag object.
     */
    void deleteHomework(String fileId, LPUploadHomeworkUserModel fromUser, Object tag);

    LPResHomeworkAllModel getHomeworkModelList();

    Observable<LPRemarkInfoModel> requestRemark(String docId, String pageNum);

    /**
     * Homework upload with progress, tied to the user passed as fromUser.
     */
    Observable<LPResponseWithProgressMergedModel<ProgressModel, LPUploadHomeworkModel>> getObservableOfUploadHomeworkWithProgress(final String filePath, LPUploadHomeworkUserModel fromUser);

    /**
     * Gets the transfer progress of a document task.
     *
     * @param taskId the task id
     */
    Observable<LPDocTranslateProgressModel> requestTransferProgress(String taskId);

    /**
     * Setter, stream and getter for the allow-upload-homework model.
     */
    void requestUpdateAllowUploadHomework(LPAllowUploadHomeworkModel allowUploadHomeworkModel);

    Observable<LPAllowUploadHomeworkModel> getObservableOfAllowUploadHomework();

    LPAllowUploadHomeworkModel getAllowUploadHomework();

    /**
     * Downloads from filePath into the given file, emitting ProgressModel values.
     */
    Observable<ProgressModel> downloadHomework(final String filePath, File file);
}
