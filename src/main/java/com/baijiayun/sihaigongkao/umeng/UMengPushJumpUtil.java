package com.baijiayun.sihaigongkao.umeng;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bralabex.wheateandtest.ui.MyWebActivity;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.FaceCourseInfoNActivity;
import com.baijiayun.sihaigongkao.ui.TestInfoActivity;

/**
 * Where a tapped push message leads. jumpType is the target kind, as in the message list: a
 * course type (1 live, 2 recorded, 6 bundle → course page; 3 face-to-face course; 5 TestInfoActivity, as for adverts) with
 * jumpParam its id, or any kind whose jumpParam is a web address. Returns null when the message
 * leads nowhere.
 */
public class UMengPushJumpUtil {

    public static Intent jump(Context context, String jumpType, String jumpParam) {
        if (TextUtils.isEmpty(jumpType) || TextUtils.isEmpty(jumpParam) || TextUtils.equals("0", jumpParam)) {
            return null;
        }
        if (jumpParam.startsWith("http://") || jumpParam.startsWith("https://")) {
            Intent intent = new Intent(context, MyWebActivity.class);
            intent.putExtra("URL", jumpParam);
            return intent;
        }
        Intent intent;
        switch (jumpType) {
            case "1":
            case "2":
            case "6":
                intent = new Intent(context, CourseInfoActivity.class);
                intent.putExtra("courseId", jumpParam);
                intent.putExtra("course_type", jumpType);
                return intent;
            case "3":
                intent = new Intent(context, FaceCourseInfoNActivity.class);
                intent.putExtra("FaceId", jumpParam);
                return intent;
            case "5":
                intent = new Intent(context, TestInfoActivity.class);
                intent.putExtra("b_id", jumpParam);
                return intent;
            default:
                return null;
        }
    }
}
