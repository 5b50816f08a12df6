/*
 * Only wires a CourseModel to the given course view; it declares no request methods of its own.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.mvp.contract.CourseContranct;
import com.baijiayun.sihaigongkao.mvp.model.CourseModel;

public class CoursePresenter extends CourseContranct.CoursePresenter {
    public CoursePresenter(CourseContranct.CourseView mView) {
        this.mView = mView;
        mModel = new CourseModel();
    }
}
