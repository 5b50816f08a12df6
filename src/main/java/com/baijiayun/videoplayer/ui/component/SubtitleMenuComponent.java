/*
 * Shows a subtitle menu: an on/off switch above a list of subtitle items, with the chosen item
 * marked by a check icon and white text. Toggling the switch sends event -80021 with the checked
 * state, and tapping an item sends event -80022 with that item's url. The shared selectedPosition
 * field holds both states at once: its sign tracks the switch and its magnitude tracks the item.
 * The adapter reads it when binding rows. The menu is shown or hidden by events -80020 and -80034,
 * and hidden by a single tap on the player.
 */
package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.videoplayer.bean.SubtitleItem;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.listener.OnTouchGestureListener;

import java.util.List;

public class SubtitleMenuComponent extends BaseComponent implements OnTouchGestureListener {
    private Switch subtitleSwitch;
    private SubtitleAdapter subtitleAdapter;
    private List<SubtitleItem> subtitleItemList;
    // 1-based index of the selected item; negative while subtitles are switched off
    private int selectedPosition = 0;

    public SubtitleMenuComponent(@NonNull Context context, List<SubtitleItem> subtitleItemList) {
        super(context);
        this.subtitleItemList = subtitleItemList;
        // initView runs after the list is stored, because it reads the list to build the adapter
        // and to find the default item.
        initView();
    }
    @Override
    protected View onCreateComponentView(@NonNull Context context) {
        return View.inflate(context, R.layout.bjy_pb_layout_subtitle_menu_component, null);
    }
    private void initView() {
        subtitleSwitch = findViewById(R.id.subtitle_switch);
        RecyclerView subtitleListView = findViewById(R.id.subtitle_list_view);
        subtitleListView.setLayoutManager(new LinearLayoutManager(getContext()));
        subtitleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            notifyComponentEvent(-80021, BundlePool.obtain(isChecked));
            // Only the sign flips and the chosen item is kept. With the third item chosen, off
            // gives -3 and on gives 3 again. A value of 0 (no default item) stays 0.
            selectedPosition = (isChecked ? 1 : -1) * Math.abs(selectedPosition);
            subtitleAdapter.notifyDataSetChanged();
        });
        subtitleListView.setAdapter(subtitleAdapter = new SubtitleAdapter());
        for (int i =0;i<subtitleItemList.size();i++){
            SubtitleItem subtitleItem = subtitleItemList.get(i);
            // The first item flagged as default wins. If none is flagged, selectedPosition stays 0
            // and no row is marked.
            if(subtitleItem.isDefault){
                selectedPosition = i + 1;
                break;
            }
        }
    }
    @Override
    protected void setKey() {
        key = "subtitle_menu_component";
    }
    @Override
    public void onComponentEvent(int event, Bundle bundle) {
        super.onComponentEvent(event, bundle);
        if (event == -80020) {
            // The menu is shown only when the flag is true and the menu is currently GONE. Every
            // other case hides it, so a true flag on an open menu closes it and a false flag
            // always closes it.
            getView().setVisibility(bundle.getBoolean("req_toggle_subtitle") && getView().getVisibility() == View.GONE ?
                    View.VISIBLE : View.GONE);
        } else if (event == -80034) {
            getView().setVisibility(View.GONE);
        }
    }
    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }
    @Override
    public void onSingleTapUp(MotionEvent e) {
        // A tap outside the menu closes it. The remaining gesture callbacks do nothing.
        if (getView().getVisibility() == View.VISIBLE) {
            getView().setVisibility(View.GONE);
        }
    }
    @Override
    public void onDown(MotionEvent e) { }
    @Override
    public void onEndGesture() { }
    @Override
    public void duringComponentTouch(boolean controllerVisible) { }
    @Override
    public void onDoubleTap(MotionEvent e) { }
    /**
     * Reads the outer list and selectedPosition directly, so any change to either needs a
     * notifyDataSetChanged call to redraw the rows.
     */
    private class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.SubtitleViewHolder> {
        @NonNull
        @Override
        public SubtitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.bjy_pb_item_subtitle_menu, parent, false);
            return new SubtitleViewHolder(view);
        }
        @Override
        public void onBindViewHolder(@NonNull SubtitleViewHolder holder, int position) {
            final SubtitleItem subtitleItem = subtitleItemList.get(position);
            holder.checkedTextView.setText(subtitleItem.name);
            // The magnitude is used so the last chosen row stays marked while the switch is off.
            // For example, -3 marks row 2. A value of 0 gives -1, which matches no row.
            if (Math.abs(selectedPosition) - 1 == position) {
                holder.checkedTextView.setTextColor(getContext().getResources().getColor(R.color.live_white));
                holder.checkIv.setVisibility(View.VISIBLE);
            } else {
                holder.checkedTextView.setTextColor(getContext().getResources().getColor(R.color.subtitle_item_unselected_color));
                holder.checkIv.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(v -> {
                // Taps are ignored while the switch is off.
                if (selectedPosition < 0 || (selectedPosition == 0 && !subtitleSwitch.isChecked())) {
                    return;
                }
                // Stored 1-based so that the first row (1) stays distinct from 0, which means no
                // selection. The sign stays positive here because taps only get this far while the
                // switch is on.
                selectedPosition = position + 1;
                notifyDataSetChanged();
                notifyComponentEvent(-80022, BundlePool.obtain(subtitleItem.url));
            });
        }
        @Override
        public int getItemCount() {
            return subtitleItemList.size();
        }
        class SubtitleViewHolder extends RecyclerView.ViewHolder {
            TextView checkedTextView;
            ImageView checkIv;
            SubtitleViewHolder(@NonNull View itemView) {
                super(itemView);
                checkedTextView = itemView.findViewById(R.id.subtitle_text_view);
                checkIv = itemView.findViewById(R.id.subtitle_check_iv);
            }
        }
    }
}
