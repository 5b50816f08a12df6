/*
 * Base for the pages of the download screen: it keeps the host context and, when the host is the
 * download activity, a typed reference to it, plus the edit flag the activity sets.
 */
package com.baijiayun.sihaigongkao.bjy;

import android.content.Context;

import androidx.fragment.app.Fragment;

public abstract class CourseDownloadBJYBaseFragment extends Fragment {
    protected CourseDownloadBJYActivity mActivity;
    protected Context mContext;
    protected boolean isEdit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // With any other host, mActivity stays null.
        if (context instanceof CourseDownloadBJYActivity) {
            mActivity = (CourseDownloadBJYActivity)context;
        }

    }

    protected abstract void refreshData();

    protected void changeEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
    }

    protected abstract void allSelected();

    protected abstract void deleteCourse();

}
