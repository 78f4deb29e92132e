package com.xy51.medical.doctor.login.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A signed-in session: the token sent with every request, the token to renew it and the IM account.
 * No token: no session was opened (a WeChat identity linked to no account).
 */
@Parcelize
data class LoginEntity(
    val token: String? = null,
    val refreshToken: String? = null,
    val imId: String? = null
) : Parcelable
