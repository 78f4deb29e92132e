/*
 * Example screen for the physician qualification certificate: it only sets the title, uses the
 * null-object presenter, and its obtainData is empty.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import com.xy51.medical.doctor.mine.databinding.ActivityQualificationsReviewBinding
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter

class QualificationsReviewActivity :
 BaseMVPActivity<NullObjectPresenter, ActivityQualificationsReviewBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("医师资格证书示例")
    }

    override fun obtainData() {
    }

}
