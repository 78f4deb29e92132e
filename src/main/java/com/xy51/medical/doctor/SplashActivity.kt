/*
 * Shows a pager of launch images supplied by LaunchPresenter, then decides where the user goes.
 * The presenter replies through launchImg or onFailed. An empty list jumps straight to startMain;
 * otherwise the pager is filled and startMain runs from the last page's button or item. startMain
 * pings the server host, then retries a cached WeChat or username/password login through
 * loginService. Success opens MainActivity; failure clears stored login data and push binding,
 * then opens LoginActivity.
 */
package com.xy51.medical.doctor

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.xy51.medical.doctor.contract.LaunchContract
import com.xy51.medical.doctor.databinding.ActivitySplashBinding
import com.xy51.medical.doctor.entity.LaunchEntity
import com.xy51.medical.doctor.login.view.activity.LoginActivity
import com.xy51.medical.doctor.login_export.service.LoginService
import com.xy51.medical.doctor.presenter.LaunchPresenter
import com.xy51.medical.doctor.push.MPaasImpl
import com.xy51.medical.doctor.view.activity.adapter.SplashAdapter
import com.draneria.base.BaseApplication
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.base.utils.SPUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

class SplashActivity :  BaseMVPActivity<LaunchPresenter, ActivitySplashBinding>(),
    LaunchContract.View {

    /**
     * Created on first access; its data size decides which page counts as the last.
     */
    private val adapter: SplashAdapter by lazy { SplashAdapter() }

    /**
     * Set by ARouter's inject in initView; while it is null, the ?. login calls in startMain do
     * nothing.
     */
    @JvmField
    var loginService: LoginService? = null

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        immersionBar.init()
        immersionBar.init()
    }

    override fun obtainData() {
        binding.splashVp.adapter = adapter
        binding.startMain.setOnClickListener {
            startMain()
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            if (position == adapter.data.size - 1) {
                startMain()
            }

        }
        //添加滑动进入首页监听
        binding.splashVp.registerOnPageChangeCallback(object :  ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The start button is visible only on the last page; for example, with 4 images
                // only position 3 shows it.
                if (position == adapter.data.size -1) {
                    binding.startMain.visibility = View.VISIBLE
                } else {
                    binding.startMain.visibility = View.GONE
                }

            }

        })
        binding.indicator.setViewPager(binding.splashVp)
        // The indicator observes adapter changes, so its dots follow the list later given to
        // setList.
        adapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
        //初始化数据
        presenter.getLaunchImg(5)

    }

    override fun titleLayoutView(): View? {return null }

    override fun isSwipeBack():Boolean {return  false }

    private fun startMain() {
        loading()
        // Reachability is decided by an async ping of the server's host. An unreachable network
        // sends the user to login, which also wipes the stored login state.
        NetworkUtils.isAvailableByPingAsync(Uri.parse(BaseApplication.SERVER_URL).host) {
            if (!it) {
                show("当前网络环境差，请稍后重试")
                startLogin()
                finish()
            } else {
                // A loginType of 2 retries the cached WeChat login; any other value uses the
                // stored username and password.
                when(SPUtil.Login.loginType){
                    2 -> {
                        loginService?.weChatCacheLogin(object : LoginService.LoginListener {
                            override fun success() {
                                startActivity(MainActivity::class.java)
                                finish()
                            }

                            override fun failure(error: String) {
                                show(error)
                                startLogin()
                                finish()
                            }

                        })
                    }
                    else -> {
                        // The cached login runs only when the login flag, username and password
                        // are all present; loginType is then set to 1 first.
                        if (SPUtil.Login.isLogin && !SPUtil.Login.username.isNullOrEmpty() && !SPUtil.Login.password.isNullOrEmpty()) {
                            SPUtil.Login.loginType = 1
                            loginService?.cacheLogin(object : LoginService.LoginListener {
                                override fun success() {
                                    startActivity(MainActivity::class.java)
                                    finish()
                                }

                                override fun failure(error: String) {
                                    show("自动登录失败，请手动登录")
                                    startLogin()
                                    finish()
                                }

                            })
                        } else {
                            // startLogin finishes this activity itself.
                            startLogin()
                        }
                    }
                }
            }
        }
    }

    /**
     * Push is unbound and all SPUtil data is cleared before LoginActivity opens, so no stored
     * login state survives.
     */
    private fun startLogin() {
        MPaasImpl.unBind()
        SPUtil.clearAll()
        startActivity(LoginActivity::class.java)
        finish()
    }

    override fun launchImg(list: List<LaunchEntity>) {
        // An empty reply skips the pager and goes straight to startMain.
        if (list.size < 1) {
            startMain()
            return
        }
        adapter.setList(list)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // A failed fetch leads to login only on first launch; otherwise this method leaves the
        // screen as it is.
        if(AndroidSPUtil.isFirst()){
            startLogin()
        }
    }

}
