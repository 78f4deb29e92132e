package com.xy51.medical.doctor.home.view.popup

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xy51.medical.doctor.home.R
import razerdp.basepopup.BasePopupWindow

/**
 * A popup listing texts to pick one from; the owner fills [adapter] and handles its clicks.
 */
class CalendarPopup(context: Context) : BasePopupWindow(context) {

    val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_calendar_popup) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvItem, item)
        }
    }

    init {
        setContentView(createPopupById(R.layout.popup_calendar))
        findViewById<RecyclerView>(R.id.rvPopup).adapter = adapter
    }
}
