/* Stand-in for the maker's group-class UI SDK: a user's page on a small blackboard and whether it was handed in
 * and read. Two models are the same page when their users have the same number. */
package com.baijiayun.groupclassui.model;

import android.text.TextUtils;

import com.baijiayun.livecore.models.imodels.IUserModel;

public class SbbStatusModel {
    public enum SbbStatus {
        NORMAL, COMMIT, READ
    }

    public final IUserModel user;
    public SbbStatus sbbStatus;

    public SbbStatusModel(IUserModel user) {
        this(user, SbbStatus.NORMAL);
    }

    public SbbStatusModel(IUserModel user, SbbStatus sbbStatus) {
        this.user = user;
        this.sbbStatus = sbbStatus;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SbbStatusModel && TextUtils.equals(user.getNumber(), ((SbbStatusModel) obj).user.getNumber());
    }

    @Override
    public int hashCode() {
        return user.getNumber() == null ? 0 : user.getNumber().hashCode();
    }
}
