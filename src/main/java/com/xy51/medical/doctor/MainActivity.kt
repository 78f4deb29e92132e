/*
 * Hosts three pages (home, patient, mine) in a ViewPager2 that cannot be swiped, so pages change
 * only through the bottom buttons. Each button's view tag under tag_navigation_selector is true
 * while its tab is not selected, and that tag guards every switch. The click listener changes tab
 * icons, text colours, status-bar font and pager position together, and the page-change callback
 * drives that same listener. The activity subscribes to EventBus for LoginEvent, which chains
 * cached sign-in, user info, push and IM login, and for MessageEvent, which reports a message's
 * status to the server. A version-check result opens a dialog that downloads the package and
 * starts its installation.
 */
package com.xy51.medical.doctor

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.gyf.immersionbar.ImmersionBar
import com.xy51.medical.doctor.adapter.MainFragmentAdapter
import com.xy51.medical.doctor.api.API
import com.xy51.medical.doctor.contract.MainContract
import com.xy51.medical.doctor.databinding.ActivityMainBinding
import com.xy51.medical.doctor.home.view.fragment.HomeFragment
import com.xy51.medical.doctor.login_export.service.LoginService
import com.xy51.medical.doctor.mine.entity.CheckVersionEntity
import com.xy51.medical.doctor.home.view.fragment.MeFragment as MineFragment
import com.xy51.medical.doctor.patient.view.fragment.PatientFragment
import com.xy51.medical.doctor.presenter.MainPresenter
import com.xy51.medical.doctor.push.MPaasImpl
import com.xy51.medical.doctor.task.refreshTokenTask
import com.lannevan.home_export.service.IMService
import com.draneria.base.BaseApplication
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.LoginEvent
import com.draneria.base.entity.MessageEvent
import com.draneria.base.http.BaseResponse
import com.draneria.base.task.Callback
import com.draneria.base.task.userInfoTask
import com.draneria.base.utils.SPUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.network.HttpManager
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Views come from the generated ActivityMainBinding and the presenter from BaseMVPActivity;
 * loginService and imService stay null until initView runs ARouter injection, and every use goes
 * through ?. so a missing service turns the call into a no-op.
 */
class MainActivity : BaseMVPActivity<MainPresenter, ActivityMainBinding>(), MainContract.View {

    // Filled by MainActivity$$ARouter$$Autowired
    @JvmField
    var loginService: LoginService? = null

    /**
     * Used only after user info has loaded, to sign in to IM with the stored IM id.
     */
    @JvmField
    var imService: IMService? = null


    /**
     * Unselected tab icons indexed by page position (0 home, 1 patient, 2 mine); selectorTrue
     * below uses the same order.
     */
    private val selectorFalse = mutableListOf(
        com.xy51.medical.doctor.R.drawable.app_navigation_home_false,
        com.xy51.medical.doctor.R.drawable.app_navigation_patient_false,
        com.xy51.medical.doctor.R.drawable.app_navigation_mine_false
    )

    private val selectorTrue = mutableListOf(
        com.xy51.medical.doctor.R.drawable.app_navigation_home_true,
        com.xy51.medical.doctor.R.drawable.app_navigation_patient_true,
        com.xy51.medical.doctor.R.drawable.app_navigation_mine_true
    )

    /**
     * Text colours: index 0 for the selected tab, index 1 for the others.
     */
    private val selectorText = mutableListOf(
        com.xy51.medical.doctor.R.color.color_218DFF,
        com.xy51.medical.doctor.R.color.color_999999
    )

    /**
     * The order must match the page positions used by the buttons and by onPageSelected, because
     * the adapter receives this list as its pages.
     */
    private val fragmentList = mutableListOf(
        HomeFragment() as Fragment,
        PatientFragment(),
        MineFragment()
    )

