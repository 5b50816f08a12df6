/*
 * Sends an advertisement tap to a screen. slide_type "2" opens a course, face-to-face course or
 * mock-test detail activity chosen by course_type, and slide_type "3" opens slide_url in
 * MyWebActivity. Any other slide_type, a blank id, type or URL, or an unrecognised course_type
 * returns without starting anything.
 */
package com.baijiayun.sihaigongkao.ext

import android.content.Context
import android.content.Intent
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity
import com.baijiayun.sihaigongkao.ui.FaceCourseInfoNActivity
import com.bralabex.wheateandtest.ui.MyWebActivity
import com.baijiayun.sihaigongkao.ui.TestInfoActivity
import com.bralabex.wheateandtest.mApp

/**
 * 广告 跳转
 *
 * @param context
 * @param slide_type  2.课程 3.链接
 * @param course_type 1、2.课程详情 3.面授课程详情 5.模考
 * @param course_id   课程id
 * @param slide_url   slide_type 3的时候链接
 * @param appletId
 * @param applet_params
 * @param finishSelf
 */
fun appAdvJump(
    context: Context,
    slide_type: String?,
    course_type: String?,
    course_id: String?,
    slide_url: String?,
    appletId: String? = null,
    applet_params: String? = null,
    finishSelf: Boolean = true
) {
    if (slide_type == "2") {//跳转到各种课程
        // Both id and type must be non-blank before any course screen starts.
        if (course_id.isNullOrBlank())
            return
        if (course_type.isNullOrBlank())
            return
        when (course_type) {
            "1", "2" -> {//课程详情
                // Types "1" and "2" share one detail screen, which also gets course_type as an
                // extra; each target screen reads the id under its own key.
                val intent = Intent(context, CourseInfoActivity::class.java)
                intent.putExtra("courseId", course_id)
                intent.putExtra("course_type", course_type)
                context.startActivity(intent)
            }
            "3" -> {
                val intent = Intent(context, FaceCourseInfoNActivity::class.java)
                intent.putExtra("FaceId", course_id)
                context.startActivity(intent)
            }
            "5" -> {//模考
                val intent = Intent(context, TestInfoActivity::class.java)
                intent.putExtra("b_id", course_id)
                context.startActivity(intent)
            }
            else -> {
                //不识别的课程类型
            }
        }
    } else if (slide_type == "3") {//链接类型处理
        if (slide_url.isNullOrBlank())
            return
        //该页面需要带上 uid
        if (slide_url.contains("/index.php?s=/Portal/job/index")) {
            val uid = mApp.getIntances().uid
            val newUrl = "$slide_url&uid=$uid"
            val intent = Intent(context, MyWebActivity::class.java)
            intent.putExtra("URL", newUrl)
            context.startActivity(intent)
        } else {
            //其他链接直接打开
            val intent = Intent(context, MyWebActivity::class.java)
            intent.putExtra("URL", slide_url)
            context.startActivity(intent)
        }
    }
}
