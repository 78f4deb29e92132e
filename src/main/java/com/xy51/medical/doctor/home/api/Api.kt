/*
 * Collects server endpoint paths as compile-time string constants, grouped under banner comments,
 * so Retrofit annotations in interfaces such as ApiHome can reference them. Because each is a
 * const val, it is allowed as an annotation argument, which must be a compile-time constant. Paths
 * with braces, such as {id}, {pid}, {skuId}, {prId} or {conId}, are templates, and the placeholder
 * name must match the @Path name in the method that uses them. Every path starts with a slash, so
 * Retrofit resolves it against the host root of the base URL instead of appending it to the base
 * URL's path.
 */
package com.xy51.medical.doctor.home.api

/**
 * Holds only constants, and each one is inlined at its point of use. Changing a value therefore
 * changes every annotation that names it after recompiling. Some entries share a string:
 * recipeInfo and recipeCardInfo are identical paths. In ApiHome, both orderList and
 * consultationList use the orderList path and differ only by the extra status query.
 */
object Api {

    /********************************************************首页**********************************************************/
    // 添加随访调研结果
    const val addQuestion = "/cms/doctor/survey/finish"

    // 获取问卷详情
    const val questionListForId = "/cms/doctor/survey/questionList"

    // 问卷题目列表
    const val listQuestion = "/cms/doctor/survey/listQuestion"

    // 获取问卷当前选项
    const val questionOption = "/cms/doctor/survey/listMyOption"

    // 是否填写过问卷
    const val isAddQuestion = "/cms/doctor/survey/isFinished"

    // 点击会议
    const val meetingRecord = "/cms/doctor/meeting/record"

    // 是否签到
    const val isSign = "/cms/doctor/meeting/isCheck/{id}"

    // 获取会议详情
    const val meetingDetail = "/cms/doctor/meeting/detail"

    // 签到
    const val sign = "/cms/doctor/meeting/check/{id}"

    // 获取科普首页头部
    const val intro = "/cms/doctor/know/listIntro"

    // 获取科普列表
    const val pageListIntro = "/cms/doctor/know/pageListIntro"

    // 获取科普文章详情
    const val articleInfo = "/cms/doctor/know/info/{id}"

    // 科普领域中类型一级列表
    const val listGuide = "/cms/doctor/know/listGuide"

    // 科普介绍分类列表
    const val listIntroCate = "/cms/doctor/know/listIntroCate"

    // 科普分类列表
    const val articleListCate = "/cms/doctor/know/listCate"

    // 会议列表
    const val meetingList = "/cms/doctor/meeting/docList"

    // 意见征集列表
    const val docList = "/cms/doctor/case/docList"

    // 科普添加
    const val publishArticle = "/cms/doctor/know/add"

    // 意见征集详情
    const val solicitationDetail = "/cms/doctor/case/info/{id}"

    // 添加意见
    const val addSolicitation = "/cms/doctor/case/add"

    // 我的科普文章列表
    const val mineArticle = "/cms/doctor/know/pageList"

    // 删除我的文章
    const val deleteArticle = "/cms/doctor/know/delete/{id}"

    // 编辑我的文章
    const val editArticle = "/cms/doctor/know/edit"

    // 相关推荐
    const val recommend = "/cms/doctor/know/listCase"

    // 获取IM的UserSig
    const val getUsersig = "/system/m/tim/getUsersig"

    /********************************************************处方**********************************************************/
    // 开具处方
    const val recipe = "/hospital/doctor/pres/add"

    // 处方单的编号
    const val recipeId = "/hospital/doctor/con/order/getOldPrIdByOrderId/{id}"

    // 处方的详情
    const val recipeInfo = "/hospital/doctor/pres/info/{id}"

    // 处方卡片详情
    const val recipeCardInfo = "/hospital/doctor/pres/info/{id}"

    // 医生搜索药品
    const val drugsList = "/shopstore/api/doctor/drugs/spu-list"

    // 处方的药品列表
    const val skuList = "/shopstore/api/doctor/drugs/pres/sku-list"

    // 处方的常用药品列表
    const val skuCommonList = "/shopstore/api/doctor/drugs/pres/sku-used-list"

    // 药品分类
    const val drugTypes = "/shopstore/doctor/drugs/category/firstList"

    // 问诊的消息列表
    const val doctorMsgList = "/hospital/doctor/con/order/getDocConIndexOrderList"

    // 药品分类详情列表
    const val drugTypeDetail = "/shopstore/doctor/drugs/category/list-pid/{pid}"

    // 药品详情
    const val drugDetail = "/shopstore/api/doctor/drugs/spu-usage/{id}"

    // 药品详情2
    const val drugDetail2 = "/shopstore/api/doctor/drugs/spu-detail/{skuId}"

    // 查询当前药品与哪家医院的库存对应
    const val selectSkuByShopApp = "/shopstore/api/doctor/drugs/selectSkuByShopApp"

    // 发送处方
    const val updateSendStatus = "/hospital/doctor/pres/updateSendStatus"

    // 按店铺查询药品
    const val selectSkuByShop = "/shopstore/api/doctor/drugs/selectSkuByShop"

    // 中药列表
    const val herbalList = "/shopstore/seller/drugs/selectHerbalByShopId"

    // 处方记录列表
    const val recordList = "/hospital/doctor/pres/presRecord"

    // 处方记录详情
    const val recordRecipe = "/hospital/doctor/pres/presRecordInfo/{id}"

