package com.xy51.medical.doctor.home.contract

import com.draneria.mvp.base.IBaseView

/**
 * The tabbed pages of prescriptions (audits, records): the pages load their lists themselves.
 */
interface AuditPageContract {
    interface View : IBaseView
}
