/*
 * Declares the online-user view-model contract: paged user access and loading, join, leave, update
 * and kick-out streams, groups, blocked users, active users, and local media state. Counts, single
 * users and lists can be read by position, number or id, while changes arrive as RxJava
 * Observables.
 */
package com.baijiayun.livecore.viewmodels;

import android.util.SparseArray;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserInModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

public interface OnlineUserVM {
    //is group student can oper stage
    boolean enableMyGroupUsersPublish();

    //one to one room, teacher can go off stage
    boolean enable1v1TeacherOffStage();

    //is group user public
    boolean enableGroupUserPublic();

    int getUserCount();

    /**
     * Reads one user by position, paired with getUserCount.
     */
    IUserModel getUser(int position);

    void loadMoreUser();

    /**
     * loadMoreUser has a no-argument form and one that takes a count.
     */
    void loadMoreUser(int number);

    Observable<Integer> getObservableOfOnLineUserCount();

    Observable<List<IUserModel>> getObservableOfOnlineUser();

    Observable<List<IUserModel>> getObservableOfUserMore();

    Observable<IUserModel> getObservableOfUserOut();

    Observable<IUserInModel> getObservableOfUserIn();

    Observable<LPUserModel> getObservableOfUserUpdate();

    Observable<LPError> getObservableOfKickOut();

    void requestGroupInfoReq();

    Observable<List<LPGroupItem>> getObservableOfOnGroupItem();

    /**
     * Lookups go by user number or by user id.
     */
    IUserModel getUserByNumber(String number);

    IUserModel getUserById(String userId);

    void requestKickOutUser(String number);

    /**
     * The flag chooses between kicking only and kicking and blocking; blocked users are freed one
     * at a time by number or all at once.
     */
    void requestKickOutUser(String number, boolean kickAndBlocked);

    void freeBlockedUser(String number);

    void freeAllBlockedUser();

    List<LPGroupItem> getGroupList();

    /**
     * The groups are held in a SparseArray keyed by int, while getGroupList exposes the same
     * LPGroupItem type as a list.
     */
    SparseArray<LPGroupItem> getGroupMap();

    int getAllCount();

    List<IUserModel> getPrivateUser();

    List<IUserModel> getActiveUserList();

    List<IUserModel> getUnActiveUserList();

    /**
     * Active-user requests take a user model, and the add, remove and denied-add outcomes stream
     * as LPResRoomUserInModel values.
     */
    void requestAddActiveUser(IUserModel userModel);

    void requestRemoveActiveUser(IUserModel userModel);

    boolean isActiveUser(IUserModel userModel);

    void updateMediaState();

    /**
     * Has a no-argument form and one that takes both the media state and the stage media state.
     */
    void updateMediaState(LPConstants.MediaState mediaState, LPConstants.MediaState stageMediaState);

    /**
     * These getters are named publish subjects but typed as plain Observable, unlike the
     * ReplaySubject getters of the document contract.
     */
    Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserAdd();

    Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserRemove();

    Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserAddDeny();

    List<IUserModel> getOnlineUserList();

    Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser();

    Observable<List<IUserModel>> getObservableOfBlockedUserList();

    List<IUserModel> getBlockedUserList();

    void destroy();

    void updateReplacedNumber(String number);

    /**
     * Students come back as a Set of LPUserModel, unlike the IUserModel lists elsewhere in this
     * contract.
     */
    Set<LPUserModel> getStudentList();
}
