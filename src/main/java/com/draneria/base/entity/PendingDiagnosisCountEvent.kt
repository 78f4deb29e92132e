/*
 * Same shape as DoctorLoginSuccessEvent: one mutable integer type, defaulting to zero.
 */
package com.draneria.base.entity

data class PendingDiagnosisCountEvent(

    /*
    * 事件类型
    * */

    var type : Int = 0

)
