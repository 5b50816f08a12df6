/*
 * Shows one member-rights slide whose name and description come from the host activity.
 * newInstance stores a slide position in the arguments. onAttach keeps a reference to the host
 * when it is a MemberRightsActivity. onViewCreated then asks that host for the slide at the stored
 * position and fills the two text views. This depends on onAttach running before onViewCreated,
 * which the fragment lifecycle guarantees.
 */
package com.baijiayun.sihaigongkao.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.vip.MemberCenterData;
import com.baijiayun.sihaigongkao.ui.member.MemberRightsActivity;

public class MemberRightsFragment extends Fragment {

    private MemberRightsActivity mActivity;

    /**
     * The position travels in the arguments Bundle, so it is restored along with the fragment when
     * the fragment is recreated.
     */
    public static MemberRightsFragment newInstance(int position){
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        MemberRightsFragment fragment = new MemberRightsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_rights, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Under any other host, mActivity stays null and onViewCreated leaves both text views
        // unfilled.
        if (context instanceof MemberRightsActivity){
            mActivity= (MemberRightsActivity) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv_name=view.findViewById(R.id.tv_name);
        TextView tv_content=view.findViewById(R.id.tv_content);
        // A default of -1 marks a missing position. getArguments() is only non-null when the
        // fragment was built through newInstance.
        int position = getArguments().getInt("position", -1);
        if (position!=-1&&mActivity!=null){
            MemberCenterData.VipEnjoyData enjoyData = mActivity.getFragmentData(position);
            tv_name.setText(enjoyData.getSlide_name());
            tv_content.setText(enjoyData.getSlide_des());
        }

    }
}