    /**
     * Built on first access, which is in initVP when it is set on the pager.
     */
    private val adapter by lazy {
        MainFragmentAdapter(
            this,
            fragmentList
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the restored Bundle unparcels saved state with this
        // activity's class loader.
        intercept(savedInstanceState)
        super.onCreate(savedInstanceState)
        // Push init and bind run on every creation of this activity whatever the login state;
        // login() unbinds on types 1 and 2.
        MPaasImpl.init()
        MPaasImpl.bind()
    }

    private fun intercept(savedInstanceState: Bundle?) {

        savedInstanceState?.classLoader = classLoader

    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check means registration and the LoginEvent(3) post happen once per
        // activity instance, not on every return to the foreground, since the only unregister is
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            // Entering main follows every completed login: sign in again, then user info, push, IM.
            if (SPUtil.Login.isLogin) EventBus.getDefault().post(LoginEvent(3))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection has to come first, before anything that can reach loginService or imService.
        ARouter.getInstance().inject(this)
        initClick()
        initVP()

        presenter.checkVersion()
    }

    override fun obtainData() {
        // The token refresh is started before the stored token is read; the log prints an empty
        // string when no token is stored.
        refreshTokenTask()
        val token = SPUtil.token
        Log.e("token", token ?: "")
    }

    private fun initVP() {

        // Child 0 of a ViewPager2 is its internal RecyclerView; turning off its overscroll removes
        // the edge glow.
        val childAt = binding.vp2.getChildAt(0)
        if (childAt is RecyclerView) {
            childAt.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // With swiping off, the page changes only when currentItem is set from the click listener.
        binding.vp2.isUserInputEnabled = false
        binding.vp2.adapter = adapter
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Mirrors a page change onto the buttons: if that page's button still has tag true,
            // performClick runs the click listener so icons and colours follow. After a tab tap
            // the listener has already set that tag to false before changing currentItem, so this
            // finds false and does not click again, which avoids a loop.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                when (position) {
                    0 -> {
                        if (binding.btnHome.getTag(com.xy51.medical.doctor.R.id.tag_navigation_selector) == true) {
                            binding.btnHome.performClick()
                        }
                    }
                    1 -> {
                        if (binding.btnPatient.getTag(com.xy51.medical.doctor.R.id.tag_navigation_selector) == true) {
                            binding.btnPatient.performClick()
                        }
                    }
                    2 -> {
                        if (binding.btnMine.getTag(com.xy51.medical.doctor.R.id.tag_navigation_selector) == true) {
                            binding.btnMine.performClick()
                        }
                    }
                    else -> {
                        // Any position outside 0..2 falls back to the home button.
                        if (binding.btnHome.getTag(com.xy51.medical.doctor.R.id.tag_navigation_selector) == true) {
                            binding.btnHome.performClick()
                        }
                    }
                }
            }
        })
    }

    private fun initClick() {
        // Initial state: home's tag is false, so it is treated as already selected, while patient
        // and mine start selectable with true.
        binding.btnHome.setOnClickListener(onNavigationClickListener)
        binding.btnHome.setTag(com.xy51.medical.doctor.R.id.tag_navigation_selector, false)

        binding.btnPatient.setOnClickListener(onNavigationClickListener)
        binding.btnPatient.setTag(com.xy51.medical.doctor.R.id.tag_navigation_selector, true)

        binding.btnMine.setOnClickListener(onNavigationClickListener)
        binding.btnMine.setTag(com.xy51.medical.doctor.R.id.tag_navigation_selector, true)
    }

    /**
     * Each branch acts only when the tapped button's tag is true, so tapping the tab already shown
     * does nothing. Example: on home, tapping patient sets patient's tag to false and the others'
     * to true, moves to page 1 and switches to dark status-bar text; tapping patient again finds
     * false and is ignored.
     */
    private val onNavigationClickListener = View.OnClickListener {
        when (it.id) {
            com.xy51.medical.doctor.R.id.btnHome -> {
                if (it.getTag(com.xy51.medical.doctor.R.id.tag_navigation_selector) == true) {
                    navigationHome(true)
                    navigationPatient(false)
                    navigationMine(false)
                    binding.vp2.currentItem = 0
                    // The home page gets light status-bar text; patient and mine use dark text.
                    ImmersionBar.with(activity).statusBarDarkFont(false).init()
                }
            }

            com.xy51.medical.doctor.R.id.btnPatient -> {
                if (it.getTag(com.xy51.medical.doctor.R.id.tag_navigation_selector) == true) {
                    navigationPatient(true)
                    navigationHome(false)
                    navigationMine(false)
                    binding.vp2.currentItem = 1
                    ImmersionBar.with(activity).statusBarDarkFont(true).init()
                }
            }

            com.xy51.medical.doctor.R.id.btnMine -> {
                if (it.getTag(com.xy51.medical.doctor.R.id.tag_navigation_selector) == true) {
                    navigationMine(true)
                    navigationPatient(false)
                    navigationHome(false)
                    binding.vp2.currentItem = 2
                    ImmersionBar.with(activity).statusBarDarkFont(true).init()
                }
            }
        }
    }

    /**
     * true marks home selected with tag false, icon selectorTrue[0] and colour selectorText[0];
     * false restores tag true, selectorFalse[0] and selectorText[1]. navigationPatient and
     * navigationMine follow the same pattern with indices 1 and 2.
     */
    private fun navigationHome(boolean: Boolean) {
        if (boolean) {
            binding.btnHome.setTag(com.xy51.medical.doctor.R.id.tag_navigation_selector, false)
            binding.ivHome.setImageResource(selectorTrue[0])
            binding.tvHome.setTextColor(activity.resources.getColor(selectorText[0]))

        } else {
            binding.btnHome.setTag(com.xy51.medical.doctor.R.id.tag_navigation_selector, true)
            binding.ivHome.setImageResource(selectorFalse[0])
            binding.tvHome.setTextColor(activity.resources.getColor(selectorText[1]))
        }
    }

    private fun navigationPatient(boolean: Boolean) {
        if (boolean) {
            binding.btnPatient.setTag(com.xy51.medical.doctor.R.id.tag_navigation_selector, false)
            binding.ivPatient.setImageResource(selectorTrue[1])
            binding.tvPatient.setTextColor(activity.resources.getColor(selectorText[0]))

        } else {
            binding.btnPatient.setTag(com.xy51.medical.doctor.R.id.tag_navigation_selector, true)
            binding.ivPatient.setImageResource(selectorFalse[1])
            binding.tvPatient.setTextColor(activity.resources.getColor(selectorText[1]))
        }
    }

    private fun navigationMine(boolean: Boolean) {
        if (boolean) {
            binding.btnMine.setTag(com.xy51.medical.doctor.R.id.tag_navigation_selector, false)
            binding.ivMine.setImageResource(selectorTrue[2])
            binding.tvMine.setTextColor(activity.resources.getColor(selectorText[0]))

        } else {
            binding.btnMine.setTag(com.xy51.medical.doctor.R.id.tag_navigation_selector, true)
            binding.ivMine.setImageResource(selectorFalse[2])
            binding.tvMine.setTextColor(activity.resources.getColor(selectorText[1]))
        }
    }

    override fun barLight(): Boolean {
        return true
    }

    override fun isSwipeBack(): Boolean {
        return false
    }

    override fun titleLayoutView(): View? {
        return null
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called: the first press shows the tip text and a second press
        // soon after sends the app to the home screen instead of finishing the activity.
        ClickUtils.back2HomeFriendly("再按一次退出程序.")
    }

    //登录事件监听处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun login(event: LoginEvent) {
        // Types handled: 1 unbinds push and logs out, 2 only unbinds push, 3 runs the sign-in
        // chain, 4 records privacy consent for push; any other value is ignored.
        when (event.type) {
            2 -> { //退出登录
                MPaasImpl.unBind()
            }
            3 -> { //登录成功
                // Shared listener for all three sign-in routes. On failure it logs out. On success
                // it loads user info, agrees privacy for push, then logs in to IM with SPUtil.imId
                // or an empty string when none is stored, and logs out if IM login fails.
                val signedIn = object : LoginService.LoginListener {

                    override fun failure(error: String) {
                        loginService?.logout(null)
                    }

                    override fun success() { //获取用户信息
                        userInfoTask(callback = object : Callback {
                            override fun success() {
                                MPaasImpl.privacyAgree()
                                imService?.loginIm(
                                    SPUtil.imId ?: "",
                                    object : IMService.IMLoginCallback {
                                        override fun onError(errorCode: Int, errorMsg: String?) {
                                            show("IM登录失败，请重新登录")
                                            loginService?.logout(null)
                                        }

                                        override fun onSuccess() {

                                        }

                                    })

                            }
                        })
                    }
                }
                // Signed in again the way SplashActivity does by loginType; an SMS-code session has nothing stored for that.
                when {
                    // Example: loginType 2 uses the WeChat cache; any other type with a null or
                    // empty password skips sign-in and calls success directly; otherwise the
                    // stored credentials go through cacheLogin. loginType is checked first, so a
                    // WeChat session never reaches the password check.
                    SPUtil.Login.loginType == 2 -> loginService?.weChatCacheLogin(signedIn)
                    SPUtil.Login.password.isNullOrEmpty() -> signedIn.success()
                    else -> loginService?.cacheLogin(signedIn)
                }
            }
            1 -> { //重新登录
                MPaasImpl.unBind()
                // Both callbacks are empty, so nothing further happens here whichever way logout
                // ends.
                loginService?.logout(object : LoginService.LoginListener {

                    override fun failure(error: String) {

                    }

                    override fun success() {

                    }
                })
            }
            4 -> { //同意隐私权限
                MPaasImpl.privacyAgree()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageClick(event: MessageEvent) {
        // Events without an id send no request.
        event.id ?: return
        // Reports the message id to the server through updateMessageStatus; every callback is
        // empty, so neither the result nor a failure changes anything on screen.
        HttpManager.instance.instanceRetrofit(API::class.java).updateMessageStatus(event.id!!)
            .compose(HttpManager.rxUd()).subscribe(object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onSuccess(entity: MutableList<BaseEntity>) {
                }

                override fun onFailure(message: String) {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onFinishNetwork() {
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onStart; a new instance of this activity registers and posts
        // LoginEvent(3) again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Builds a two-button dialog from the version entity, showing its release date and change log;
     * the negative button only dismisses.
     */
    override fun checkVersion(entity: CheckVersionEntity) {
        //版本更新
        val materialDialog = MaterialDialog(this)
        materialDialog.title(text = "发现新版本，是否立即更新？")
        materialDialog.message(
            text = "版本发布时间：${entity.versionDate}\n版本更新内容：${entity.changeLog}"
        )
        materialDialog.positiveButton(text = "立即更新", click = {
            val url = entity.downloadUrl
            if (url.isNullOrEmpty()){
                materialDialog.dismiss()
                return@positiveButton
            }
            val target = PathUtils.getExternalAppDownloadPath()
            DownloadImpl.with(BaseApplication.application)
                .target(target)
                .setUniquePath(false)
                .setForceDownload(true)
                .setEnableIndicator(true)
                .autoOpenIgnoreMD5()
                .url(url ?: "")
                .enqueue(object : DownloadListenerAdapter() {
                    override fun onResult(
                        throwable: Throwable?,
                        path: Uri?,
                        url: String?,
                        extra: Extra?
                    ): Boolean {
                        // Picks an installable URI: a content URI is used as is, a file URI is
                        // converted with UriUtils.file2Uri, and a null path or any other scheme
                        // gives null, so no install starts. Both exits return true.
                        val uri = when (path?.scheme) {
                            ContentResolver.SCHEME_CONTENT -> path

                            ContentResolver.SCHEME_FILE -> {
                                UriUtils.file2Uri(File(path.path ?: ""))
                            }
                            else -> null
                        }
                        uri ?: return true
                        AppUtils.installApp(uri)
                        return true
                    }
                })

            materialDialog.dismiss()
        })

        materialDialog.negativeButton(click = {
            materialDialog.dismiss()
        })
        materialDialog.show()
    }
}
