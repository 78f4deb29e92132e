package com.xy51.medical.doctor.mine.service_impl

import android.content.Context
import com.xy51.medical.doctor.mine_export.SignatureService

/**
 * 电子签名 provider (/mine/serviceSignature). It keeps no state; the signature screens do the work.
 */
class SignatureImpl : SignatureService {
    override fun init(context: Context?) {
    }
}
