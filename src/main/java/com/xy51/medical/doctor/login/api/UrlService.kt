package com.xy51.medical.doctor.login.api

import com.draneria.base.entity.BaseEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Account calls of the login module (the logins and registration post through RetrofitUtils).
 */
interface UrlService {

    /**
     * 获取短信验证码. userType 2: a doctor. type: 1 登录, 2 注册, 3 绑定手机号, 4 校验本人手机号 (找回/修改密码).
     */
    @FormUrlEncoded
    @POST(sendSms)
    fun getPhoneCode(@Field("phone") phone: String, @Field("userType") userType: Int, @Field("type") type: Int): Observable<BaseEntity>

    /** 校验手机验证码 (type 4); data is the reset code the next step sends. */
    @FormUrlEncoded
    @POST(resetPwdCode)
    fun resetPwdCode(@Field("phone") phone: String, @Field("code") code: String): Observable<BaseEntity>

    /** 重置密码, with the reset code of [resetPwdCode]. */
    @FormUrlEncoded
    @POST(resetPwd)
    fun resetPwd(@Field("pwd") pwd: String, @Field("code") code: String, @Field("rpwd") rpwd: String): Observable<ResponseBody>

    /** 修改登录医生的密码. */
    @FormUrlEncoded
    @POST(updatePwd)
    fun updatePwd(@Field("pwd") pwd: String, @Field("rpwd") rpwd: String): Observable<ResponseBody>

    /**
     * 绑定手机号 (code of type 3): with [unionid] links that WeChat identity to the account of [phone] and signs
     * in; with [fcode] (the reset code of the signed-in doctor's own phone) moves the account to [phone].
     */
    @FormUrlEncoded
    @POST(bindPhone)
    fun bindPhone(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("unionid") unionid: String?,
        @Field("fcode") fcode: String?
    ): Observable<ResponseBody>

    companion object {
        //获取短信验证码
        const val sendSms = "/system/api/doctor/send-sms"

        //校验验证码
        const val resetPwdCode = "/system/api/doctor/reset-pwd-code"

        //重置密码
        const val resetPwd = "/system/api/doctor/reset-pwd"

        //修改密码
        const val updatePwd = "/system/api/doctor/update-pwd"

        //绑定手机号
        const val bindPhone = "/system/api/doctor/bind-phone"

        //微信登录 (unionid)
        const val loginWeChat = "/system/api/doctor/login-wechat"
    }
}
