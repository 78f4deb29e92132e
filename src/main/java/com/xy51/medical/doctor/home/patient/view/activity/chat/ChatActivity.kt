/*
 * Runs one consultation chat for an order that arrives as router extras: after injection, the
 * order id, IM id and consultation type are copied into the base chat fields. The presenter's
 * callbacks fill in the header, the patient card and a countdown to the order's end time. When
 * that countdown finishes, the order is ended through the presenter, and endOrderSuccess returns
 * RESULT_OK and closes the screen. The timer is cancelled in onDestroy.
 */
package com.xy51.medical.doctor.home.patient.view.activity.chat

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.liteav.trtccalling.model.impl.DoctorAddRoom
import com.tencent.qcloud.tuikit.tuichat.util.DoctorMessage
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.xy51.medical.doctor.home.patient.contract.WaitForContract
import com.xy51.medical.doctor.home.patient.presenter.WaitForPresenter
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientInfoActivity
import com.draneria.base.utils.age
import com.draneria.base.utils.intent
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class ChatActivity : ChatViewActivity<WaitForPresenter>(), WaitForContract.View {
    @Autowired
    @JvmField
    var endConTime = ""

    @Autowired
    @JvmField
    var imId = ""

    @Autowired
    @JvmField
    var orderId = ""

    @Autowired
    @JvmField
    var status: Int = 0

    @Autowired
    @JvmField
    var consultType: Int = 1

    /**
     * Replaced on each downTimeSuccess and cancelled in onDestroy, so at most one countdown writes
     * to the view.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
        // Injection must happen before the copies below; otherwise the base fields would get the
        // empty defaults instead of the extras.
        ARouter.getInstance().inject(this)
        baseOrderId = orderId
        baseImId = imId
        typeLayout = consultType
        hzFlag = intent.getIntExtra("showHzFlag", 0)
    }

    override fun startCountDown() {
        // The result comes back through downTimeSuccess.
        presenter.getDownTime(orderId)
    }

    @Throws(ParseException::class)
    override fun downTimeSuccess(entity: ChatCardInfoEntity) {
        val endTime = entity.endTime
        val calendar = Calendar.getInstance()
        // The end time must match "yyyy-MM-dd HH:mm:ss" in the default time zone; a parse failure
        // propagates as ParseException.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime)
        calendar.time = date
        // If the end time has already passed, l is zero or negative and CountDownTimer calls
        // onFinish at once, which ends the order.
        val l = calendar.timeInMillis - System.currentTimeMillis()
        // Cancelling first keeps a repeated callback from leaving two timers that would both call
        // endOrder.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(l, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val time: String
                // Example: 90,061,000 ms leaves 1 day, then 3,661,000 ms, which is 1 hour, 1
                // minute and 1 second, so it shows 1天1时1分1秒.
                if (millisUntilFinished > 24 * 60 * 60 * 1000) {
                    val day = millisUntilFinished / (24 * 60 * 60 * 1000)
                    var m = millisUntilFinished - day * 24 * 60 * 60 * 1000
                    val hour = m / (60 * 60 * 1000)
                    m -= hour * 60 * 60 * 1000
                    val minute = m / (60 * 1000)
                    m -= minute * 60 * 1000
                    val second = m / 1000
                    time = "$day" + "天" + hour + "时" + minute + "分" + second + "秒"
                } else {
                    // Because the check above uses a strict >, exactly 86,400,000 ms falls here
                    // and shows 24时0分0秒.
                    var m = millisUntilFinished
                    val hour = m / (60 * 60 * 1000)
                    m -= hour * 60 * 60 * 1000
                    val minute = m / (60 * 1000)
                    m -= minute * 60 * 1000
                    val second = m / 1000
                    time = hour.toString() + "时" + minute + "分" + second + "秒"
                }
                binding.tvCountdown.text = time
            }

            override fun onFinish() {
                endOrder()
            }
        }.start()
    }

    override fun loadCardInfo() {
        // The room listener and the singleton's orderId are set before the card request, so they
        // are ready when success arrives.
        DoctorAddRoom.getInstance().setOnCallingListener { s ->
            presenter.addRoom(orderId, s)
        }
        DoctorMessage.getInstance().orderId = orderId
        presenter.getCardInfo(orderId)
    }

    override fun checkConOrder(status: Int, reason: String?) {
        presenter.checkConOrder(orderId, status, reason)
    }

    override fun patientInf() {
        startActivity(intent(this, HomePatientInfoActivity::class.java) {
            putExtra("orderId", orderId)
            putExtra("title", getString(R.string.home_patient_doctor_info))
        })
    }

    override fun checkConOrderSuccess(status: Int) {
        checkSuccess(status)
    }

    override fun getConOrderStatusSuccess(status: Int) {

    }

    override fun chatRecipeSuccess(recipeId: String, name: String, diagnosis: String) {
        sendRecipe(recipeId, name, diagnosis)
    }

    override fun endOrder() {
        presenter.endOrder(orderId)
    }

    override fun endOrderSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun recipeInfo(id: String) {
        presenter.updateSendStatus(id)
    }

    override fun success(entity: ChatCardInfoEntity) {
        // Null ids become empty strings; the title is limited to 8 ems on one line, and the same
        // text is kept in oldTitle.
        userId = entity.userId ?: ""
        patientId = entity.patientId ?: ""
        tvBarTitle.text = String.format(getString(R.string.home_im_title), entity.patientName ?: "")
        tvBarTitle.maxEms = 8
        tvBarTitle.setSingleLine()
        oldTitle = String.format(getString(R.string.home_im_title), entity.patientName ?: "")
        // loadCardSuccess sets typeChat once; a second set here built the chat twice.
        loadCardSuccess(entity)
    }

    override fun isSwipeBack() = false

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun templateUpdate(url: String) {

    }

    private fun loadCardSuccess(entity: ChatCardInfoEntity) {
        this.entity = entity
        downloadUrl = entity.downloadUrl
        // typeChat comes from the launch extra, not from the loaded entity.
        typeChat = status
        // A sex value of 1 shows 男 and any other value shows 女; a missing birthday leaves the age
        // empty.
        binding.includeCardInfo.tvInfo.text = entity.patientName + "    " +
                (if (entity.sex == 1) "男" else "女") + "    " + (entity.birthday?.age() ?: "")
        binding.includeCardInfo.tvDescribe.text = entity.conditions
        //有预约时间且符合问诊类型与状态时显示
        if (!entity.subscribeTime.isNullOrEmpty() && (typeLayout == 2 || typeLayout == 3) && (typeChat != 2 && typeChat != 1)) {
            binding.includeCardInfo.llTime.visibility = View.VISIBLE
            binding.includeCardInfo.tvTime.text = entity.subscribeTime + " - " + entity.formatEndTime()
        } else {
            binding.includeCardInfo.llTime.visibility = View.GONE
        }

        // A null or empty subscribe time is kept as it is; otherwise its first five characters are
        // dropped.
        val subTime =
            if (entity.subscribeTime.isNullOrEmpty()) entity.subscribeTime else entity.subscribeTime?.substring(
                5
            )
        // This appointment text stays until a running countdown's first tick replaces it.
        binding.tvCountdown.text = "预约时间: $subTime" + " - " + entity.formatEndTime()
    }
}
