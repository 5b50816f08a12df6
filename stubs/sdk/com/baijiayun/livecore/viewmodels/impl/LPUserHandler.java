/* Stand-in for the maker's live-class SDK: keeps the online users of the room for the online-users view model: teachers and assistants
 * (primary), everyone else but the current user (secondary), and, in group rooms, the members of each group. Each change publishes the
 * whole list (staff first) or the groups. */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupMemberModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.subjects.PublishSubject;

public class LPUserHandler {
    private final LPSDKContext sdkContext;
    private final PublishSubject<List<IUserModel>> userListSubject;
    private final PublishSubject<List<LPGroupItem>> groupListSubject;
    private final Set<LPUserModel> primaryUsers = new LinkedHashSet<>();
    private final Set<LPUserModel> secondaryUsers = new LinkedHashSet<>();
    private final Map<Integer, LPGroupItem> groups = new LinkedHashMap<>();
    private final Map<Integer, Integer> groupUserCount = new LinkedHashMap<>();
    private boolean noMoreUser;

    public LPUserHandler(LPSDKContext sdkContext, PublishSubject<List<IUserModel>> userListSubject,
                         PublishSubject<List<LPGroupItem>> groupListSubject) {
        this.sdkContext = sdkContext;
        this.userListSubject = userListSubject;
        this.groupListSubject = groupListSubject;
    }

    public synchronized void addUser(LPUserModel user) {
        if (user == null) return;
        removeFromSets(user);
        LPUserModel me = sdkContext.getCurrentUser();
        boolean staff = user.type == LPConstants.LPUserType.Teacher || user.type == LPConstants.LPUserType.Assistant;
        if (staff) {
            primaryUsers.add(user);
        } else if (me == null || !user.equals(me)) {
            secondaryUsers.add(user);
        }
        LPGroupItem group = groups.get(user.groupId);
        if (group != null) {
            group.userModelList.remove(user);
            group.userModelList.add(user);
            user.groupItem = group.groupItemModel;
        }
        publishUsers();
        if (group != null) publishGroups();
    }

    public synchronized void removeUser(LPUserModel user) {
        if (user == null) return;
        removeFromSets(user);
        boolean grouped = false;
        for (LPGroupItem group : groups.values()) grouped |= group.userModelList.remove(user);
        publishUsers();
        if (grouped) publishGroups();
    }

    private void removeFromSets(LPUserModel user) {
        primaryUsers.remove(user);
        secondaryUsers.remove(user);
    }

    public synchronized Set<LPUserModel> getPrimaryUsers() {
        return new LinkedHashSet<>(primaryUsers);
    }

    public synchronized Set<LPUserModel> getSecondaryUsers() {
        return new LinkedHashSet<>(secondaryUsers);
    }

    /** The last page of users has arrived. */
    public synchronized void onNoMoreUser() {
        noMoreUser = true;
    }

    public synchronized boolean hasMoreUser() {
        return !noMoreUser;
    }

    public synchronized void initGroups(ArrayList list) {
        groups.clear();
        updateGroups(list);
    }

    public synchronized void updateGroups(ArrayList<LPResRoomGroupInfoModel.GroupItem> list) {
        for (Object o : list) {
            LPResRoomGroupInfoModel.GroupItem info = (LPResRoomGroupInfoModel.GroupItem) o;
            LPGroupItem group = groups.get(info.id);
            if (group == null) {
                group = new LPGroupItem();
                group.id = info.id;
                groups.put(info.id, group);
            }
            group.groupItemModel = info;
            for (LPUserModel user : group.userModelList) user.groupItem = info;
        }
        for (LPUserModel user : primaryUsers) placeInGroup(user);
        for (LPUserModel user : secondaryUsers) placeInGroup(user);
        publishGroups();
    }

    private void placeInGroup(LPUserModel user) {
        LPGroupItem group = groups.get(user.groupId);
        if (group != null && !group.userModelList.contains(user)) {
            group.userModelList.add(user);
            user.groupItem = group.groupItemModel;
        }
    }

    /** A group's member numbers changed: users move into it (and out of their old group). */
    public synchronized void updateGroupMember(LPResRoomGroupMemberModel.GroupItem item) {
        LPGroupItem target = groups.get(item.id);
        if (target == null) return;
        Set<String> numbers = new LinkedHashSet<>();
        for (LPResRoomGroupMemberModel.GroupMember m : item.members) numbers.add(m.userNum);
        List<LPUserModel> all = new ArrayList<>(primaryUsers);
        all.addAll(secondaryUsers);
        for (LPUserModel user : all) {
            if (!numbers.contains(user.number) || user.groupId == item.id) continue;
            LPGroupItem old = groups.get(user.groupId);
            if (old != null) old.userModelList.remove(user);
            user.groupId = item.id;
            placeInGroup(user);
        }
        publishGroups();
    }

    public synchronized void updateGroupUserCount(Map<Integer, Integer> counts) {
        groupUserCount.clear();
        if (counts != null) groupUserCount.putAll(counts);
        for (Map.Entry<Integer, Integer> e : groupUserCount.entrySet()) {
            LPGroupItem group = groups.get(e.getKey());
            if (group != null && group.groupItemModel != null) group.groupItemModel.count = e.getValue();
        }
        publishGroups();
    }

    public synchronized List<LPGroupItem> getGroupItems() {
        return new ArrayList<>(groups.values());
    }

    public synchronized void release() {
        primaryUsers.clear();
        secondaryUsers.clear();
        groups.clear();
        groupUserCount.clear();
    }

    private void publishUsers() {
        List<IUserModel> list = new ArrayList<>(primaryUsers);
        list.addAll(secondaryUsers);
        userListSubject.onNext(list);
    }

    private void publishGroups() {
        groupListSubject.onNext(new ArrayList<>(groups.values()));
    }
}
