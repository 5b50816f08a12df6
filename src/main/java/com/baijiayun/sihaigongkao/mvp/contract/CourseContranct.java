/*
 * Empty MVP contract for the course screen; the model, view and presenter types have no members of
 * their own.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

public interface CourseContranct {
    interface CourseModel extends BaseModel {
    }

    interface CourseView extends MvpView {

    }

    abstract class CoursePresenter extends BasePreaenter<CourseView,CourseModel>{

    }
}
