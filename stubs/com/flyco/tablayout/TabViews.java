// Stand-in for FlycoTabLayout (ViewPager2 fork): the tab TextView shared by SlidingTabLayout and CommonTabLayout.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

final class TabViews {
    private TabViews() {
    }

    static TextView create(Context context, String title) {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(15);
        tab.setText(title);
        return tab;
    }

    /** Selected: dark bold text; unselected: grey. */
    static void select(TextView tab, boolean selected) {
        tab.setSelected(selected);
        tab.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
