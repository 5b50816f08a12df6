/*
 * Shows three strings passed at creation on a lazily built page. newInstance stores them in the
 * argument bundle, and onCreateViewLazy inflates the layout and copies each one into its matching
 * TextView.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.bralabex.wheateandtest.frament.LazyFragment;

public class ModelDepictFragment extends LazyFragment {

    /**
     * Stores the first parameter under "bewrite", the second under "module_part" and the third
     * under "module_name"; a null value is kept and shows as empty text.
     */
    public static ModelDepictFragment newInstance(String key, String value, String name) {
        Bundle args = new Bundle();
        args.putString("bewrite",key);
        args.putString("module_part",value);
        args.putString("module_name",name);
        ModelDepictFragment fragment = new ModelDepictFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.lnzt_test);
        TextView tvmodulepart =(TextView) getViewById(R.id.module_part);
        TextView tvmoudelName =(TextView) getViewById(R.id.module_name);
        TextView tvbewrite =(TextView) getViewById(R.id.bewrite);
        // Reads the arguments set by newInstance; an instance built with the default constructor
        // has no bundle here.
        tvmodulepart.setText(getArguments().getString("module_part"));
        tvmoudelName.setText(getArguments().getString("module_name"));
        tvbewrite.setText(getArguments().getString("bewrite"));

    }


    @Override
    public boolean isLazyFragment() {
        return true;
    }
}
