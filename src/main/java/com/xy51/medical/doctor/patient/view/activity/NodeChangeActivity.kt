/*
 * Edits a remark in a text field prefilled from the content extra. Saving returns the trimmed text
 * as a RESULT_OK result; backing out gives no OK result, which the caller's launcher ignores.
 * There is no presenter work, and obtainData only wires the save button.
 */
package com.xy51.medical.doctor.patient.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.databinding.ActivityNodeChangeBinding

/**
 * 修改备注: edits a patient's remark ([content], the present one) and returns the new text as "content"; the
 * caller saves it.
 */
class NodeChangeActivity : BaseMVPActivity<NullObjectPresenter, ActivityNodeChangeBinding>() {

    @JvmField
    @Autowired
    var content = ""

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.patient_node_change))
        binding.etContent.setText(content)
        // Puts the cursor after the existing text.
        binding.etContent.setSelection(content.length)
    }

    override fun obtainData() {
        binding.btnSave.setOnClickListener {
            // Trimming means an all-space remark comes back as an empty string.
            setResult(RESULT_OK, intent { putExtra("content", binding.etContent.text.toString().trim()) })
            finish()
        }
    }
}
