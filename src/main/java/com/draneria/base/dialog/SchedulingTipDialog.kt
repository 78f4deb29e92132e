/*
 * DialogFragment offering cancel and save. Each button first dismisses the dialog and then runs
 * its matching constructor block; both blocks default to doing nothing. Back press and outside
 * taps are disabled, so one of the two buttons closes it.
 */
package com.draneria.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.draneria.base.R

class SchedulingTipDialog(
    private val cancelBlock: () -> Unit = {},
    private val saveBlock: () -> Unit = {}
) : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDialogAttrs()
        val view = inflater.inflate(R.layout.dialog_scheduling_tip, null)
        setContent(view)
        return view
    }

    private fun setContent(view: View) {
        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
            cancelBlock()
        }
        view.findViewById<View>(R.id.tvSave).setOnClickListener {
            dismiss()
            saveBlock()
        }
    }

    // Styles the dialog that already exists when onCreateView runs. The transparent background
    // lets the layout's own shape show. The null check skips all of this when there is no dialog.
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
