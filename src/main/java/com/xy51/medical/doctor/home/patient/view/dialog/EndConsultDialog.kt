/*
 * Shows a confirmation dialog with three buttons that the user cannot cancel. Each button closes
 * the dialog and then runs the matching callback the caller passed in. onCreateView strips the
 * title and background from the dialog window, inflates the layout and wires the buttons, and
 * onStart sizes the window once it is attached. The callbacks default to no-ops, so a caller may
 * supply only the ones it needs.
 */
package com.xy51.medical.doctor.home.patient.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.xy51.medical.doctor.home.R

class EndConsultDialog(
    val onGo: () -> Unit = {},
    val onLater: () -> Unit = {},
    val onCancel: () -> Unit = {}
) : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDialogAttrs()
        val view = inflater.inflate(R.layout.dialog_end_consult, null)
        setContent(view)
        return view
    }

    private fun setContent(view: View) {
        // dismiss runs before the callback, so a callback that opens another screen or dialog does
        // so after this one has closed.
        view.findViewById<View>(R.id.btnGo).setOnClickListener {
            dismiss()
            onGo()
        }
        view.findViewById<View>(R.id.btnLater).setOnClickListener {
            dismiss()
            onLater()
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
            onCancel()
        }
    }

    /**
     * set Dialog Attrs .
     */
    private fun setDialogAttrs() {
        if (dialog != null) {
            val dialog = dialog!!
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Both cancel paths are switched off, so back presses and outside taps do nothing and
            // only one of the three buttons can close the dialog.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dialog = dialog!!
            val dm = resources.displayMetrics
            // The width is 85% of the screen width, so a 1080-pixel-wide display gives (1080 *
            // 0.85).toInt() = 918 pixels, and the height follows the content.
            val width = (dm.widthPixels * 0.85).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            val window = dialog.window
            if (window != null) {
                window.setLayout(width, height)
            }
        }
    }
}
