/*
 * Offers shared helpers for requests, paging and display. They add the device parameter to request
 * maps and close a SmartRefreshLayout page, adding footer and empty views as needed. They also
 * format values: sex and age strings, cents to yuan, trimmed decimals, and the usable file path of
 * a picked LocalMedia.
 */
package com.draneria.base.utils

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.draneria.base.R
import com.draneria.base.http.Constant
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

private val device = 1
/**
 * 公共参数
 * */
 fun publicParams(map: MutableMap<String,Any?>){
     // Overwrites any "device" entry already in the map; the value is 1 for every caller.
     map.put("device",device)
}

/**
 * 刷新结果处理，分页
 * @param list 刷新或者加载更多的集合
 * */
fun SmartRefreshLayout.finish(
    list:List<*>,
    adapter: BaseQuickAdapter<*,*>,
    footerLayoutId:Int = R.layout.adapter_footer,
    isLoadMore: Boolean = true
){
    // A page shorter than LIMIT is treated as the last one. For example, 7 items remove load-more
    // and show the footer, while exactly 10 keep load-more enabled.
    if (list.size < Constant.LIMIT){
        adapter.removeAllFooterView()
        if (isLoadMore) adapter.addFooterView(getFooterView(context,adapter.recyclerView,footerLayoutId))
        setEnableLoadMore(false)
        if (list.isEmpty()){
            adapter.setEmptyView(getEmptyView(context,adapter.recyclerView))
        }
    }else{
        adapter.removeAllFooterView()
        setEnableLoadMore(true)
    }
    // Both finish calls run on every path, so the refresh and load-more indicators stop whichever
    // action started them.
    this.finishLoadMore()
    this.finishRefresh()
}

/**
 * 空集合View
 * */
 fun getEmptyView(context: Context, recyclerView: RecyclerView):View{
    return LayoutInflater
        .from(context)
        .inflate(R.layout.global_empty_layout,recyclerView.parent as ViewGroup,false)
}

/**
 * 底部View
 * @param layoutId 底部View对应的布局文件
 * */
 fun getFooterView(context: Context, recyclerView: RecyclerView,layoutId : Int = R.layout.adapter_footer):View{
    return LayoutInflater
        .from(context)
        .inflate(layoutId,recyclerView.parent as ViewGroup,false)
}

/**
 *
 * 根据性别代码获取性别
 */
 fun String?.sex():String{
    // Any value other than "1", including null, yields "女".
    return if (this == "1") "男" else if (this == "2") "女" else "女"
}

/**
 *
 * 根据出生日期获取年龄
 */
 fun String?.age():String{
    if (this.isNullOrEmpty()){
        return ""
    }

    val birthDay= TimeUtils.string2Date(this, "yyyy-MM-dd")//传入时间字符串
    val cal = Calendar.getInstance()

    if (cal.time.before(birthDay)) {
        return ""
    }

    val yearNow = cal[Calendar.YEAR]
    val monthNow = cal[Calendar.MONTH]
    val dayOfMonthNow = cal[Calendar.DAY_OF_MONTH]

    cal.time = birthDay
    val yearBirth = cal[Calendar.YEAR]
    val monthBirth = cal[Calendar.MONTH]
    val dayOfMonthBirth = cal[Calendar.DAY_OF_MONTH]

    var age = yearNow - yearBirth

    // Subtracts a year when the birthday has not yet come this year. For example, with a birth
    // month and day of 5-20 and today at 5-19, the result is the year difference minus one.
    if (monthNow <= monthBirth) {
        if (monthNow == monthBirth) {
            if (dayOfMonthNow < dayOfMonthBirth) age--
        } else {
            age--
        }
    }

    return "${age}岁"
}

/**
 * 分转元
 * */
 fun Int?.f2y():String{
    // For example, 1234 becomes "12.34" and 150 becomes "1.5", because the exact quotient keeps
    // only the scale it needs; only null or 0 give "0.00".
    return if (this == null || this == 0) "0.00" else BigDecimal.valueOf(this.toLong()).divide(BigDecimal(100)).toString()
}

 fun Long?.f2y():String{
    return if (this == null || this == 0L) "0.00" else BigDecimal.valueOf(this).divide(BigDecimal(100)).toString()
}


/** 去除末尾.0 */
fun Double?.removeZero(): String? {
    if (this == null) {
        return null
    }
    // BigDecimal(this) uses the double's exact binary value before HALF_UP rounding to two places.
    // For example, 3.0 gives "3" and 2.456 gives "2.46".
    val result = BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toDouble()
    return if (Math.rint(result) - result == 0.0) {
        result.toLong().toString()
    } else result.toString()
}

 val LocalMedia.path : String
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // On Android Q and later, androidQToPath is preferred and realPath is used only when it is
        // null or empty.
        if (androidQToPath.isNullOrEmpty()) realPath else androidQToPath
    } else {
        realPath
    }


 /**
  * Builds the File from the same path choice as the path property.
  */
 fun LocalMedia.pathToFile() : File =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        File(if (androidQToPath.isNullOrEmpty()) realPath else androidQToPath)
    } else {
        File(realPath)
    }
