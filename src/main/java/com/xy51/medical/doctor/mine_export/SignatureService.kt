package com.xy51.medical.doctor.mine_export

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 电子签名: the provider the mine module registers on /mine/serviceSignature; no other module calls into it yet.
 */
interface SignatureService : IProvider
