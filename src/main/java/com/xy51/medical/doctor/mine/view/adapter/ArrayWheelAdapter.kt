package com.xy51.medical.doctor.mine.view.adapter

import com.contrarywind.adapter.WheelAdapter

/**
 * The texts a WheelView shows, in the order given.
 */
class ArrayWheelAdapter(private val items: List<String>) : WheelAdapter<String> {
    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): String = items[index]

    override fun indexOf(o: String): Int = items.indexOf(o)
}
