/*
 * A bottom-anchored share dialog that shows share targets in a three-column grid. The factory
 * methods store either explicit icon and name arrays or a channel code in the arguments.
 * onCreateView inflates the layout, resolves the items from those arguments and binds the adapter.
 * onStart styles the window. Tapping an item passes its position to the listener set through
 * setOnItemClickListener, which is held in a field rather than the bundle, and then dismisses.
 */
package com.bralabex.wheateandtest.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralabex.wheateandtest.R;

public class ShareDialogFragment extends AppCompatDialogFragment {

    private RecyclerView rv;
    private OnItemClickListener listener;
    private int shareChannel;

    /**
     * The arrays are parallel: the adapter counts names.length and indexes pics by the same
     * position, so pics needs at least as many entries as names.
     */
    public static ShareDialogFragment getInstance(int[] pics, String[] names) {
        ShareDialogFragment instance = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putIntArray("pics", pics);
        bundle.putStringArray("names", names);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * The pics and names arrays follow the same pairing rule as the two-argument factory.
     */
    public static ShareDialogFragment getInstance(int[] pics, String[] names, int isQhdDialog, String discount, String returnCash) {
        ShareDialogFragment instance = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("is_recommended", isQhdDialog);
        bundle.putIntArray("pics", pics);
        bundle.putStringArray("names", names);
        bundle.putString("discount", discount);
        bundle.putString("return_cash", returnCash);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_share, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }

    /**
     * By onStart the dialog and its window exist, so window attributes can be applied here.
     */
    @Override
    public void onStart() {
        super.onStart();
        setWindow();
    }

    private void setWindow() {
        Dialog dialog = getDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // A transparent window background leaves only the inflated layout's own background drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();

        // The dialog spans the full width, is as tall as its content and is pinned to the bottom,
        // sliding with the AnimBottom animations.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;

        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.AnimBottom);
    }

    private void initView(View view) {
        rv = view.findViewById(R.id.dialog_bottom_rv);
        // Three columns: the default five channels fill one row of three and a second row of two.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    private void initData() {
        // A bundle from the array factories carries "pics" and "names", which are shown as given.
        // Without them, "shareChannel" (0 when absent) picks the default channels.
        shareChannel = getArguments().getInt("shareChannel", 0);
        String[] names = getArguments().getStringArray("names");
        int[] pics = getArguments().getIntArray("pics");
        // Both arrays must be present. If only one was supplied, both are replaced so the pair
        // keeps matching lengths.
        if (names == null || pics == null) {
            names = getNames();
            pics = getPics();
        }
        rv.setAdapter(new MyAdatper(names, pics));
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void initListener() {
    }

    /**
     * The switch must mirror getNames in order and count: channel 1 gives 2 items, channel 2 gives
     * 3, and any other value, including 0, gives all 5.
     */
    private int[] getPics() {
        switch (shareChannel) {
            case 1:
                return new int[]{R.drawable.ic_share_wechat_friend, R.drawable.ic_share_wechat_moments};
            case 2:
                return new int[]{R.drawable.ic_share_wechat_friend, R.drawable.ic_share_wechat_moments, R.drawable.ic_share_qq_friend};
            default:
                return new int[]{R.drawable.ic_share_wechat_friend, R.drawable.ic_share_wechat_moments, R.drawable.ic_share_qq_friend, R.drawable.ic_share_qq_qzone, R.drawable.ic_share_weibo};
        }


    }

    /**
     * Entry i labels icon i of getPics for the same shareChannel.
     */
    private String[] getNames() {
        switch (shareChannel) {
            case 1:
                return new String[]{"微信", "朋友圈"};
             case 2:
                return new String[]{"微信", "朋友圈", "QQ"};
            default:
                return new String[]{"微信", "朋友圈", "QQ", "QQ空间", "新浪微博"};
        }
    }


    /**
     * Uses channel 0, which falls to the default case and lists all five targets.
     */
    public static ShareDialogFragment getInstance() {
        return getInstance(0);
    }

    /**
     * The code is stored under "shareChannel". Values other than 1 or 2 show the full list.
     */
    public static ShareDialogFragment getInstance(int from) {//from 0 全部，1 仅微信和朋友圈，2 微信、朋友圈和QQ
        ShareDialogFragment instance = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shareChannel", from);
        instance.setArguments(bundle);
        return instance;
    }


    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    class MyAdatper extends RecyclerView.Adapter<MyAdatper.ViewHolder> {
        private String[] names;
        private int[] pics;

        public MyAdatper(String[] names, int[] pics) {
            this.names = names;
            this.pics = pics;
        }

        @Override
        public MyAdatper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_fragment_share, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyAdatper.ViewHolder holder, int position) {

            // pics[position] must be a valid drawable resource id.
            holder.iv.setImageDrawable(ContextCompat.getDrawable(getContext(), pics[position]));
            holder.tv.setText(names[position]);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition is read at click time, so it reflects the holder's
                        // current place. dismiss runs whether or not a listener is set.
                        listener.onItemClickListener(holder.getAdapterPosition());
                    }
                    dismiss();
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count comes from names alone, so a shorter pics array fails in onBindViewHolder.
            return names.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv;
            TextView tv;

            public ViewHolder(View itemView) {
                super(itemView);
                iv = itemView.findViewById(R.id.item_iv);
                tv = itemView.findViewById(R.id.item_tv);
            }
        }
    }
}
