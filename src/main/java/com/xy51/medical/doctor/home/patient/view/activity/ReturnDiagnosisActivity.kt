/*
 * Lists the return-diagnosis reasons of dictionary group "tz" and returns the one the doctor
 * checks. obtainData fills the adapter from the dictionary call, and a row tap moves the single
 * check mark. Confirm finishes with RESULT_OK and the checked DictionaryEntity under "entity".
 */
package com.xy51.medical.doctor.home.patient.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.dictionaryData
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.utils.show
import com.xy51.medical.doctor.home.databinding.ActivityReturnDiagnosisBinding
import com.xy51.medical.doctor.home.patient.view.activity.adapter.ReturnDiagnosisAdapter
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 退诊原因: one reason of the dictionary group "tz" is picked and handed back to the chat under "entity".
 */
class ReturnDiagnosisActivity : BaseMVPActivity<NullObjectPresenter, ActivityReturnDiagnosisBinding>() {

    private val adapter by lazy { ReturnDiagnosisAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("退诊原因")
        binding.rvReason.adapter = adapter
        // One reason at a time: the tapped row is checked, every other row unchecked.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { i, item -> item.isSelect = i == position }
            adapter.notifyDataSetChanged()
        }
        binding.tvConfirm.setOnClickListener {
            // Finds the checked row; with none, a toast asks for a reason and the screen stays
            // open.
            val reason = adapter.data.firstOrNull { it.isSelect }
            if (reason == null) {
                "请选择退诊原因".show()
                return@setOnClickListener
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("entity", reason))
            finish()
        }
    }

    override fun obtainData() {
        // Only the list callback is used: the group's entries replace the adapter's rows, while
        // the single-entity, failure and network start and finish callbacks do nothing.
        dictionaryData("tz", object : BaseResponse<DictionaryEntity>(DictionaryEntity::class.java, this) {
            override fun onSuccess(entity: DictionaryEntity) {}
            override fun onSuccess(entity: List<DictionaryEntity>) {
                adapter.setList(entity)
            }
            override fun onFailure(message: String) {}
            override fun onStartNetwork(disposable: Disposable) {}
            override fun onFinishNetwork() {}
        })
    }

    /**
     * Base handling runs first, then the message is shown as a toast when there is one.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }
}
