/*
 * Forwards a click to the fragment's menu-dialog handler, passing the two text views, two
 * placeholders and icon captured at construction, with the clicked view last.
 */
package com.baijiayun.sihaigongkao.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Placeholder;

public final class MenuItemClickListener implements View.OnClickListener {
    public final NewHomeContentFragment fragment;
    public final TextView firstText;
    public final TextView secondText;
    public final Placeholder firstPlaceholder;
    public final ImageView icon;
    public final Placeholder secondPlaceholder;

    public MenuItemClickListener(NewHomeContentFragment newHomeContentFragment, TextView textView, TextView textView2, Placeholder placeholder, ImageView imageView, Placeholder placeholder2) {
        this.fragment = newHomeContentFragment;
        this.firstText = textView;
        this.secondText = textView2;
        this.firstPlaceholder = placeholder;
        this.icon = imageView;
        this.secondPlaceholder = placeholder2;
    }

    /**
     * Every click reuses the same five view references, so the handler always acts on the views
     * given when this listener was built.
     */
    public final void onClick(View view) {
        this.fragment._lambda$showMenuDialog$6$NewHomeContentFragment(this.firstText, this.secondText, this.firstPlaceholder, this.icon, this.secondPlaceholder, view);
    }
}
