/*
 * Stand-in for the maker's player UI SDK: the emoji panel, a grid of the room's expressions by name;
 * a tap hands the expression to the callback.
 */
package com.baijiayun.videoplayer.ui.widget.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.baijiayun.playback.bean.models.imodels.IExpressionModel;

public class EmojiFragment extends Fragment {
    public interface CallBack {
        void onEmojiSelected(IExpressionModel emoji);
    }

    private EmojiPresenter presenter;
    private CallBack callBack;

    public static EmojiFragment newInstance() {
        return new EmojiFragment();
    }

    public void setPresenter(EmojiPresenter presenter) {
        this.presenter = presenter;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    void onEmojiSelected(IExpressionModel emoji) {
        if (callBack != null) {
            callBack.onEmojiSelected(emoji);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(7);
        if (presenter != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
            for (IExpressionModel e : presenter.getExpressions()) {
                adapter.add(e.getName());
            }
            grid.setAdapter(adapter);
            grid.setOnItemClickListener((parent, view, position, id) -> presenter.onEmojiClicked(position));
        }
        return grid;
    }
}