    // 聊天处方详情
    const val chatRecipe = "/hospital/doctor/pres/chatInfo/{id}"
    /**
     * Has no path placeholder. ApiHome.getPresStatus sends the prescription ids as a single
     * comma-separated ids query value and receives a list of StatusIds.
     */
    const val presStatus = "/hospital/doctor/pres/getPresStatus"

    // 历史处方
    const val historyList = "/hospital/doctor/pres/historicalPres"

    // 常用药品列表
    const val drugsCommonList = "/shopstore/api/doctor/drugs/sku-used-list"

    // 更改常用药品
    const val changeCommonDrug = "/shopstore/api/doctor/drugs/update-used-sku"

    // 添加常用药品
    const val addCommonDrug = "/shopstore/api/doctor/drugs/add-used-sku"

    // 删除常用药品
    const val deleteDrug = "/shopstore/api/doctor/drugs/delete-used-sku/{id}"

    // 疾病分类列表
    const val diseaseList = "/hospital/doctor/db/disease/listCate"

    // 疾病详情列表
    const val diseaseDetailList = "/hospital/doctor/db/disease/pageList"

    // 获取问诊聊天卡片信息
    const val cardInfo = "/hospital/doctor/con/order/getApiChatConCardInfo"

    // 获取问诊卡片信息
    const val getApiConCardDetail = "/hospital/doctor/con/order/getApiConCardDetail"

    // 获取处方的编号
    const val getPrIdByOrderId = "/hospital/doctor/pres/getPrIdOrMedicineByOrderId/{id}"

    // 获取接单的状态
    const val getConOrderStatus = "/hospital/doctor/con/order/getConOrderStatus/{id}"

    // 获取处方签名状态
    const val isSignName = "/hospital/doctor/pres/getCheckStatus/{id}"

    // 获取药品的互斥信息
    const val drugMutex = "/hospital/doctor/mutex-setting/selectMutexSettingBySkuName"

    // 医生名片
    const val doctorCard = "/shopstore/doctor/userGift/doctor/card"

    // 添加模板
    const val addTemplate = "/hospital/doctor/pres/template/add"

    // 更新模板
    const val updateTemplate = "/hospital/doctor/pres/template/update"

    // 删除模板
    const val deleteTemplate = "/hospital/doctor/pres/template/delete/{id}"

    // 模板列表
    const val templateList = "/hospital/doctor/pres/template/list"

    // 添加系统模板
    const val addSystemTemplate = "/hospital/doctor/pres/template/addSysTemp"

    // 模板详情
    const val templateDetail = "/hospital/doctor/pres/template/info/{id}"

    // 模板详情里面的药品列表
    const val templateDrugList = "/shopstore/api/doctor/drugs/pres/sku-list-herbal"

    // 签署详情
    const val signAudit = "/hospital/fdd/auth/extSign/{prId}"

    // 实名认证
    const val doctorAuth = "/hospital/fdd/auth/pharRealNameAuth"

    // 平台药品分类
    const val shopAllCate = "/shopstore/doctor/drugs/category/selectCategoryByPlf"

    // 店铺药品分类
    const val shopCate = "/shopstore/doctor/drugs/category/selectCategoryByShopId"

    // 模板签署
    const val templateUpload = "/hospital/fdd/auth/templateUpload/{prId}"

    // 根据药品查询店铺
    const val shopListByDrug = "/shopstore/api/doctor/drugs/selectShopBySku"

    // 问诊订单列表
    const val orderList = "/hospital/doctor/con/order/getDocConOrderList"

    // 预约日历（按天的预约数）
    const val makeCalendar = "/hospital/doctor/con/order/getMakeCalendar"

    // 某天的预约列表
    const val appointmentList = "/hospital/doctor/con/order/getAppointmentList"

    // 校验问诊订单
    const val checkConOrder = "/hospital/doctor/con/order/checkConOrder"

    // 查询就诊情况的记录
    const val patientRecord = "/hospital/doctor/con/order/getPatientConRecord"

    // 线下就诊记录
    const val offlinePatientRecord = "/hospital/doctor/med/offlineList"

    // 线上问诊病历详情
    const val medInfo = "/hospital/doctor/med/info/{id}"

    // 线下就诊详情
    const val medOfflineInfo = "/hospital/doctor/med/offlineInfo/{id}"

    // 生成电子病历
    const val createCases = "/hospital/doctor/med/createCases/{conId}"

    // 添加房间
    const val addRoom = "/hospital/doctor/con/order/addRoom"

    // 结束问诊
    const val endOrder = "/hospital/doctor/con/order/endConOrder"

    // 修改患者备注
    const val changePatientNode = "/hospital/doctor/patient/updateRemark"

    /********************************************************其他**********************************************************/

    // 邀请医生列表
    const val inviteList = "/user/doctor/invite/list"

    // 店铺列表
    const val shopList = "/user/doctor/shop/list"

    // 审核的列表
    const val auditList = "/hospital/doctor/pres/checkList"

    // 审核药方
    const val auditCheck = "/hospital/doctor/pres/check"

    // 审核药方的详情
    const val auditRecipe = "/hospital/doctor/pres/checkInfo/{id}"

    // 修改处方
    const val changeRecipe = "/hospital/doctor/pres/update"

    // 修改分组
    const val updateGroup = "/hospital/doctor/group/updatePatientGroup"

    /********************************************************科室**********************************************************/
    // 科室的列表
    const val deptList = "/hospital/doctor/org/dept/list"

    // 图片上传
    const val ossUrl = "/system/m/ct/oss/upload"

    // 多图片上传
    const val moreOssUrl = "/system/m/ct/oss/upload-batch"
}
