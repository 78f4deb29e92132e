/*
 * Composes a group message or, when launched with a msgId, shows one already sent. In compose mode
 * the recipient picker is started for a result. Its ids, sendType and groupId are kept in fields
 * and handed back on the next open so the picker can restore the choice. The send button checks
 * recipients, then text, before presenter.send. In detail mode the fields are locked and
 * obtainData loads the message for detailSuccess. sendSuccess closes the screen.
 */
package com.xy51.medical.doctor.patient.view.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.contract.GroupSendContract
import com.xy51.medical.doctor.patient.databinding.ActivityGroupSendBinding
import com.xy51.medical.doctor.patient.entity.GroupHistoryEntity
import com.xy51.medical.doctor.patient.presenter.GroupSendPresenter

/**
 * 群发消息 (the patients tab): pick the recipients (GroupSelectActivity), write the text and send. With [msgId]
 * (a row of the history) it shows that sent message, read only.
 */
class GroupSendActivity : BaseMVPActivity<GroupSendPresenter, ActivityGroupSendBinding>(), GroupSendContract.View {

    @JvmField
    @Autowired
    var msgId = ""

    /**
     * The picker's last result; until one arrives there are no recipients, sendType is 1 and
     * groupId is empty.
     */
    private var idList = ArrayList<String>()
    private var sendType = 1
    private var groupId = ""

    private val selectLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = it.data
        // A cancelled or data-less result returns early, so the previous selection stays as it
        // was.
        if (it.resultCode != RESULT_OK || data == null) return@registerForActivityResult
        // A missing list becomes empty, which blocks sending again until recipients are picked.
        idList = data.getStringArrayListExtra(GroupSelectActivity.PARAM_ID_LIST) ?: arrayListOf()
        sendType = data.getIntExtra(GroupSelectActivity.PARAM_SEND_TYPE, 1)
        groupId = data.getStringExtra(GroupSelectActivity.PARAM_GROUP_ID).orEmpty()
        // For example, three ids fill patient_recipients with 3; an empty list clears the label.
        binding.tvSelect.text = if (idList.isEmpty()) "" else getString(R.string.patient_recipients, idList.size)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection must precede the msgId test, or every launch would open in compose mode.
        ARouter.getInstance().inject(this)
        if (msgId.isNotEmpty()) {
            setTitleName(getString(R.string.patient_send_detail))
            binding.etContent.isEnabled = false
            binding.btnSend.visibility = View.GONE
            // Returning here skips all listener wiring, so in detail mode nothing can open the
            // picker or send.
            return
        }
        setTitleName(getString(R.string.patient_group_send))
        // The send time only exists for a sent message, so compose mode hides it.
        binding.tvTime.visibility = View.GONE
        binding.tvSelect.setOnClickListener {
            selectLaunch.launch(intent(GroupSelectActivity::class.java) {
                putExtra("selectList", idList)
                putExtra("groupId", groupId)
                putExtra("sendType", sendType)
                putExtra("title", getString(R.string.patient_select_recipients))
            })
        }
        binding.btnSend.setOnClickListener {
            val content = binding.etContent.text.toString().trim()
            // Recipients are checked before text, so with neither set only the select hint shows.
            when {
                idList.isEmpty() -> show(getString(R.string.patient_select_hint))
                content.isEmpty() -> show(getString(R.string.patient_send_hint))
                else -> presenter.send(content, sendType, groupId, idList)
            }
        }
    }

    override fun obtainData() {
        // In compose mode nothing is requested.
        if (msgId.isNotEmpty()) presenter.detail(msgId)
    }

    override fun sendSuccess() {
        show(getString(R.string.patient_send_success))
        finish()
    }

    override fun detailSuccess(entity: GroupHistoryEntity) {
        binding.tvSelect.text = getString(R.string.patient_sent_to, entity.patientNum, entity.patientNames.orEmpty())
        binding.etContent.setText(entity.content)
        binding.tvTime.text = entity.createTime
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        if (!errorMsg.isNullOrEmpty()) show(errorMsg)
    }
}
