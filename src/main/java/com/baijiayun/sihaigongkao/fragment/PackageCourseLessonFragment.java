/*
 * Lists the child courses of a course package, taken from the serialized list set by newInstance.
 * onCreateViewLazy binds the views, then initView creates the adapter and gives it the list, then
 * initListener attaches handlers to that adapter. That order matters, because initListener uses
 * the adapter that initView creates. A tap on a teacher copies that lecturer's fields into a
 * TeacherIntroduceBean and opens TeacherActivity. A tap on a course row checks guest status, then
 * opens CourseInfoActivity.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.LessonRrAdapter;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.ext.UserUtilKt;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.TeacherActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.io.Serializable;
import java.util.List;

public class PackageCourseLessonFragment extends MvpFragment {

    @BindView(R.id.package_course_lesson_ry)
    RecyclerView lessonRry;
    private List<PackageCourseInfoBean.ChildrenCourseListBean> lessonList;
    private LessonRrAdapter lessonRrAdapter;

    @Override
    protected BasePreaenter onCreatePresenter() {
        return null;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    public static PackageCourseLessonFragment newInstance(List<PackageCourseInfoBean.ChildrenCourseListBean> lessonList) {
        Bundle args = new Bundle();
        // The cast requires the list passed in to be Serializable at runtime; ArrayList is, for
        // example.
        args.putSerializable("lessonList", (Serializable) lessonList);
        PackageCourseLessonFragment fragment = new PackageCourseLessonFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_package_course_lesson);
        // Must run before initView, which uses lessonRry.
        ButterKnife.bind(this, contentView);
        initView();
        initListener();
    }

    @Override
    public void initView() {
        super.initView();
        // An unchecked cast back to the list type that newInstance stored.
        lessonList = (List<PackageCourseInfoBean.ChildrenCourseListBean>) getArguments().getSerializable("lessonList");
        lessonRry.setLayoutManager(new LinearLayoutManager(mActivity));
        lessonRrAdapter = new LessonRrAdapter();
        lessonRry.setAdapter(lessonRrAdapter);
        lessonRrAdapter.setNewData(lessonList);
    }

    public void initListener() {
        lessonRrAdapter.setOnTeacherItemClickListener(new LessonRrAdapter.onTeacherItemClickListener() {
            @Override
            public void onTeacherItemClicked(PackageCourseInfoBean.ChildrenCourseListBean data, PackageCourseInfoBean.ChildrenCourseListBean.LecturerBean lecturerBean) {
                // Builds a fresh bean from the row's course id plus the tapped lecturer's fields,
                // so TeacherActivity receives everything in one extra.
                TeacherIntroduceBean bean = new TeacherIntroduceBean();
                bean.setCourse_id(data.getCourse_id());
                bean.setLecturer_id(lecturerBean.getLecturer_id());
                bean.setLecturer_introduction(lecturerBean.getLecturer_introduction());
                bean.setLecturer_image(lecturerBean.getLecturer_image());
                bean.setLecturer_name(lecturerBean.getLecturer_name());
                bean.setBusiness(lecturerBean.getBusiness());
                bean.setTeacher_score(lecturerBean.getTeacher_score());
                bean.setTotal_score(lecturerBean.getTotal_score());
                bean.setHistory_course(lecturerBean.getHistory_course());
                bean.setUser_is_comment(lecturerBean.getUser_is_comment());
                bean.setTotal_lecturer_comment(lecturerBean.getTotal_lecturer_comment());
                Intent intent = new Intent(mContext, TeacherActivity.class);
                intent.putExtra("teacherBean", bean);
                intent.putExtra("course_id", data.getCourse_id());
                // The teacher screen always gets course type "4" from this list, while a row tap
                // passes the row's own course type.
                intent.putExtra("course_type", "4");
                mContext.startActivity(intent);
            }
        });
        lessonRrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When this returns true, the tap stops here and nothing is opened.
                if (UserUtilKt.guestForceLogin((BaseActivity) getActivity())) {
                    return;
                }
                // Reads the tapped row from the adapter's current data and passes its course id,
                // name and type under the keys courseId, courseName and course_type.
                ToActivityUtil.toNextActivity(getActivity(),
                        CourseInfoActivity.class, new String[][]{
                        {"courseId", lessonRrAdapter.getData().get(position).getCourse_id()},
                        {"courseName", lessonRrAdapter.getData().get(position).getCourse_name()},
                        {"course_type", lessonRrAdapter.getData().get(position).getCourse_type()}
                });
            }
        });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }
}
