/*
 * Binds each consultation record into a list row with its time, a status label, a description with
 * a bold prefix, and a title styled by consult type. convert runs once per row. It passes the same
 * consultType to three private mappers: one for the title text, one for the background and one for
 * the text colour. A new consult type must therefore be added to all three mappers to display
 * consistently.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterOnlineRecordBinding
import com.xy51.medical.doctor.patient_export.entity.OfflineRecordEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

//在线问诊记录适配器
class OnlineRecordAdapter: BaseBindingQuickAdapter<OfflineRecordEntity, AdapterOnlineRecordBinding>() {

    override fun convert(
        holder: BaseBindingHolder,
        item: OfflineRecordEntity
    ) {
        holder.viewBinding.run {
            val str = SpannableString("病情描述："+item.assessmentDesc)
            // The span covers indices 0 to 4, so the four characters before the full-width colon
            // are bold and the colon and description stay plain.
            str.setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            holder.setText(R.id.itemTvTime,item.createTime)
                .setText(R.id.itemTvState,statusContent(item.status))
                .setText(R.id.itemTvContent,str)

            itemTvTitle.text = consultType(item.consultType)
            // Types other than 1 to 3, including null, map to 0, and setBackgroundResource(0)
            // removes the background.
            itemTvTitle.setBackgroundResource(backgroundResource(item.consultType))
            // textColor falls back to black, so this lookup always gets a defined colour resource.
            itemTvTitle.setTextColor(context.resources.getColor(textColor(item.consultType)))
        }
    }

//状态; 0 待支付,1 待接诊,2 未开始,3 咨询中,4 已完成,5 取消订单,6 未支付已过期,7 订单咨询已过期,8 拒绝接单
    private fun statusContent(status: Int?):String{
        // A null or unlisted status shows empty text rather than failing.
        return when(status){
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
    }

    private fun consultType(consultType: Int?):String{
        return when(consultType){
            1 -> "图文咨询"
            2 -> "语音咨询"
            3 -> "视频咨询"
            4 -> "复方购药"
            5 -> "极速问诊"
            else -> ""
        }
    }

    private fun backgroundResource(consultType: Int?): Int{
        return when(consultType){
            1 -> R.drawable.shape_consultation_text
            2 -> R.drawable.shape_consultation_voice
            3 -> R.drawable.shape_consultation_video
            else -> 0
        }
    }

    private fun textColor(consultType: Int?): Int{
        return when(consultType){
            1 -> R.color.color_2B800
            2 -> R.color.color_FF7200
            3 -> R.color.color_5C00B2
            else -> R.color.black
        }
    }
}
