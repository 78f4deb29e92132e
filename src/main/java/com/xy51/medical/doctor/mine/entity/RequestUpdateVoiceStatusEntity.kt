/*
 * Immutable pair of integer fields, videoStatus and voiceStatus, with no logic.
 */
package com.xy51.medical.doctor.mine.entity

class RequestUpdateVoiceStatusEntity(
    val videoStatus: Int,
    val voiceStatus: Int
)
