/*
 * Account settings. Each row goes to LoginService (phone, password, logout), to an ARouter route
 * (account cancellation) or to SettingPresenter.checkVersion. The presenter's checkVersion
 * callback shows the update dialog. Accepting it downloads the package with the download library
 * into the app's external download folder. A content or file Uri in the result is then handed to
 * the system installer through AppUtils. Presenter errors are only shown as a toast.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.draneria.base.BaseApplication
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.login_export.service.LoginService
import com.xy51.medical.doctor.mine.contract.SettingContract
import com.xy51.medical.doctor.mine.databinding.ActivitySettingBinding
import com.xy51.medical.doctor.mine.entity.CheckVersionEntity
import com.xy51.medical.doctor.mine.presenter.SettingPresenter
import java.io.File

/**
 * 账号设置: change the phone (startEditPassword 0) or the password (1) after checking the own phone, check for a new
 * version, cancel the account, log out.
 */
class SettingActivity : BaseMVPActivity<SettingPresenter, ActivitySettingBinding>(), SettingContract.View {

    /**
     * The lookup is lazy, so the service is fetched on the first tap that needs it.
     */
    private val loginService by lazy { ARouter.getInstance().navigation(LoginService::class.java) }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("账号设置")
        // The label shows the installed package's version name.
        binding.tvVersion.text = "v" + AppUtils.getAppVersionName()
        binding.llPhone.setOnClickListener { loginService.startEditPassword(0) }
        binding.llPassword.setOnClickListener { loginService.startEditPassword(1) }
        // The presenter calls checkVersion(entity) back with the update details.
        binding.llVersion.setOnClickListener { presenter.checkVersion() }
        binding.llLogoff.setOnClickListener { ARouter.getInstance().build("/mine/logoffActivity").navigation() }
        binding.btnLogout.setOnClickListener {
            // Logging out happens only after the dialog's 退出 button is pressed.
            MaterialDialog(this)
                .title(text = "提示")
                .message(text = "确定退出登录？")
                .positiveButton(text = "退出") { loginService.logout(null) }
                .negativeButton(text = "取消")
                .show()
        }
    }

    override fun obtainData() {
    }

    override fun checkVersion(entity: CheckVersionEntity) {
        MaterialDialog(this)
            .title(text = "发现新版本，是否立即更新？")
            .message(text = "版本发布时间：${entity.versionDate}\n版本更新内容：${entity.changeLog}")
            .positiveButton(text = "立即更新") { download(entity.downloadUrl.orEmpty()) }
            .negativeButton(text = "取消")
            .show()
    }

    /** Downloads the new version into the app's download folder, then hands it to the installer. */
    private fun download(url: String) {
        // With no URL there is nothing to fetch, and no message is shown.
        if (url.isEmpty()) return
        // It uses the application context, so the download does not depend on this activity
        // staying alive.
        DownloadImpl.with(BaseApplication.application)
            .target(PathUtils.getExternalAppDownloadPath())
            .setUniquePath(false)
            .setForceDownload(true)
            .setEnableIndicator(true)
            .autoOpenIgnoreMD5()
            .url(url)
            .enqueue(object : DownloadListenerAdapter() {
                override fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean {
                    val uri = when (path?.scheme) {
                        // A content Uri is handed to the installer as it is.
                        ContentResolver.SCHEME_CONTENT -> path
                        // A file Uri is turned back into a File and converted with
                        // UriUtils.file2Uri before installing.
                        ContentResolver.SCHEME_FILE -> UriUtils.file2Uri(File(path.path ?: ""))
                        else -> null
                    }
                    // A null path, or any other scheme, leads to no install attempt.
                    uri?.let { AppUtils.installApp(it) }
                    return true
                }
            })
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }
}
