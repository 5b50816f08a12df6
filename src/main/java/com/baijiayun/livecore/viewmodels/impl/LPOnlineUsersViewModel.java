/*
 * Tracks who is in a live room (online users, users with live audio or video, groups and blocked
 * users) by subscribing in the constructor to room-server and global view-model event streams,
 * with nearly every handler run on the Android main thread. User and group changes go into
 * LPUserHandler, which reports on userListSubject and groupListSubject; those reports are
 * throttled to one per second and copied into primaryUserList, secondaryUserList and groupList.
 * The count, index and lookup methods read those copies plus the teacher and current user held by
 * the SDK context. Active users are kept twice, in activeUserSet for membership tests and in
 * activeUserList for order. Outgoing requests go through the room server, and their replies come
 * back through the same subscriptions; destroy completes the exposed subjects and disposes every
 * subscription.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserInModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserListMOdel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupMemberModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserCountModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserMoreModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.OnlineUserVM;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

/**
 * View model behind OnlineUserVM; one instance owns its subscriptions from construction until
 * destroy, so create it once per room session.
 */
public class LPOnlineUsersViewModel extends LPBaseViewModel implements OnlineUserVM {
    /**
     * Receives every user and group addition, removal or update and reports the changed lists
     * through the two subjects passed in its constructor.
     */
    public LPUserHandler userHandler;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Page size sent with every requestUserMore call made by both loadMoreUser overloads.
     */
    public static int pageSize = 30;
    /**
     * Membership side of the active-user state; each add path checks isActiveUser before appending
     * to activeUserList, so the list gains no second entry for a user the set already holds.
     */
    public Set<IUserModel> activeUserSet = new HashSet<>();
    /**
     * Ordered side of the active-user state, returned directly by getActiveUserList and cleared
     * together with activeUserSet in destroy.
     */
    public List<IUserModel> activeUserList = new ArrayList<>();
    /**
     * Refilled wholesale from userHandler.getGroupItems by onGroupItemUpdated; read by the count,
     * lookup and getUser methods when group users are public.
     */
    public List<LPGroupItem> groupList = new ArrayList<>();
    /**
     * The same list instance is replaced by onBlockedUserList, shrunk by the free events and
     * emitted on blockedUserListSubject each time.
     */
    public List<IUserModel> blockedUserList = new ArrayList<>();
    /**
     * Copy of the latest throttled user list, refilled by onOnlineUserList.
     */
    public List<IUserModel> onlineUserList = new ArrayList<>();

    /**
     * Given to userHandler, which emits the changed user list here; the constructor throttles it
     * before onOnlineUserList runs.
     */
    public PublishSubject<List<IUserModel>> userListSubject = PublishSubject.create();
    public PublishSubject<List<IUserModel>> onlineUserSubject = PublishSubject.create();
    /**
     * Given to userHandler for group changes; throttled the same way before onGroupItemUpdated
     * runs.
     */
    public PublishSubject<List<LPGroupItem>> groupListSubject = PublishSubject.create();
    public PublishSubject<List<LPGroupItem>> onGroupItemSubject = PublishSubject.create();
    /**
     * Fed by onUserCountChange; getObservableOfOnLineUserCount wraps it in a 1000 ms throttle.
     */
    public PublishSubject<Integer> onlineUserCountSubject = PublishSubject.create();

    /**
     * A BehaviorSubject, unlike its neighbours, so a subscriber that arrives late still receives
     * the most recent active-user add event.
     */
    public BehaviorSubject<LPResRoomUserInModel> activeUserAddSubject = BehaviorSubject.create();
    public PublishSubject<LPResRoomUserInModel> activeUserRemoveSubject = PublishSubject.create();
    public PublishSubject<LPResRoomUserInModel> activeUserAddDenySubject = PublishSubject.create();
    public PublishSubject<List<IUserModel>> blockedUserListSubject = PublishSubject.create();

    // 参与改变
    public PublishSubject<IUserInModel> userInSubject = PublishSubject.create();
    /**
     * Emits the known user object when one matches the leaving id, otherwise a placeholder built
     * from the leave event.
     */
    public PublishSubject<IUserModel> userOutSubject = PublishSubject.create();
    /**
     * Emits the stored user after its media fields are updated, or the incoming model when no
     * stored user matches.
     */
    public PublishSubject<LPUserModel> userUpdateSubject = PublishSubject.create();
    /**
     * Emits each raw page from the server before the online filter, including an empty list on the
     * last page.
     */
    public PublishSubject<List<IUserModel>> userMoreSubject = PublishSubject.create();

    /**
     * One handle per constructor subscription; each is released in destroy through
     * LPRxUtils.dispose.
     */
    public Disposable activeUserDisposable;
    public Disposable userMoreDisposable;
    public Disposable userInOutDisposable;
    public Disposable activeUserAddDisposable;
    public Disposable activeUserRemoveDisposable;
    public Disposable activeUserAddDenyDisposable;
    public Disposable userUpdateDisposable;
    public Disposable mediaStateDisposable;
    public Disposable mediaControlDisposable;
    public Disposable groupInfoDisposable;
    public Disposable groupInfoUpdateDisposable;
    public Disposable groupMemberUpdateDisposable;
    public Disposable userCountDisposable;
    public Disposable blockedUserDisposable;
    public Disposable blockedUserFreeDisposable;
    public Disposable blockedUserListDisposable;
    public Disposable blockedUserFreeAllDisposable;

    /**
     * Zero means no usable server count, so getAllCount falls back to counting the local lists.
     */
    public int serverUserCount;

    /**
     * Snapshots of userHandler's secondary and primary users, refreshed only in onOnlineUserList
     * and read by the count, index and listing methods.
     */
    public List<LPUserModel> secondaryUserList;
    public List<LPUserModel> primaryUserList;

