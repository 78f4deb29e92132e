/*
 * Routes a push-notification tap to a screen. The launch intent and any later intent both go
 * through initRouter, which reads the "url", "iden" and "message_id" extras. It posts a
 * MessageEvent carrying the message id on EventBus, opens the screen matched to the url and then
 * finishes.
 */
package com.xy51.medical.doctor

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.databinding.ActivityPushBinding
import com.xy51.medical.doctor.mine.view.activity.MessageActivity
import com.draneria.base.entity.MessageEvent
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.utils.LogUtil
import org.greenrobot.eventbus.EventBus

class PushActivity : BaseMVPActivity<NullObjectPresenter, ActivityPushBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        val intent = intent
        initRouter(intent)
        // Once routed, the intent is replaced with null, so getIntent() no longer returns this
        // push's extras.
        setIntent(null)
    }

    override fun obtainData() {

    }

    /**
     * Called when an already-running instance receives another push intent; a null intent skips
     * routing but is still cleared.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            initRouter(intent)
        }
        setIntent(null)
    }
    private fun initRouter(intent: Intent) {
        val url = intent.getStringExtra("url")
        val iden = intent.getStringExtra("iden")
        val id = intent.getStringExtra("message_id")
        LogUtil.d("pushActivity:  $url    $iden")
        //没有跳转地址，跳转到消息界面
        if (url.isNullOrEmpty()) {
            startActivity(MessageActivity::class.java)
            finish()
            return
        }
        // Every non-empty url posts this event, including unknown urls that fall through to the
        // else branch.
        EventBus.getDefault().post(MessageEvent(id))
        when (url) {
            "mpaas://doctor_cfshtg", "mpaas://doctor_cfshjj", "mpaas://doctor_cftj" -> {
                ARouter.getInstance()
                    .build("/home/recipeCardInfoActivity")
                    .withString("id", iden)
                    .navigation()
                finish()
            }
            "mpaas://doctor_wzcs", "mpaas://doctor_tz" , "mpaas://doctor_djz" -> {
                ARouter.getInstance()
                    .build("/home/consultationActivity")
                    .navigation()
                finish()
            }
            "mpaas://doctor_pass", "mpaas://doctor_fail" -> {
                ARouter.getInstance()
                    .build("/mine/authActivity")
                    .navigation()
                finish()
            }
            "mpaas://doctor_yxdc" -> {
                ARouter.getInstance()
                    .build("/home/surveyActivity")
                    .withString("id", iden)
                    .navigation()
                finish()
            }
            else -> {
                startActivity(MessageActivity::class.java)
                finish()
            }
        }

    }

}
