/*
 * Extension helpers for tab tooltips, reading EditText contents as a String, and finding the
 * fragment a ViewPager2 shows at a position.
 */
package com.baijiayun.sihaigongkao.ext

import android.os.Build
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

fun TabLayout.Tab.hideToolTipText(){
    // Turning off long-click and clearing the tooltip keeps a long press on the tab from showing a
    // label popup.
    view.isLongClickable = false
    // View.tooltipText exists only from API 26, so older devices get just the long-click change.
    if (Build.VERSION.SDK_INT>=26){
        view.tooltipText = ""
    }
}

fun EditText.text():String = this.text.toString()

// FragmentStateAdapter tags its fragments as "f" + item id
fun ViewPager2.getTargetFragment(
    manager: FragmentManager,
    position: Int
): Fragment? = manager.findFragmentByTag("f" + adapter?.getItemId(position))
