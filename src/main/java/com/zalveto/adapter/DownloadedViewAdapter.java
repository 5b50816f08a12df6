/*
 * Shows a list of DownloaderWrapper entries in a ListView, one row per entry, built in code by Row
 * and reused through the view's tag. getView fills a row from the entry's DownloadInfo, and
 * isEditor decides whether the check boxes show. notifyDataSetChanged(ListView, int) rebinds one
 * visible row in place instead of the whole list.
 */
package com.zalveto.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalveto.downloadutil.DownloaderWrapper;
import com.zalveto.model.DownloadInfo;

import java.util.List;

/**
 * Finished downloads: icon, title and size, with a check box in edit mode.
 */
public class DownloadedViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<DownloaderWrapper> list;
    /**
     * Read on each getView; a change shows on screen only after the rows are bound again, for
     * example by notifyDataSetChanged.
     */
    private boolean isEditor;

    public DownloadedViewAdapter(Context context, List<DownloaderWrapper> list) {
        this.context = context;
        this.list = list;
    }

    public void setIsEditor(boolean isEditor) {
        this.isEditor = isEditor;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Redraws only the row at position, if it is on screen.
     */
    public void notifyDataSetChanged(ListView listView, int position) {
        // Turns an adapter position into a child index: with one header and the first visible
        // position at 3, item 5 is child 3.
        int index = position - listView.getFirstVisiblePosition() + listView.getHeaderViewsCount();
        View row = listView.getChildAt(index);
        if (row != null) {
            // Passing the existing row as convertView rebinds it in place rather than creating a
            // new view.
            getView(position, row, listView);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Row row;
        if (convertView == null) {
            row = new Row(context);
            convertView = row.root;
            convertView.setTag(row);
        } else {
            // Rows made above carry their Row in the tag, which this reuses.
            row = (Row) convertView.getTag();
        }
        DownloadInfo info = list.get(position).getDownloadInfo();
        row.check.setVisibility(isEditor ? View.VISIBLE : View.GONE);
        row.check.setChecked(info.getChoose());
        // When the icon is 0 a recycled row keeps its old image, but the next line hides it.
        if (info.getIcon() != 0) {
            row.icon.setImageResource(info.getIcon());
        }
        row.icon.setVisibility(info.getIcon() != 0 ? View.VISIBLE : View.GONE);
        row.title.setText(info.getTitle());
        // getEnd is shown as a byte count formatted by the platform, for example in KB or MB.
        row.size.setText(Formatter.formatFileSize(context, info.getEnd()));
        return convertView;
    }

    private static class Row {
        final LinearLayout root;
        final CheckBox check;
        final ImageView icon;
        final TextView title;
        final TextView size;

        Row(Context context) {
            // 12 dp, truncated rather than rounded.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            root = new LinearLayout(context);
            root.setPadding(pad, pad, pad, pad);
            check = new CheckBox(context);
            // Neither clickable nor focusable, so a tap on the row goes to the ListView rather
            // than to the box; the box's state comes only from getChoose.
            check.setClickable(false);
            check.setFocusable(false);
            icon = new ImageView(context);
            title = new TextView(context);
            size = new TextView(context);
            root.addView(check);
            root.addView(icon);
            root.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(size);
        }
    }
}
