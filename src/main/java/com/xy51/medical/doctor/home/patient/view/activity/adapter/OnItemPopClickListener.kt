/*
 * Reports a click on a list item, passing its position and the clicked view.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import android.view.View

/**
 * 弹出
 */
interface OnItemPopClickListener {

    fun onItemClick(position: Int, view: View)
}
