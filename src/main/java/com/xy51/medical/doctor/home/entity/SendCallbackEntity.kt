/*
 * Plain non-Parcelable holder for a client send event's callback.
 */
package com.xy51.medical.doctor.home.entity

data class SendCallbackEntity( //客户端发送事件的回调事件
     val callResult:String,
     val eventTime:Long,
     val roomId:String,
     val userId:String

)
