/*
 * Fetches a teacher's comment list and star rating for a course and likes or unlikes a comment.
 * Unlike the map-based models, it fills a Data bean and converts it with
 * HttpUtils.getRequestJsonData(data, true) before calling XmApiEngine and composing
 * RxSchedulers.switchThread().
 */
package com.baijiayun.sihaigongkao.mvp.model;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.TeacherCommentListBean;
import com.baijiayun.sihaigongkao.bean.TeacherStarBean;
import com.baijiayun.sihaigongkao.mvp.contract.TeacherCommenContranct;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class TeacherCommentModel implements TeacherCommenContranct.TeacherCommentModel {
    @Override
    public Observable<TeacherCommentListBean> getLoadTeacherComment(int page, String course_id, String lecturer_id, String course_type) {
        Data data = new Data();
        data.setCourse_id(course_id);
        data.setLecturer_id(lecturer_id);
        // Concatenating with "" turns the values into text: page 2 becomes "2", and a null
        // course_type becomes the string "null" rather than being left unset.
        data.setCourse_type(course_type+"");
        data.setPage(page+"");
        return XmApiEngine.getInstance().getApiService().geTeacherLoadComment(HttpUtils.getIntance().getRequestJsonData(data, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<TeacherStarBean> getTeacherStar(String course_id, String lecturer_id, String course_type) {
        Data data = new Data();
        // course_type is set only when it equals "3"; null or any other value leaves the field
        // unset on Data, so only course_id and lecturer_id are filled.
        if (TextUtils.equals("3",course_type)){
            data.setCourse_type(course_type);
        }
        data.setCourse_id(course_id);
        data.setLecturer_id(lecturer_id);
        return XmApiEngine.getInstance().getApiService().geTeacherStar(HttpUtils.getIntance().getRequestJsonData(data, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseBean> setUserCommentLike(String comment_id, Boolean is_like) {
        Data data = new Data();
        data.setComment_id(comment_id);
        // is_like is a boxed Boolean, so a null value throws NullPointerException on unboxing.
        // true sends the request to the like endpoint and false to the cancel endpoint; both carry
        // only comment_id.
        if (is_like){
            return XmApiEngine.getInstance().getApiService().lecturer_comment_like(HttpUtils.getIntance().getRequestJsonData(data, true))
                    .compose(RxSchedulers.switchThread());
        }else{
            return XmApiEngine.getInstance().getApiService().lecturer_comment_cancel(HttpUtils.getIntance().getRequestJsonData(data, true))
                    .compose(RxSchedulers.switchThread());
        }

    }
}
