/*
 * Builds a plain ListView dialog from the DefinitionBean list given to setDatas, with one row per
 * bean showing its text, and passes the tapped bean to the registered listener. setDatas must run
 * before the view is created, because onCreateView copies the labels only once. The tapped row
 * position indexes datas directly, so labels and beans must stay in the same order.
 */
package com.zalveto.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalveto.data.DefinitionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the definitions a video can be downloaded in; a tap hands the chosen one to the listener.
 */
public class DownloadSelectDefinitionDialog extends DialogFragment {
    private final List<DefinitionBean> datas = new ArrayList<>();
    private onDialogItemClickListener onDialogItemClickListener;

    public interface onDialogItemClickListener {
        void nDialogItemClick(DefinitionBean definitionBean);
    }

    public static DownloadSelectDefinitionDialog getInstance() {
        return new DownloadSelectDefinitionDialog();
    }

    /**
     * Copies the beans into the dialog's own list, so later changes to the caller's list don't
     * shift positions. A null list throws on addAll.
     */
    public void setDatas(List<DefinitionBean> list) {
        datas.clear();
        datas.addAll(list);
    }

    public void setOnDialogItemClickListener(onDialogItemClickListener listener) {
        this.onDialogItemClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Labels are taken in list order, so row n shows datas.get(n).
        List<String> names = new ArrayList<>();
        for (DefinitionBean bean : datas) {
            names.add(bean.getText());
        }
        ListView listView = new ListView(requireContext());
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap does nothing, and nothing here closes the dialog.
                if (onDialogItemClickListener != null) {
                    onDialogItemClickListener.nDialogItemClick(datas.get(position));
                }
            }
        });
        return listView;
    }
}
