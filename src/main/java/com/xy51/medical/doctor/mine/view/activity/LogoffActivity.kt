/*
 * Lets a user delete their account. On load it shows a busy indicator, fetches
 * RichTextImpl.systemInfo(12), and renders the returned content into tvContent. The logoff button
 * first requires the privacy checkbox to be ticked, then asks for confirmation, and only then
 * calls presenter.logout. Success arrives in logoutSuccess, which shows a toast and posts
 * LoginEvent(1) on the default EventBus.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.xy51.medical.doctor.mine.contract.LogoffContract
import com.xy51.medical.doctor.mine.databinding.ActivityLogoffBinding
import com.xy51.medical.doctor.mine.presenter.LogoffPresenter
import com.draneria.base.activity.view.activity.RichTextImpl
import com.draneria.base.entity.LoginEvent
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.zzhoujay.richtext.RichText
import org.greenrobot.eventbus.EventBus

class LogoffActivity : BaseMVPActivity<LogoffPresenter, ActivityLogoffBinding>(), LogoffContract.View {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("注销账户")
    }

    override fun obtainData() {
        loadData()
        binding.btnLogoff.setOnClickListener {
            // With the box unchecked the user gets a "please read and tick the agreement" toast,
            // and no dialog opens.
            if (!binding.cbPrivacy.isChecked) {
                "请先阅读并勾选对应的协议".show()
                return@setOnClickListener
            }

            MaterialDialog(activity)
                .title(text = "提示")
                .message(text = "账号注销后不可恢复，是否确认注销？")
                .positiveButton(text = "确认") {
                    // Only the confirm button sends the request. Cancel just closes the dialog.
                    presenter.logout()
                    it.dismiss()
                }
                .negativeButton(text = "取消") {
                    it.dismiss()
                }
                .show()
        }
    }

    private fun loadData() {
        loading()
        RichTextImpl.systemInfo(12) {
            // The indicator is cleared only inside the callback, so it stays up until the content
            // arrives.
            dismissLoading()
            RichText.from(it.content).into(binding.tvContent)
        }
    }

    override fun logoutSuccess() {
        "用户注销成功".show()
        // Other screens learn of the change only through this event. The activity itself is not
        // closed here.
        EventBus.getDefault().post(LoginEvent(1))
    }

}
