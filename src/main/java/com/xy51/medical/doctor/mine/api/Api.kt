/*
 * Holds the relative endpoint paths of the doctor's personal-center features. Each is a
 * compile-time constant, so Retrofit annotations in ApiService can use it directly.
 */
package com.xy51.medical.doctor.mine.api

object Api {
    //检查版本升级
    const val checkVersion = "/system/p/version/latest/{platform}/{env}"

    //地区列表
    const val areaList = "/system/p/db-province/whole"

    //职位列表
    const val positionList = "/system/m/dictionary/group"

    //部门列表
    const val deptList = "/hospital/doctor/org/dept/list"

    //注销账号
    const val logoff = "/system/api/doctor/cancel-account"

    //执业机构/医院列表
    const val hospitalList = "/hospital/doctor/hospital-shop/getApiHospitalList"

    /**
     * Adds doctor info under the /hospital/doctor prefix. Editing and fetching doctor info use
     * paths under /user/doctor instead.
     */
    const val addDoctorInfo = "/hospital/doctor/doctorinfo/addDoctorInfo"
    //编辑信息
    const val editDoctorInfo = "/user/doctor/editAuth"
    //获取信息
    const val doctorInfo = "/user/doctor/authInfo"

    //添加排班
    const val addSchedule = "/hospital/doctor/arrange/addSchedule"
    //更新分类排序
    const val updateCateSort = "/user/doctor/quick/updateCateSort"
    //更新快捷回复排序
    const val updatePhrasesSort = "/user/doctor/quick/updateSort"

    //OCR身份校验
    const val verify = "/system/i/tencent/idcard/verify"
    //擅长领域详情
    const val fieldList = "/hospital/doctor/org/dept/linkDisease/{deptId}"
    //上传签名
    const val addAutograph = "/hospital/doctor/autograph/addOrUpdate"
    //获取签名
    const val imgAutograph = "/hospital/doctor/autograph/newInfo"
    //根据日期查排班情况
    const val dayInfo = "/hospital/doctor/arrange/info"
    //提交审核
    const val updateAuth = "/user/doctor/auth/update"
    //首页消息数量
    const val unRead = "/user/doctor/message/count"
    //一周排班情况
    const val schedulingWeek = "/hospital/doctor/arrange/listWeek"
    //获取当天排班信息列表
    const val infoList = "/hospital/doctor/arrange/infoList"
    //开启或关闭某天的预约
    const val updateScheduleStatus = "/hospital/doctor/arrange/updateStatus"
    //问诊服务设置
    const val doctorPrice = "/hospital/doctor/doctorinfo/getDoctorPrice"
    //开启或关闭语音、视频问诊
    const val updateVoiceStatus = "/hospital/doctor/doctorinfo/updateVoiceVideoStatus"
    //消息列表
    const val messageList = "/user/doctor/message/list"
    //消息详情
    const val messageStatus = "/user/doctor/message/info/{id}"
    //认证信息
    const val authInfo = "/user/doctor/auth/info"
    //快捷回复列表
    const val quickList = "/user/doctor/quick/list"
    //快捷回复分类列表
    const val cateList = "/user/doctor/quick/cateList"

    //编辑分类
    const val editCate = "/user/doctor/quick/editCate"
    //添加分类
    const val addCate = "/user/doctor/quick/addCate"
    //添加快捷回复
    const val addQuick = "/user/doctor/quick/add"
    //编辑快捷回复
    const val editQuick = "/user/doctor/quick/edit"
    //删除分类
    const val deleteCate = "/user/doctor/quick/deleteCate/{id}"
    //删除快捷回复
    const val deleteQuick = "/user/doctor/quick/delete/{id}"
    //订单列表
    const val order = "/user/doctor/fund/record/detail"
    //认证证书申请
    const val isAuth = "/hospital/fdd/auth/authCertApply"
    //用户帮助列表
    const val helpList = "/cms/doctor/know/listHelp"
    //实名认证
    const val submitAuth = "/hospital/fdd/auth/realNameAuth"
    //评论列表
    const val evaluation = "/user/doctor/comment/pageList"
    //更新卡信息
    const val updateCardInfo = "/user/doctor/bank/card/addOrUpdate"
    //收入详情
    const val incomeDetail = "/user/doctor/fund/record/myIncome"
    //银行卡内容
    const val cardInfo = "/user/doctor/bank/card/info"
    //获取问诊服务价格
    const val getPrice = "/hospital/doctor/doctorinfo/getDoctorPrice"
    //编辑问诊服务价格
    const val editPrice = "/hospital/doctor/doctorinfo/editDoctorPrice"
    /**
     * 问卷
     */
    const val checkActiveStatus = "/cms/doctor/survey/checkActiveStatus/{id}"
    //查看订单详情
    const val orderDetail = "/user/doctor/fund/record/orderDetails"
    //添加回复
    const val addReply = "/user/doctor/comment/addReply"
    //查看处方订单详情
    const val drugsOrder = "/user/doctor/fund/record/drugsDetail"

}
