/*
 * Binds editable schedule rows, each with start and end time labels and a text field whose typed
 * count is written back into that row's item.
 */
package com.xy51.medical.doctor.mine.view.adapter

import android.text.Editable
import android.text.TextWatcher
import com.xy51.medical.doctor.mine.databinding.AdapterTimeNewBinding
import com.xy51.medical.doctor.mine.entity.SchedulingEntityNew
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SchedulingAdapterNew : BaseBindingQuickAdapter<SchedulingEntityNew, AdapterTimeNewBinding>() {

    var currentPosition = -1

    override fun convert(holder: BaseBindingHolder, item: SchedulingEntityNew) {
        val viewBinding = holder.viewBinding as AdapterTimeNewBinding
        // Empty times show the 选择时间 placeholder instead of a blank label.
        viewBinding.startTime.text = item.startTime.ifEmpty { "选择时间" }
        viewBinding.endTime.text = item.endTime.ifEmpty { "选择时间" }
        (viewBinding.etContent.tag as? TextWatcher)?.let { viewBinding.etContent.removeTextChangedListener(it) }
        viewBinding.etContent.setText(item.numberCount.ifEmpty { "" })

        // This watcher captures the current bind's item, so only that item's numberCount changes.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                item.numberCount = if(s.toString().length > 0) s.toString() else ""
            }
        }

        // Only the focused field writes its input back into the item
        viewBinding.etContent.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) viewBinding.etContent.addTextChangedListener(textWatcher) else viewBinding.etContent.removeTextChangedListener(
                textWatcher
            )
        }
        viewBinding.etContent.tag = textWatcher
        // A field that already has focus gets no new focus-change event, so its watcher is
        // attached here directly.
        if (viewBinding.etContent.hasFocus()) viewBinding.etContent.addTextChangedListener(textWatcher)

    }
}
