/*
 * DialogFragment that shows a confirmation layout with the constructor's content text. Its
 * tvCancel button only dismisses it. Back press and outside taps are disabled, so the user closes
 * it through that button.
 */
package com.draneria.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.draneria.base.R

class SchedulingConfrimDialog(val content:String = "") : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs while the dialog exists but has no content yet, which requestWindowFeature needs.
        // If dialog is null, no styling is applied.
        setDialogAttrs()
        val view = inflater.inflate(R.layout.dialog_scheduling_tip_confirm, null)
        setContent(view)
        return view
    }

    private fun setContent(view: View) {
        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.tvContent).text = this.content
    }


    private fun setDialogAttrs() {
        dialog?.let {
            val window: Window? = it.window
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //控制dialog的生死
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
    }
}
