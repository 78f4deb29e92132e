// Stand-in for FlycoTabLayout (ViewPager2 fork) OnTabSelectListener: tab clicks of CommonTabLayout.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