    /**
     * All subscriptions are made before the requests at the end are sent, so the replies to the
     * group-info and blocked-list requests reach their handlers.
     */
    public LPOnlineUsersViewModel(LPSDKContext LPSDKContext, LPGlobalViewModel globalVM) {
        super(LPSDKContext);
        userHandler = new LPUserHandler(LPSDKContext, userListSubject, groupListSubject);
        secondaryUserList = Collections.synchronizedList(new CopyOnWriteArrayList<>());// 多线程操作，写时复制
        primaryUserList = Collections.synchronizedList(new CopyOnWriteArrayList<>());

        // 活跃用户
        activeUserDisposable = getLPSDKContext().getRoomServer().getObservableOfUserActive()
                .map(lpResRoomUserActiveModel -> new ArrayList<IMediaModel>(lpResRoomUserActiveModel.user_list))
                .flatMap(Observable::fromIterable)
                .map(IMediaModel::getUser)
                .filter(LPUserModel -> TextUtils.isEmpty(LPUserModel.getReplaceNumber()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addActiveUser);

        //用户列表
        userMoreDisposable = getLPSDKContext().getRoomServer().getObservableOfUserMore()
                .map(this::onUserMoreLoaded)
                .flatMap(lpResRoomUserMoreModel -> Observable.fromIterable(lpResRoomUserMoreModel.userList))
                .filter(this::filterOnlineUser)
                .doOnNext(lpUserModel -> {
                    // 设置包不全的字段
                    lpUserModel.joinTime = new Date();
                    // Users from a page may lack type or end type; Visitor and PC_HTML are filled
                    // in so later comparisons on these fields see a value.
                    if (lpUserModel.type == null) {
                        lpUserModel.type = LPConstants.LPUserType.Visitor;
                    }
                    if (lpUserModel.endType == null) {
                        lpUserModel.endType = LPConstants.LPEndType.PC_HTML;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUserMore, Throwable::printStackTrace);

        //用户进出
        userInOutDisposable = Flowable.merge(
                globalVM.getPublishSubjectUserIn().toFlowable(BackpressureStrategy.BUFFER),
                globalVM.getPublishSubjectUserOut().toFlowable(BackpressureStrategy.BUFFER))
                .filter(lpResRoomModel -> lpResRoomModel != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUserInOut);

        // 连麦用户进入房间
        activeUserAddDisposable = getLPSDKContext().getRoomServer().getObservableOfActiveUserAdd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onActiveUserAdd);

        // 连麦用户离开房间
        activeUserRemoveDisposable = getLPSDKContext().getRoomServer().getObservableOfActiveUserRemove()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onActiveUserRemove);

        // 连麦用户加入失败
        activeUserAddDenyDisposable = getLPSDKContext().getRoomServer().getObservableOfActiveUserAddDeny()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onActiveUserAddDeny);

        // 信息更改
        userUpdateDisposable = getLPSDKContext().getRoomServer().getObservableOfUserUpdate()
                .filter(roomUserUpdateModel -> roomUserUpdateModel.user != null)
                .map(lpResRoomUserUpdateModel -> lpResRoomUserUpdateModel.user)
                .ofType(LPUserModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserUpdate);

        // 媒体状态变化
        mediaStateDisposable = getLPSDKContext().getMediaVM().getMediaSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(lpMediaModel -> TextUtils.isEmpty(lpMediaModel.user.replaceUserNumber))
                .subscribe(this::onMediaStateChanged);

        // 举手通过
        mediaControlDisposable = getLPSDKContext().getRoomServer().getObservableOfSpeakApplyRes().map(roomSpeakApplyModel -> (IMediaControlModel) roomSpeakApplyModel)
                .mergeWith(getLPSDKContext().getRoomServer().getObservableOfMediaRemoteControl().map(model -> {
                    // Remote media-control events name their target only by sendTo, so a user
                    // model is built from it to give onSpeakApplyAgreed the same user-id check it
                    // uses for speak-apply replies.
                    model.user = new LPUserModel(model.sendTo);
                    return model;
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSpeakApplyAgreed);

        // 小组信息
        groupInfoDisposable = getLPSDKContext().getRoomServer().getObservableOfGroupInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::filterGroups)
                .subscribe(this::updateGroupList);

        // Group-info updates go to onGroupInfo, which replaces the handler's groups and answers
        // with requestGroupInfoAward.
        groupInfoUpdateDisposable = getLPSDKContext().getRoomServer().getObservableOfGroupInfoUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGroupInfo);

        // Messages with no groups are dropped, and each group item of a message is handled on its
        // own by onGroupMemberUpdate.
        groupMemberUpdateDisposable = getLPSDKContext().getRoomServer().getObservableOfGroupMemberUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(model -> !model.groups.isEmpty())
                .flatMap(lpResRoomGroupMemberModel -> Observable.fromIterable(lpResRoomGroupMemberModel.groups))
                .subscribe(this::onGroupMemberUpdate);

        // 用户数变化
        userCountDisposable = getLPSDKContext().getRoomServer().getObservableOfUserCountChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserCountChange);

