// Stand-in for WheelView (com.contrarywind) OnItemSelectedListener: called when the wheel stops on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
