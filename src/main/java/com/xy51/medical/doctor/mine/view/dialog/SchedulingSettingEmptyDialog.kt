/*
 * Shows a fixed notice whose only button closes it. Like the other dialogs, it drops the title
 * bar, uses a transparent window background, refuses back-key and outside-touch dismissal, and
 * widens itself to 80% of the screen in onStart.
 */
package com.xy51.medical.doctor.mine.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.xy51.medical.doctor.mine.R

class SchedulingSettingEmptyDialog(
    private val cb: (Boolean, Boolean) -> Unit = { _, _ -> }
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setDialogAttrs()
        val view = inflater.inflate(R.layout.dialog_scheduling_setting_no_open, null)
        setContent(view)
        return view
    }

    private fun setContent(view: View) {
        // This button is the only way to close the dialog, since setDialogAttrs turns off both
        // outside-touch and back-key cancelling.
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            dismiss()
        }
    }

    private fun setDialogAttrs() {
        dialog?.let {
            // The title feature has to be requested before the content is added, which is why this
            // runs at the top of onCreateView.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
    }

    override fun onStart() {
        super.onStart()
        getDialog()?.let { dialog ->
            val window = dialog.window
            val para: WindowManager.LayoutParams? = window?.attributes
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val screenWidth = metrics.widthPixels
            // For example, a screen 720 px wide gives a dialog 576 px wide.
            para?.width = (screenWidth * 0.8).toInt()
            window?.attributes = para
        }
    }
}
