/*
 * Binds each consultation record to a list row, showing its time, a status label, a
 * consultation-type label and a condition text whose label prefix is bold. The record's images
 * JSON is parsed into a nested grid adapter, and tapping an image opens PictureActivity with all
 * image urls and the tapped position. The item's isExpansion flag picks between a full text with a
 * collapse control and a two-line text with an expand control, and the last row never shows a
 * divider.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterSurveyListBinding
import com.xy51.medical.doctor.patient_export.entity.RecordEntity
import com.draneria.base.utils.intent
import com.draneria.common_ui.PictureActivity
import com.draneria.common_ui.model.PictureEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SurveyAdapter :
    BaseBindingQuickAdapter<RecordEntity, AdapterSurveyListBinding>() {
    override fun convert(
        holder: BaseBindingHolder,
        item: RecordEntity
    ) {
        // The holder's binding is cast to this adapter's row binding, so its views (itemRv,
        // groups, divider) can be used directly inside the block.
        with((holder.viewBinding as AdapterSurveyListBinding)) {
            val str1 = "病情描述："
            val str2 = item.conditions
            val ss = SpannableString(str1 + str2)
            val span = StyleSpan(Typeface.BOLD)
            // The span covers indices 0 to 4, so only the four label characters are bold; the
            // full-width colon and the condition text stay normal.
            ss.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.itemTvTime, item.orderTime)
                .setText(R.id.itemTvState, statusContent(item.status))
                .setText(R.id.itemTvTitle, consultType(item.consultType))
                .setText(R.id.itemTvContent, ss)
            // A fresh ImgAdapter is built on each bind, so a recycled row never keeps the previous
            // record's images or click listener.
            val array = JSON.parseArray(item.images, JSONObject::class.java)
            val adapter = ImgAdapter()
            itemRv.adapter = adapter
            adapter.setOnItemClickListener { mAdapter, _, position ->
                val list = mAdapter.data.filterIsInstance<JSONObject>()
                context.startActivity(intent(context, PictureActivity::class.java) {
                    putExtras(PictureActivity.getParams(list.map { PictureEntity(it.getString("url")) }
                        .toMutableList(),
                        position))
                })
            }
            adapter.setList(array)

            if(item.isExpansion){
                itemTvContent.maxLines = Int.MAX_VALUE
                groupPackUp.visibility = View.VISIBLE
                groupAn.visibility = View.GONE
                viewDivide.visibility = View.GONE
            }else{
                groupPackUp.visibility = View.GONE
                itemTvContent.maxLines = 2
                groupAn.visibility = View.VISIBLE
                viewDivide.visibility = View.VISIBLE
            }
            // This runs after the expansion branch, so on the last row it overrides the divider
            // visibility that the collapsed state set.
            if(holder.layoutPosition == data.size-1)holder.setGone(R.id.viewDivide,true)
        }
    }

    /**
     * Null or any code outside 0 to 8 yields an empty label.
     */
    private fun statusContent(status: Int?): String =
        when (status) {
            0 -> "待支付"
            1 -> "待接诊"
            2 -> "未开始"
            3 -> "咨询中"
            4 -> "已完成"
            5 -> "取消订单"
            6 -> "未支付已过期"
            7 -> "订单咨询已过期"
            8 -> "拒绝接单"
            else -> ""
        }

    /**
     * Null or any code outside 1 to 5 yields an empty title.
     */
    private fun consultType(consultType: Int?): String =
        when (consultType) {
            1 -> {
                "图文问诊"
            }
            2 -> {
                "语音问诊"
            }
            3 -> {
                "视频问诊"
            }
            4 -> {
                "复方购药"
            }
            5 -> {
                "极速问诊"
            }
            else -> ""
        }
}
