/*
 * Fills each offline consultation record row with three things: the formatted creation time, a
 * condition description whose leading label is bold, and the consulting doctor's name.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterOfflineRecordBinding
import com.xy51.medical.doctor.patient_export.entity.OfflineRecordEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class OfflineRecordAdapter : BaseBindingQuickAdapter<OfflineRecordEntity, AdapterOfflineRecordBinding>() {
    override fun convert(holder: BaseBindingHolder, item: OfflineRecordEntity) {
        val viewBinding = holder.viewBinding
        val text = SpannableString("病情描述：${item.assessmentDesc}")
        // The bold range 0 to 4 covers the four characters of 病情描述 and leaves the colon and the
        // description in regular weight. If the label text changes, this end index must change
        // with it.
        text.setSpan(StyleSpan(Typeface.BOLD), 0,4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.itemTvTime, item.getCreateTimeFormat())
            .setText(R.id.itemTvContent,text)
        holder.setText(R.id.itemTvDoctor,"问诊医生：${item.doctorName}")
    }
}
