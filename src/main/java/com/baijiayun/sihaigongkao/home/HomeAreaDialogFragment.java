/*
 * Shows a dialog pinned to the top of the screen, with a heading naming the current area and a
 * four-column grid of selectable entries. Tapping an entry reports it to the registered listener
 * and closes the dialog. The entry list is one long-lived object shared with the adapter:
 * setAreaData may run before or after the view is built, refills that list in place, and notifies
 * the adapter only once it exists.
 */
package com.baijiayun.sihaigongkao.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.bean.KnortSelectAddressBean;

import java.util.ArrayList;
import java.util.List;

public class HomeAreaDialogFragment extends AppCompatDialogFragment {

    private RecyclerView rv_area;
    /**
     * Created by whichever of setAreaData or onViewCreated runs first and never reassigned
     * afterwards, so the adapter built on it keeps seeing every refill.
     */
    private List<KnortSelectAddressBean.KnortSelectAddressData> areaData;
    private OnAreaSelectedListener listener;
    private MyAdapter mAdapter;

    public static HomeAreaDialogFragment newInstance(String area_name) {
        HomeAreaDialogFragment homeAreaDialogFragment = new HomeAreaDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("area_name", area_name);
        homeAreaDialogFragment.setArguments(bundle);
        return homeAreaDialogFragment;
    }


    private String area_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_home_area, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv_area = view.findViewById(R.id.rv_area);
        TextView tv_area = view.findViewById(R.id.tv_area);

        // getArguments() is non-null only when the fragment was created through newInstance.
        area_name = getArguments().getString("area_name");

        // Keeping an existing list preserves entries passed to setAreaData before the view was
        // created.
        if (areaData == null) {
            areaData = new ArrayList<>();
        }
        initAreaData();

        tv_area.setText(area_name);
    }

    private class MyAdapter extends BaseQuickAdapter<KnortSelectAddressBean.KnortSelectAddressData, BaseViewHolder> {


        public MyAdapter(List<KnortSelectAddressBean.KnortSelectAddressData> data) {
            super(R.layout.home_area_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, KnortSelectAddressBean.KnortSelectAddressData item) {
            TextView newHomeTag = helper.getView(R.id.home_area_item_tv);
            newHomeTag.setText(item.getExam_name());
        }
    }


    private void initAreaData() {
        mAdapter = new MyAdapter(areaData);
        // Four columns, so ten entries lay out as rows of 4, 4 and 2.
        rv_area.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_area.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                // position indexes areaData directly, which holds because the adapter was
                // constructed with this same list.
                listener.onAreaSelected(areaData.get(position));
            }
            dismiss();
        });
    }

    public void setAreaData(List<KnortSelectAddressBean.KnortSelectAddressData> areaData) {
        if (this.areaData == null) {
            this.areaData = new ArrayList<>();
        }
        // Clearing and refilling, rather than assigning the parameter, keeps the list object the
        // adapter holds; a null argument fails at addAll.
        this.areaData.clear();
        this.areaData.addAll(areaData);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is adjusted in onStart because it exists by then; the transparent
        // background lets the layout's own background show, and the params stretch the dialog
        // across the screen width at the top, as tall as its content.
        final Dialog dialog = getDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }

    public void setListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(KnortSelectAddressBean.KnortSelectAddressData data);
    }
}
