/*
 * Example screen for the physician practice certificate: it only sets the title, uses the
 * null-object presenter and loads no data.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import com.xy51.medical.doctor.mine.databinding.ActivityPracticeReviewBinding
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter

class PracticeReviewActivity :
 BaseMVPActivity<NullObjectPresenter, ActivityPracticeReviewBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("医师执业证书示例")
    }

    override fun obtainData() {
    }

}
