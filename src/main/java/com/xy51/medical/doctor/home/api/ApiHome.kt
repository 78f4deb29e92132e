/*
 * Describes, as a Retrofit interface, the HTTP calls for meetings, articles, prescriptions,
 * templates, consultations, patient records, region lookup and file upload, each returning an
 * RxJava Observable. Most paths come from the constants in Api; the province, city and area
 * lookups write theirs inline. Some calls return a raw ResponseBody that the caller parses itself.
 * Others return a typed wrapper, such as BaseEntity, BaseEntity2, BaseListEntity or
 * BaseListEntity3, that is deserialized from the response. With RxJava call adapters, no request
 * is sent until the returned Observable is subscribed.
 */
package com.xy51.medical.doctor.home.api

import com.alibaba.fastjson.JSONObject
import com.xy51.medical.doctor.home.entity.AppointmentCalendarEntity
import com.xy51.medical.doctor.home.entity.AuditListEntity
import com.xy51.medical.doctor.home.entity.AuditRecipeInfoEntity
import com.xy51.medical.doctor.home.entity.ConsultationEntity
import com.xy51.medical.doctor.home.entity.NewConsultationEntity
import com.xy51.medical.doctor.home.entity.QuestionDetailEntity
import com.xy51.medical.doctor.home.entity.RecipeCardInfoEntity
import com.xy51.medical.doctor.home.entity.RecipeEntity
import com.xy51.medical.doctor.home.entity.StatusIds
import com.xy51.medical.doctor.home.entity.TemplateUpdateEntity
import com.xy51.medical.doctor.patient_export.entity.OfflineMedDetailVO
import com.xy51.medical.doctor.patient_export.entity.OfflineRecordEntity
import com.xy51.medical.doctor.patient_export.entity.OnlineDetailsEntity
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseEntity2
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.entity.BaseListEntity3
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiHome {

    /********************************************************首页**********************************************************/

    // 添加随访调研结果
    @Headers("Content-Type: application/json")
    @POST(Api.addQuestion)
    fun addQuestion(@Body body: QuestionDetailEntity): Observable<BaseEntity>

    // 是否签到
    @GET(Api.isSign)
    fun isSign(@Path("id") id: String): Observable<BaseEntity>

    // 签到
    @POST(Api.sign)
    fun sign(@Path("id") id: String): Observable<BaseEntity>

    // 获取科普文章详情
    @GET(Api.articleInfo)
    fun articleInfo(@Path("id") id: String): Observable<ResponseBody>

    // 意见征集详情
    @POST(Api.solicitationDetail)
    fun solicitationDetail(@Path("id") id: String): Observable<ResponseBody>

    // 删除我的文章
    @POST(Api.deleteArticle)
    fun deleteArticle(@Path("id") id: String): Observable<ResponseBody>

    /********************************************************处方**********************************************************/
    // 处方单的编号
    @GET(Api.recipeId)
    fun getRecipeId(@Path("id") id: String): Observable<ResponseBody>

    // 处方详情
    @GET(Api.recipeInfo)
    fun getRecipeInfo(@Path("id") recipeId: String): Observable<BaseEntity2<RecipeEntity>>

    // 处方卡片详情
    @GET(Api.recipeCardInfo)
    fun recipeCardInfo(@Path("id") id: String): Observable<BaseEntity2<RecipeCardInfoEntity>>

    // 药品分类详情列表
    @GET(Api.drugTypeDetail)
    fun drugTypeDetail(@Path("pid") id: String): Observable<ResponseBody>

    // 药品详情
    @GET(Api.drugDetail)
    fun drugDetail(@Path("id") id: String): Observable<ResponseBody>

    // 药品详情2
    @GET(Api.drugDetail2)
    fun drugDetail2(@Path("skuId") id: String): Observable<ResponseBody>

    // 处方记录详情
    @GET(Api.recordRecipe)
    fun recordRecipeInfo(@Path("id") id: String): Observable<BaseEntity2<AuditRecipeInfoEntity>>

    // 审核药方的详情
    @GET(Api.auditRecipe)
    fun auditRecipeInfo(@Path("id") id: String): Observable<BaseEntity2<AuditRecipeInfoEntity>>

    // 审核药方（通过/驳回）
    @Headers("Content-Type: application/json")
    @POST(Api.auditCheck)
    fun auditCheck(@Body body: JSONObject): Observable<BaseEntity>

    // 聊天处方详情
    @GET(Api.chatRecipe)
    fun getChatRecipe(@Path("id") id: String): Observable<ResponseBody>

    // 聊天中处方卡片的状态（ids 以逗号分隔）
    @GET(Api.presStatus)
    fun getPresStatus(@Query("ids") ids: String): Observable<BaseListEntity3<StatusIds>>

    // 删除常用药品
    @POST(Api.deleteDrug)
    fun deleteDrug(@Path("id") body: String): Observable<ResponseBody>

    // 获取接单的状态
    @GET(Api.getConOrderStatus)
    fun getConOrderStatus(@Path("id") id: String): Observable<ResponseBody>

    // 获取处方签名状态
    @GET(Api.isSignName)
    fun isSignName(@Path("id") id: String): Observable<BaseEntity>

    // 更新模板
    @Headers("Content-Type: application/json")
    @POST(Api.updateTemplate)
    fun updateTemplate(@Body body: JSONObject): Observable<BaseEntity>

    // 添加模板
    @Headers("Content-Type: application/json")
    @POST(Api.addTemplate)
    fun addTemplate(@Body body: JSONObject): Observable<BaseEntity>

    // 删除模板
    @POST(Api.deleteTemplate)
    fun deleteTemplate(@Path("id") id: String): Observable<BaseEntity>

    // 模板详情
    @GET(Api.templateDetail)
    fun templateDetail(@Path("id") id: String): Observable<ResponseBody>

    // 签署详情
    @GET(Api.signAudit)
    fun signAudit(@Path("prId") prId: String): Observable<ResponseBody>

    // 模板签署
    @POST(Api.templateUpload)
    fun templateUpload(@Path("prId") prId: String): Observable<BaseEntity2<TemplateUpdateEntity>>

    // 根据订单获取处方编号
    @GET(Api.getPrIdByOrderId)
    fun getPrIdByOrderId(@Path("id") id: String): Observable<ResponseBody>

    // 修改患者分组
    @POST(Api.updateGroup)
    fun updateGroup(@Query("groupIds") groupIds: String, @Query("patientId") patientId: String): Observable<BaseEntity>

    // 全部省份
    @GET("/system/m/db-province/all")
    fun getProvinceAll(): Observable<ResponseBody>

    // 根据省份编码获取城市
    @GET("/system/m/db-city/pcode/{code}")
    fun getCity(@Path("code") code: String): Observable<ResponseBody>

    // 根据城市编码获取区县
    @GET("/system/m/db-area/pcode/{code}")
    fun getArea(@Path("code") code: String): Observable<ResponseBody>

    fun ossUpload()

    // 待接诊列表
    @GET(Api.orderList)
    fun orderList(@Query("page") page: Int, @Query("limit") limit: Int): Observable<BaseListEntity<NewConsultationEntity>>

    // 预约日历
    @GET(Api.makeCalendar)
    fun getMakeCalendar(): Observable<BaseListEntity3<AppointmentCalendarEntity>>

    // 某天的预约列表
    @GET(Api.appointmentList)
    fun getAppointmentList(@Query("subscribeTime") subscribeTime: String): Observable<BaseListEntity3<NewConsultationEntity>>

    // 问诊记录（按状态）
    @GET(Api.orderList)
    fun consultationList(@Query("page") page: Int, @Query("limit") limit: Int, @Query("status") status: Int): Observable<BaseListEntity<ConsultationEntity>>

    // 处方记录列表
    @GET(Api.recordList)
    fun recordList(@Query("page") page: Int, @Query("limit") limit: Int, @Query("status") status: Int): Observable<BaseListEntity3<AuditListEntity>>

    // 审核的列表
    @GET(Api.auditList)
    fun auditList(@Query("page") page: Int, @Query("limit") limit: Int, @Query("status") status: Int): Observable<BaseListEntity3<AuditListEntity>>

    // 线上问诊记录
    @GET(Api.patientRecord)
    fun onlinePatientRecord(@Query("patientId") patientId: String): Observable<BaseListEntity3<OfflineRecordEntity>>

    // 线下就诊记录
    @GET(Api.offlinePatientRecord)
    fun offlinePatientRecord(@Query("patientId") patientId: String): Observable<BaseListEntity3<OfflineRecordEntity>>

    // 线上问诊病历详情（每张处方一项）
    @GET(Api.medInfo)
    fun medInfo(@Path("id") id: String): Observable<BaseListEntity3<OnlineDetailsEntity>>

    // 线下就诊详情
    @GET(Api.medOfflineInfo)
    fun medOfflineInfo(@Path("id") id: String): Observable<BaseListEntity3<OfflineMedDetailVO>>

    // 生成电子病历: data is the URL of the signing page
    @POST(Api.createCases)
    fun createCases(@Path("conId") conId: String): Observable<BaseEntity>

    // 文件上传
    @Multipart
    @POST(Api.ossUrl)
    fun uploadFile(@Query("type") type: Int, @Part partList: List<MultipartBody.Part>): Observable<ResponseBody>

    // 多文件上传
    @Multipart
    @POST(Api.moreOssUrl)
    fun uploadMoreFile(@Query("type") type: Int, @Query("dir") dir: String, @Part partList: List<MultipartBody.Part>): Observable<ResponseBody>

}
