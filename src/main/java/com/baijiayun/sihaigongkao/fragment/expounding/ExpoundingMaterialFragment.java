/*
 * Shows a material's rich-text content in a scroll view, building the view lazily from the
 * "material_data" Parcelable argument. It registers with the default EventBus in onCreate and
 * unregisters in onDestroy. While registered, it re-applies the stored text-size setting whenever
 * an ExerciseTextSizeChangeEvent arrives. It gives its base class the content height, the viewport
 * height and a tag built from the material id.
 */
package com.baijiayun.sihaigongkao.fragment.expounding;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ExpoundingMaterialData;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.bralabex.wheateandtest.event.ExerciseTextSizeChangeEvent;
import com.bralabex.wheateandtest.htmlUtil.RichTextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExpoundingMaterialFragment extends ExpoundingContentBaseFragment {
    private NestedScrollView nsv;
    private TextView xTv_material;
    private ExpoundingMaterialData material_data;

    public static Fragment getInstance(Bundle bundle, int type) {
        Fragment fragment = new ExpoundingMaterialFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_expounding_material);
        Bundle arguments = getArguments();
        arguments.getInt("type");
        material_data = arguments.getParcelable("material_data");
        nsv = (NestedScrollView) getViewById(R.id.nsv);
        xTv_material = (TextView) getViewById(R.id.xTv_material);
        initXRichText();
    }

    private void initXRichText() {
        // A null or empty content is rendered as "".
        String content = TextUtils.isEmpty(material_data.getContent()) ? "" : material_data.getContent();
        RichTextUtil richTextUtil = new RichTextUtil();
        richTextUtil.setText(getContext(), content, xTv_material);
        // Applied after rendering so the stored size also holds for the first display.
        setTextSize();
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Subscribe
    public void onEvent(ExerciseTextSizeChangeEvent event) {
        setTextSize();
    }

    private void setTextSize() {
        // Each step of the stored setting adds 2 to a base of 15 sp; for example 0 gives 15 and 2
        // gives 19.
        int size = MMkvExt.INSTANCE.getKnowsTextSize();
        // An event can arrive before the lazy view exists, when the TextView is still null.
        if (xTv_material != null) {
            xTv_material.setTextSize(15 + 2 * size);
        }
    }

    @Override
    public int getContentHeight() {
        if (nsv != null) {
            // Height of the scroll view's first child, which is the full content height; 0 before
            // the view is created.
            return nsv.getChildAt(0).getHeight();
        }
        return 0;
    }

    @Override
    public int getScrollViewHeight() {
        if (nsv != null) {
            return nsv.getHeight();
        }
        return 0;
    }

    @Override
    public String getIndexTag() {
        return "材料" + material_data.getMaterial_id();
    }
}