        // 禁言相关
        blockedUserDisposable = getLPSDKContext().getRoomServer().getObservableOfBlockedUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBlockedUser);

        // A single unblock event removes one matching user from blockedUserList.
        blockedUserFreeDisposable = getLPSDKContext().getRoomServer().getObservableOfBlockedUserFree()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBlockedUserFree);

        // A full list reply replaces blockedUserList contents.
        blockedUserListDisposable = getLPSDKContext().getRoomServer().getObservableOfBlockedUserList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBlockedUserList);

        // An unblock-all event empties blockedUserList.
        blockedUserFreeAllDisposable = getLPSDKContext().getRoomServer().getObservableOfBlockedUserFreeAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBlockedUserFreeAll);

        // throttleLast collapses bursts from the handler into one refresh with the latest list;
        // for example, 50 user-in events within one second lead to a single onOnlineUserList call
        // carrying the last emitted list.
        disposables.add(userListSubject.throttleLast(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOnlineUserList));

        // Same one-second collapse for group changes, so groupList is rebuilt at most about once
        // per second.
        disposables.add(groupListSubject.throttleLast(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGroupItemUpdated));

        // 一进来先加入自己
        if (enableGroupUserPublic()) userHandler.addUser(getLPSDKContext().getCurrentUser());
        // Only NewSmallGroup rooms ask for group info at start; other rooms get group data only
        // from pushed events.
        if (getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) requestGroupInfoReq();

        // Fetches the blocked list at start so blockedUserList is filled before any block or
        // unblock event arrives.
        getLPSDKContext().getRoomServer().requestBlockUserList();
    }

    /**
     * Skips users of a different nonzero group when group users are public, my-group publishing is
     * on and the current user is neither teacher nor assistant; with own group 2, a user in group
     * 3 is skipped while users in group 0 or 2 are added.
     */
    private void addActiveUser(IUserModel model) throws Exception {
        if (enableGroupUserPublic() && getLPSDKContext().enableMyGroupUsersPublish() && !getLPSDKContext().isTeacherOrAssistant() && model.getGroup() != 0 && model.getGroup()
                != getLPSDKContext().getGroupId()) {
            LPLogger.d("******" + LPOnlineUsersViewModel.class.getSimpleName(), "getObservableOfActiveUsers");
            return;
        }
        // The user goes to the handler first, which drives the throttled list refresh; the
        // active-user state is updated right after.
        userHandler.addUser((LPUserModel) model);
        if (!isActiveUser(model)) {
            activeUserList.add(model);
        }
        activeUserSet.add(model);
    }

    /**
     * Each online, non-self user from a page is added to the handler; the visible lists change
     * only after the throttled refresh.
     */
    private void handleUserMore(LPUserModel model) throws Exception {
        userHandler.addUser(model);
    }

    /**
     * Completes the exposed subjects so subscribers receive onComplete, then disposes the upstream
     * subscriptions and the throttled pair, and finally clears active-user state.
     */
    @Override
    public void destroy() {
        super.destroy();
        userHandler.release();
        userListSubject.onComplete();
        onlineUserSubject.onComplete();
        onGroupItemSubject.onComplete();
        activeUserAddSubject.onComplete();
        activeUserRemoveSubject.onComplete();
        activeUserAddDenySubject.onComplete();
        blockedUserListSubject.onComplete();
        userInSubject.onComplete();
        userOutSubject.onComplete();
        userUpdateSubject.onComplete();
        userMoreSubject.onComplete();

        LPRxUtils.dispose(userMoreDisposable);
        LPRxUtils.dispose(userInOutDisposable);
        LPRxUtils.dispose(activeUserDisposable);
        LPRxUtils.dispose(activeUserAddDisposable);
        LPRxUtils.dispose(activeUserAddDenyDisposable);
        LPRxUtils.dispose(activeUserRemoveDisposable);
        LPRxUtils.dispose(mediaStateDisposable);
        LPRxUtils.dispose(groupInfoDisposable);
        LPRxUtils.dispose(groupInfoUpdateDisposable);
        LPRxUtils.dispose(groupMemberUpdateDisposable);
        LPRxUtils.dispose(userCountDisposable);
        LPRxUtils.dispose(blockedUserDisposable);
        LPRxUtils.dispose(blockedUserListDisposable);
        LPRxUtils.dispose(blockedUserFreeDisposable);
        LPRxUtils.dispose(blockedUserFreeAllDisposable);
        LPRxUtils.dispose(mediaControlDisposable);
        LPRxUtils.dispose(userUpdateDisposable);
        disposables.dispose();
        if (activeUserSet != null) {
            activeUserSet.clear();
            activeUserList.clear();
        }
    }

    /**
     * The null checks on room info and template type run first, so the template comparison cannot
     * dereference null; all four conditions must hold.
     */
    @Override
    public boolean enable1v1TeacherOffStage() {
        return getLPSDKContext().getRoomInfo() != null
                && getLPSDKContext().getRoomInfo().templateType != null
                && getLPSDKContext().getRoomInfo().templateType == LPConstants.SmallClassTemplateType.ONEONONE
                && getLPSDKContext().getPartnerConfig().enable1v1TeacherOffStage;
    }

    @Override
    public boolean enableGroupUserPublic() {
        return getLPSDKContext().enableGroupUsersPublic();
    }

    @Override
    public boolean enableMyGroupUsersPublish() {
        return getLPSDKContext().enableMyGroupUsersPublish();
    }

    @Override
    public void freeAllBlockedUser() {
        getLPSDKContext().getRoomServer().requestBlockUserFreeAll();
    }

    @Override
    public void freeBlockedUser(String number) {
        getLPSDKContext().getRoomServer().requestBlockedUserFree(number);
    }

    @Override
    public List<IUserModel> getActiveUserList() {
        return activeUserList;
    }

    /**
     * Returns the server count when one is known; otherwise it sums group member counts, or adds
     * teacher, self and the two snapshots. Example: teacher present, current user a student who is
     * online, 3 primary and 10 secondary users gives 1 + 1 + 13 = 15.
     */
    @Override
    public int getAllCount() {
        if (serverUserCount != 0) {
            return serverUserCount;
        }
        int count = 0;
        if (enableGroupUserPublic()) {
            for (int i = 0; i < getGroupList().size(); i++) {
                count += getGroupList().get(i).userModelList.size();
            }
        } else {
            // The teacher is counted separately only when the current user is not the teacher,
            // because a teacher's own slot is covered by the self check below.
            if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getCurrentUser().type != LPConstants.LPUserType.Teacher) {
                count += 1;
            }
            if (getLPSDKContext().getCurrentUser().status == LPConstants.LPUserState.Online) {
                count += 1;
            }
            count += (secondaryUserList.size() + primaryUserList.size());
        }

        return count;
    }

    @Override
    public List<IUserModel> getBlockedUserList() {
        return blockedUserList;
    }

    @Override
    public List<LPGroupItem> getGroupList() {
        return groupList;
    }

    /**
     * Iterates a copy of groupList so a refresh during the loop does not affect it; items are
     * keyed by id, null items are skipped and a later item with the same id replaces an earlier
     * one.
     */
    @Override
    public SparseArray<LPGroupItem> getGroupMap() {
        SparseArray<LPGroupItem> groupItemLPSparseArray = new SparseArray<>();
        List<LPGroupItem> groupItemList = new ArrayList<>(getGroupList());
        for (LPGroupItem item : groupItemList) {
            if (item == null) {
                continue;
            }
            groupItemLPSparseArray.put(item.id, item);
        }
        return groupItemLPSparseArray;
    }

    @Override
    public Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser() {
        return getLPSDKContext().getGlobalVM().getObservableOfBlockedUser();
    }

    @Override
    public Observable<List<IUserModel>> getObservableOfBlockedUserList() {
        return blockedUserListSubject;
    }

    @Override
    public Observable<LPError> getObservableOfKickOut() {
        return getLPSDKContext().getGlobalVM().getObservableOfKickOut();
    }

    @Override
    public Observable<List<LPGroupItem>> getObservableOfOnGroupItem() {
        return onGroupItemSubject;
    }

    /**
     * Each call builds a new throttled stream, so every subscriber gets at most one count per
     * second, the latest in that window.
     */
    @Override
    public Observable<Integer> getObservableOfOnLineUserCount() {
        return onlineUserCountSubject
                .throttleLast(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<IUserModel>> getObservableOfOnlineUser() {
        return onlineUserSubject;
    }

    @Override
    public Observable<IUserInModel> getObservableOfUserIn() {
        return userInSubject;
    }

    @Override
    public Observable<List<IUserModel>> getObservableOfUserMore() {
        return userMoreSubject;
    }

    @Override
    public Observable<IUserModel> getObservableOfUserOut() {
        return userOutSubject;
    }

    @Override
    public Observable<LPUserModel> getObservableOfUserUpdate() {
        return userUpdateSubject;
    }

    @Override
    public List<IUserModel> getOnlineUserList() {
        return onlineUserList;
    }

    /**
     * Builds everyone except the current user: all group members when group users are public,
     * otherwise teacher (when present and not self), then primary, then secondary users.
     */
    @Override
    public List<IUserModel> getPrivateUser() {
        List<IUserModel> list = new ArrayList<>();
        if (enableGroupUserPublic()) {
            for (LPGroupItem item : getGroupList()) {
                list.addAll(item.userModelList);
            }
        } else {
            if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getCurrentUser().type != LPConstants.LPUserType.Teacher) {
                list.add(getLPSDKContext().getTeacherUser());
                list.addAll(primaryUserList);
                list.addAll(secondaryUserList);
            } else {
                list.addAll(primaryUserList);
                list.addAll(secondaryUserList);
            }
        }

        // Only the first entry whose user id matches the current user is removed.
        IUserModel remove = null;
        for (int i = 0; i < list.size(); i++) {
            IUserModel user = list.get(i);
            if (getLPSDKContext().getCurrentUser().getUserId().equals(user.getUserId())) {
                remove = user;
                break;
            }
        }
        if (remove != null) {
            list.remove(remove);
        }

        return list;
    }

    @Override
    public Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserAdd() {
        return activeUserAddSubject;
    }

    @Override
    public Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserAddDeny() {
        return activeUserAddDenySubject;
    }

    @Override
    public Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserRemove() {
        return activeUserRemoveSubject;
    }

    /**
     * Collects students into a set: the current user unless teacher or assistant, plus the
     * handler's secondary users.
     */
    @Override
    public Set<LPUserModel> getStudentList() {
        Set<LPUserModel> userModelSet = new HashSet<>();
        if (getLPSDKContext().getCurrentUser().getType() != LPConstants.LPUserType.Teacher &&
                getLPSDKContext().getCurrentUser().getType() != LPConstants.LPUserType.Assistant) {
            userModelSet.add(getLPSDKContext().getCurrentUser());
        }

        userModelSet.addAll(userHandler.getSecondaryUsers());
        return userModelSet;
    }

    /**
     * Returns users without live media, ordered teacher, self, primary, secondary; when the active
     * set is as large as the user count, everyone is treated as active and an empty list is
     * returned.
     */
    @Override
    public List<IUserModel> getUnActiveUserList() {
        List<IUserModel> unActiveUserList = new ArrayList<>();
        if (activeUserSet.size() == getUserCount()) {
            return unActiveUserList;
        }

        // 主讲
        if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getCurrentUser().type != LPConstants.LPUserType.Teacher) {
            if (!isActiveUser(getLPSDKContext().getTeacherUser())) {
                unActiveUserList.add(getLPSDKContext().getTeacherUser());
            }
        }

        if (!isActiveUser(getLPSDKContext().getCurrentUser())) {
            unActiveUserList.add(getLPSDKContext().getCurrentUser());
        }

        if (!primaryUserList.isEmpty()) {
            for (IUserModel model : primaryUserList) {
                if (!isActiveUser(model)) {
                    unActiveUserList.add(model);
                }
            }
        }

        if (!secondaryUserList.isEmpty()) {
            for (IUserModel model : secondaryUserList) {
                if (!isActiveUser(model)) {
                    unActiveUserList.add(model);
                }
            }
        }

        return unActiveUserList;
    }

    /**
     * Maps a position onto the same layout getUserCount counts. Example with teacher present,
     * current user an online student and 2 primary users: index 0 is teacher, 1 and 2 are primary,
     * 3 is self, 4 is secondary[0].
     */
    @Override
    public IUserModel getUser(int index) {
        if (index >= getUserCount()) return null;

        // In group-public rooms other than NewSmallGroup, positions index only the first group's
        // member list.
        if (enableGroupUserPublic() && getLPSDKContext().getRoomInfo().roomType != LPConstants.LPRoomType.NewSmallGroup) {
            return groupList.get(0).userModelList.get(index);
        }

        int primaryListSize = primaryUserList.size();
        boolean hasTeacher = getLPSDKContext().getTeacherUser() != null;
        boolean isSelfOnline = getLPSDKContext().getCurrentUser().status == LPConstants.LPUserState.Online;

        // Three layouts: a teacher who is not self comes first; with no teacher, primary users
        // lead; when self is the teacher, self leads.
        if (hasTeacher && getLPSDKContext().getCurrentUser().type != LPConstants.LPUserType.Teacher) {
            // 老师，主讲列表，自己（在线），其他

            if (index == 0) {
                // 老师
                return getLPSDKContext().getTeacherUser();
            }

            // Skips the teacher's slot before indexing into the primary list.
            index -= 1;
            if (index < primaryListSize) {
                //主讲
                return primaryUserList.get(index);
            }

            index -= primaryListSize;// 去除主讲
            if (index == 0 && isSelfOnline) {
                // 自己
                return getLPSDKContext().getCurrentUser();
            }

            // After the primary block, an online self occupies slot 0, so secondary positions
            // shift down by one.
            if (isSelfOnline) {
                return secondaryUserList.get(index - 1); // 去除自己
            } else {
                return secondaryUserList.get(index);
            }
        } else if (!hasTeacher) {
            // 主讲列表，自己（在线），其他

            if (index < primaryListSize) {
                //主讲
                return primaryUserList.get(index);
            }

            // Without a teacher, the remainder after the primary block starts with self when
            // online.
            index -= primaryListSize;// 去除主讲
            if (index == 0 && isSelfOnline) {
                // 自己
                return getLPSDKContext().getCurrentUser();
            }

            if (isSelfOnline) {
                return secondaryUserList.get(index - 1);
            } else {
                return secondaryUserList.get(index);
            }
        } else {
            // 自己，主讲列表，其他
            if (index == 0) {
                // 自己
                return getLPSDKContext().getCurrentUser();
            }

            // Here self is the teacher and always holds slot 0, whatever its status.
            index -= 1;// 去除自己
            if (index < primaryListSize) {
                //主讲
                return primaryUserList.get(index);
            }
            // Secondary users follow the primary block directly in this layout.
            return secondaryUserList.get(index - primaryListSize);// 去除主讲
        }
    }

    /**
     * Checks teacher, then self, then either group members or copies of the handler's primary and
     * secondary users; returns null when nothing matches.
     */
    @Override
    public IUserModel getUserById(String userId) {
        if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getTeacherUser().getUserId().equals(userId)) {
            return getLPSDKContext().getTeacherUser();
        } else if (getLPSDKContext().getCurrentUser() != null && getLPSDKContext().getCurrentUser().getUserId().equals(userId)) {
            return getLPSDKContext().getCurrentUser();
        } else {
            if (enableGroupUserPublic()) {
                for (LPGroupItem groupItem : getGroupList()) {
                    if (groupItem == null) {
                        continue;
                    }
                    for (LPUserModel userModel : groupItem.userModelList) {
                        if (TextUtils.equals(userId, userModel.userId)) {
                            return userModel;
                        }
                    }
                }
            } else {
                // Copies the handler's users into sets before iterating, so the loops run over a
                // fixed snapshot.
                Set<LPUserModel> primaryUserModelSet = new CopyOnWriteArraySet<>(userHandler.getPrimaryUsers());
                Set<LPUserModel> secondaryUserModelSet = new CopyOnWriteArraySet<>(userHandler.getSecondaryUsers());
                for (LPUserModel userModel : primaryUserModelSet) {
                    if (userModel.getUserId().equals(userId)) {
                        return userModel;
                    }
                }
                for (LPUserModel userModel : secondaryUserModelSet) {
                    if (userModel.getUserId().equals(userId)) {
                        return userModel;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same search order as getUserById but matched on user number; handler users are copied into
     * HashSets first.
     */
    @Override
    public IUserModel getUserByNumber(String userNumber) {
        if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getTeacherUser().getNumber().equals(userNumber)) {
            return getLPSDKContext().getTeacherUser();
        } else if (getLPSDKContext().getCurrentUser() != null && getLPSDKContext().getCurrentUser().getNumber().equals(userNumber)) {
            return getLPSDKContext().getCurrentUser();
        } else {
            if (enableGroupUserPublic()) {
                for (LPGroupItem groupItem : getGroupList()) {
                    for (LPUserModel userModel : groupItem.userModelList) {
                        if (TextUtils.equals(userNumber, userModel.number)) {
                            return userModel;
                        }
                    }
                }
            } else {
                Set<LPUserModel> primaryUserModelSet = new HashSet<>(userHandler.getPrimaryUsers());
                Set<LPUserModel> secondaryUserModelSet = new HashSet<>(userHandler.getSecondaryUsers());
                for (LPUserModel userModel : primaryUserModelSet) {
                    if (userModel.getNumber().equals(userNumber)) {
                        return userModel;
                    }
                }
                for (LPUserModel userModel : secondaryUserModelSet) {
                    if (userModel.getNumber().equals(userNumber)) {
                        return userModel;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Counts teacher (when not self), online self and both snapshots, except in group-public rooms
     * other than NewSmallGroup, where it is the first group's size only if that group's first
     * member has groupId 0, and 0 otherwise.
     */
    @Override
    public int getUserCount() {
        if (enableGroupUserPublic()) {
            if (getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
                int count = 0;
                if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getCurrentUser().type != LPConstants.LPUserType.Teacher) {
                    count += 1;
                }
                if (getLPSDKContext().getCurrentUser().status == LPConstants.LPUserState.Online) {
                    count += 1;
                }
                count += (secondaryUserList.size() + primaryUserList.size());
                return count;
            }
            List<LPGroupItem> groupItems = getGroupList();
            if (groupItems.size() > 0) {
                if (groupItems.get(0).userModelList.size() > 0) {
                    if (groupItems.get(0).userModelList.get(0).groupId == 0) {
                        return groupItems.get(0).userModelList.size();
                    }
                }
            }

        } else {
            int count = 0;
            if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getCurrentUser().type != LPConstants.LPUserType.Teacher) {
                count += 1;
            }
            if (getLPSDKContext().getCurrentUser().status == LPConstants.LPUserState.Online) {
                count += 1;
            }
            count += (secondaryUserList.size() + primaryUserList.size());
            return count;
        }
        return 0;
    }

    /**
     * Membership in activeUserSet decides the answer; activeUserList is not consulted.
     */
    @Override
    public boolean isActiveUser(IUserModel user) {
        return activeUserSet.contains(user);
    }


    /**
     * Requests a page of pageSize users with position -1; the other overload passes a
     * caller-supplied position.
     */
    @Override
    public void loadMoreUser() {
        getLPSDKContext().getRoomServer().requestUserMore(pageSize, -1);
    }

    /**
     * Users on PC_H5 are ignored: no request is sent and no event follows.
     */
    @Override
    public void requestAddActiveUser(IUserModel user) {
        if (user.getEndType() == LPConstants.LPEndType.PC_H5) {
            return;
        }
        getLPSDKContext().getRoomServer().requestAddActiveUser(user);
    }

    @Override
    public void requestGroupInfoReq() {
        getLPSDKContext().getRoomServer().requestGroupInfoReq();
    }

    @Override
    public void requestKickOutUser(String userNumber) {
        getLPSDKContext().getGlobalVM().requestKickOutUser(userNumber, false, true);
    }

    @Override
    public void requestRemoveActiveUser(IUserModel user) {
        getLPSDKContext().getRoomServer().requestRemoveActiveUser(user);
    }

    /**
     * In the background both states become Backstage; in the foreground each state is Normal or
     * PermissionDeny depending on the camera and microphone permissions.
     */
    @Override
    public void updateMediaState() {
        if (!CommonUtils.isAppForeground(getLPSDKContext().getContext())) {
            updateMediaState(LPConstants.MediaState.Backstage, LPConstants.MediaState.Backstage);
            return;
        }
        LPConstants.MediaState videoState = ContextCompat.checkSelfPermission(
                getLPSDKContext().getContext(),
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED ?
                LPConstants.MediaState.Normal : LPConstants.MediaState.PermissionDeny;
        LPConstants.MediaState audioState = ContextCompat.checkSelfPermission(
                getLPSDKContext().getContext(),
                Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED ?
                LPConstants.MediaState.Normal : LPConstants.MediaState.PermissionDeny;
        // Arguments are audio first, then video, matching the overload's parameter order.
        updateMediaState(audioState, videoState);
    }

    /**
     * A null or empty value is normalised to an empty string, stored on the current user and then
     * sent to the server.
     */
    @Override
    public void updateReplacedNumber(String replacedNumber) {
        if (TextUtils.isEmpty(replacedNumber)) {
            replacedNumber = "";
        }
        getLPSDKContext().getCurrentUser().userNumberReplaceMe = replacedNumber;
        getLPSDKContext().getRoomServer().requestUserUpdate(String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getCurrentUser().getNumber(),
                replacedNumber);
    }

    @Override
    public void loadMoreUser(int position) {
        getLPSDKContext().getRoomServer().requestUserMore(pageSize, position);
    }

    @Override
    public void requestKickOutUser(String toUserNumber, boolean block) {
        getLPSDKContext().getGlobalVM().requestKickOutUser(toUserNumber, false, block);
    }

    /**
     * Runs on the emitting thread, before observeOn; a null or empty page tells the handler there
     * are no more users, and a null list is replaced so the following flatMap has a list to
     * iterate.
     */
    private LPResRoomUserMoreModel onUserMoreLoaded(LPResRoomUserMoreModel model) throws Exception {
        if ((model.userList == null || model.userList.isEmpty())) {
            userHandler.onNoMoreUser();
            if (model.userList == null) {
                model.userList = new ArrayList<>();
            }
        }
        // Publishes the whole page before the online filter runs, so subscribers also see offline
        // users and the current user.
        userMoreSubject.onNext(new ArrayList<IUserModel>(model.userList));
        return model;
    }

    /**
     * Adds the user to the active state and then forwards the event, so subscribers checking
     * isActiveUser already see the user as active.
     */
    private void onActiveUserAdd(LPResRoomUserInModel user) throws Exception {
        if (!isActiveUser(user.getUser())) {
            activeUserList.add(user.getUser());
        }
        activeUserSet.add(user.getUser());
        activeUserAddSubject.onNext(user);
    }

    /**
     * Join events record a joining teacher, add the user to the handler and publish; leave events
     * resolve the user, publish, then remove it from the handler and the active state.
     */
    private void handleUserInOut(LPResRoomModel model) throws Exception {
        // 转换
        if (model instanceof LPResRoomUserInModel) {
            LPResRoomUserInModel userIn = (LPResRoomUserInModel) model;
            if (userIn.getUser().getType() == LPConstants.LPUserType.Teacher) {
                getLPSDKContext().setTeacherUser((LPUserModel) userIn.getUser());
            }
            userHandler.addUser(userIn.user);
            userInSubject.onNext(userIn);
        } else {
            // A placeholder carrying only the leaving user id, used for active-state removal and
            // as the fallback for the published user.
            LPUserModel outUser = new LPUserModel();
            outUser.userId = model.userId;
            IUserModel user = getUserById(model.userId);
            if (user == null) {
                // Anything that is not a join event is treated as a leave event; its sender
                // details fill the placeholder when the user is not known locally.
                LPResRoomUserOutModel event = (LPResRoomUserOutModel) model;
                if (event.signalSendBy != null) {
                    outUser.number = event.signalSendBy.number;
                    outUser.name = event.signalSendBy.name;
                    outUser.endType = LPConstants.LPEndType.from(event.signalSendBy.endType);
                    outUser.type = LPConstants.LPUserType.from(event.signalSendBy.type);
                }
                user = outUser;
            }
            // Published before the handler removal, so the emitted user is the stored object
            // whenever one was found.
            userOutSubject.onNext(user);
            userHandler.removeUser((LPUserModel) user);
            activeUserList.remove(outUser);
            activeUserSet.remove(outUser);
            // Clearing the teacher when they leave makes the count and index methods stop
            // reserving a teacher slot.
            if (getLPSDKContext().getTeacherUser() != null && outUser.userId.equals(getLPSDKContext().getTeacherUser().getUserId())) {
                getLPSDKContext().setTeacherUser(null);// 老师离开了
            }
        }
    }

    /**
     * For a known user, audio state, video state and camera cover are copied onto the stored
     * object, which is emitted so subscribers see the shared instance.
     */
    private void onUserUpdate(LPUserModel updateUser) throws Exception {
        IUserModel user = getUserById(updateUser.userId);
        if (user == null) {
            userUpdateSubject.onNext(updateUser);
        } else {
            ((LPUserModel) user).audioState = updateUser.audioState;
            ((LPUserModel) user).videoState = updateUser.videoState;
            ((LPUserModel) user).cameraCover = updateUser.cameraCover;
            userUpdateSubject.onNext((LPUserModel) user);
        }
    }

    /**
     * Records any teacher seen in a page, even one filtered out; passes only online users other
     * than the current user, since self is counted and placed separately.
     */
    private boolean filterOnlineUser(LPUserModel model) throws Exception {
        if (model.getType() == LPConstants.LPUserType.Teacher) {
            getLPSDKContext().setTeacherUser(model);
        }
        boolean duplicate = getLPSDKContext().getCurrentUser().getUserId().equals(model.getUserId());
        return model.status == LPConstants.LPUserState.Online && !duplicate;
    }

    /**
     * Ignored when both states are None; otherwise the local fields are set before the update
     * request, so local reads reflect the new states immediately.
     */
    @Override
    public void updateMediaState(LPConstants.MediaState audioState, LPConstants.MediaState videoState) {
        if (audioState == LPConstants.MediaState.None && videoState == LPConstants.MediaState.None) {
            return;
        }
        getLPSDKContext().getCurrentUser().audioState = audioState;
        getLPSDKContext().getCurrentUser().videoState = videoState;
        getLPSDKContext().getRoomServer().requestUserUpdate(String.valueOf(getLPSDKContext().getRoomInfo().roomId),
                getLPSDKContext().getCurrentUser().getNumber(),
                audioState,
                videoState);
    }

    /**
     * Removes the user from both active collections before forwarding the event to subscribers.
     */
    private void onActiveUserRemove(LPResRoomUserInModel user) throws Exception {
        LPLogger.d("wtf", "remove user " + user.getUser().toString());
        activeUserSet.remove(user.getUser());
        activeUserList.remove(user.getUser());
        activeUserRemoveSubject.onNext(user);
        LPLogger.d("wtf", "activeUserList " + activeUserSet.size());
    }

    /**
     * Ignores events that are not agreed; only the current user is marked active, since other
     * users become active through their own media events.
     */
    private void onSpeakApplyAgreed(IMediaControlModel model) throws Exception {
        if (!model.isApplyAgreed()) {
            return;
        }

        if (getLPSDKContext().getCurrentUser().getUserId().equals(model.getUser().getUserId())) {
            if (!isActiveUser(model.getUser())) {
                activeUserList.add(model.getUser());
            }
            activeUserSet.add(model.getUser());
        }
    }

    /**
     * In NewSmallGroup rooms, a student seeing media from a student of a different nonzero group
     * adds that user to the handler; then any audio, video or keepAlive makes the user active, and
     * none removes them.
     */
    private void onMediaStateChanged(LPMediaModel model) throws Exception {
        if (getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
            if (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Student
                    && model.user.getType() == LPConstants.LPUserType.Student
                    && (getLPSDKContext().getCurrentUser().groupId != 0 && model.user.groupId != 0)
                    && model.user.groupId != getLPSDKContext().getCurrentUser().groupId)
                userHandler.addUser(model.user);
        }
        if (model.audioOn || model.videoOn || model.keepAlive) {
            if (!isActiveUser(model.getUser())) {
                activeUserList.add(model.getUser());
            }
            activeUserSet.add(model.getUser());
        } else {
            activeUserSet.remove(model.getUser());
            activeUserList.remove(model.getUser());
        }
    }

    /**
     * With my-group publishing, returns only the first group whose id equals the current group id,
     * or an empty list; otherwise returns all groups; a null array gives an empty list.
     */
    private ArrayList filterGroups(LPResRoomGroupInfoModel model) throws Exception {
        ArrayList<LPResRoomGroupInfoModel.GroupItem> list = new ArrayList<>();
        if (model.groups == null) {
            return list;
        }
        for (int i = 0; i < model.groups.length; i++) {
            if (getLPSDKContext().enableMyGroupUsersPublish()) {
                if (model.groups[i].id == getLPSDKContext().getGroupId()) {
                    list.add(model.groups[i]);
                    return list;
                }
            } else {
                list.add(model.groups[i]);
            }
        }
        return list;
    }

    /**
     * Forwards the denial unchanged; active-user state is not touched.
     */
    private void onActiveUserAddDeny(LPResRoomUserInModel userIn) throws Exception {
        activeUserAddDenySubject.onNext(userIn);
    }

    /**
     * Only runs when group users are public; a NewSmallGroup room with no groups gets a default
     * group 0 so the handler is always initialised with at least one group.
     */
    private void updateGroupList(ArrayList list) throws Exception {
        if (!enableGroupUserPublic()) {
            return;
        }
        if (getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup && list.isEmpty()) {
            list.add(new LPResRoomGroupInfoModel().newGroupItem(0));
        }

        if (list.isEmpty()) {
            return;
        }
        userHandler.initGroups(list);
    }

    /**
     * Replaces the handler's groups with the pushed ones and answers with requestGroupInfoAward; a
     * message without groups is ignored.
     */
    private void onGroupInfo(LPResRoomGroupInfoModel model) throws Exception {
        if (model.groups != null) {
            userHandler.updateGroups(new ArrayList<LPResRoomGroupInfoModel.GroupItem>(Arrays.asList(model.groups)));
            getLPSDKContext().getRoomServer().requestGroupInfoAward();
        }
    }

    /**
     * groupList is rebuilt from the handler rather than from the argument, while subscribers
     * receive the argument list.
     */
    private void onGroupItemUpdated(List<LPGroupItem> groupItems) throws Exception {
        groupList.clear();
        groupList.addAll(userHandler.getGroupItems());
        onGroupItemSubject.onNext(groupItems);
    }

    /**
     * Items without members are ignored; when the current user's number appears among the members,
     * the context's group id is switched to this item's id before the handler updates the group.
     */
    private void onGroupMemberUpdate(LPResRoomGroupMemberModel.GroupItem item) throws Exception {
        if (item.members == null || item.members.isEmpty()) {
            return;
        }
        for (LPResRoomGroupMemberModel.GroupMember member : item.members) {
            if (TextUtils.equals(member.userNum, getLPSDKContext().getCurrentUser().getNumber())) {
                getLPSDKContext().setGroupId(item.id);
                break;
            }
        }
        getLPSDKContext().getRoomServer().requestGroupInfoAward();
        userHandler.updateGroupMember(item);
    }

    /**
     * Recomputes serverUserCount from zero. Group-public rooms other than NewSmallGroup sum
     * groupCnt, limited to own group and group 0 under my-group publishing; e.g. counts {0:2, 1:5,
     * 2:7} with own group 1 give 7.
     */
    private void onUserCountChange(LPResRoomUserCountModel userCountModel) throws Exception {
        serverUserCount = 0;
        if (enableGroupUserPublic() && getLPSDKContext().getRoomInfo().roomType != LPConstants.LPRoomType.NewSmallGroup) {
            userHandler.updateGroupUserCount(userCountModel.groupCnt);
            for (Map.Entry<Integer, Integer> entry : userCountModel.groupCnt.entrySet()) {
                if (getLPSDKContext().enableMyGroupUsersPublish()) {
                    if (entry.getKey() != getLPSDKContext().getGroupId() && entry.getKey() != 0) {
                        continue;
                    }
                    serverUserCount += entry.getValue();
                } else {
                    serverUserCount += entry.getValue();
                }
            }
        } else if (getLPSDKContext().isGroupLive()
                && (getLPSDKContext().getCurrentUser().groupId != 0 || !getLPSDKContext().isTeacherOrAssistant())) {
            for (Map.Entry<Integer, Integer> entry : userCountModel.groupCnt.entrySet()) {
                if (entry.getKey() != 0 && entry.getKey() != getLPSDKContext().getCurrentUser().groupId) {
                    continue;
                }
                serverUserCount += entry.getValue();
            }
        } else if (getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
            serverUserCount = userCountModel.userCount;
        } else {
            serverUserCount = getLPSDKContext().getDisplayAccumulateUserSrc() ? userCountModel.accumulativeUserCount : userCountModel.userCount;
        }
        // Emitted on every count message, including when the result is 0.
        onlineUserCountSubject.onNext(serverUserCount);
    }

    /**
     * Refetches the whole blocked list instead of adding the single user, so blockedUserList
     * always reflects a server reply.
     */
    private void onBlockedUser(LPResRoomBlockedUserModel blockedUserModel) throws Exception {
        getLPSDKContext().getRoomServer().requestBlockUserList();
    }

    /**
     * Reads the user number from the data field "number"; only the first matching blocked user is
     * removed, and an event is emitted only when a user was removed.
     */
    private void onBlockedUserFree(LPJsonModel jsonModel) throws Exception {
        if (jsonModel.data == null || jsonModel.data.get("number") == null)
            return;
        String number = jsonModel.data.get("number").getAsString();

        IUserModel user = null;
        for (IUserModel userModel : blockedUserList) {
            if (userModel.getNumber().equals(number)) {
                user = userModel;
                break;
            }
        }
        if (user != null) {
            blockedUserList.remove(user);
            blockedUserListSubject.onNext(blockedUserList);
        }
    }

    /**
     * Replaces the contents of the same list instance and emits that instance.
     */
    private void onBlockedUserList(LPResRoomBlockedUserListMOdel blockedUserListModel) throws Exception {
        if (blockedUserListModel == null)
            return;
        blockedUserList.clear();
        blockedUserList.addAll(Arrays.asList(blockedUserListModel.blockedUserList));
        blockedUserListSubject.onNext(blockedUserList);
    }

    /**
     * Empties the list locally and emits it without asking the server again.
     */
    private void onBlockedUserFreeAll(LPResRoomModel model) throws Exception {
        blockedUserList.clear();
        blockedUserListSubject.onNext(blockedUserList);
    }

    /**
     * Refreshes both snapshots from the handler before emitting, so subscribers reading counts or
     * positions during onNext see the new lists; onlineUserList is refilled only after the
     * emission.
     */
    private void onOnlineUserList(List<IUserModel> list) throws Exception {
        secondaryUserList.clear();
        secondaryUserList.addAll(userHandler.getSecondaryUsers());
        primaryUserList.clear();
        primaryUserList.addAll(userHandler.getPrimaryUsers());
        onlineUserSubject.onNext(list);
        onlineUserList.clear();
        onlineUserList.addAll(list);
    }
}
