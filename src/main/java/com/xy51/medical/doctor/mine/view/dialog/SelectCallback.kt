/*
 * Receives the confirmed schedule rows; by default it ignores them.
 */
package com.xy51.medical.doctor.mine.view.dialog

import com.xy51.medical.doctor.mine.entity.SchedulingEntityNew

interface SelectCallback {
    fun selectCallback(list: List<SchedulingEntityNew>){}
}
