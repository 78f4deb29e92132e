/*
 * A complaint dialog with a text field and a submit button. onCreateView first configures the
 * dialog window, then inflates the layout and attaches the button handler. onStart then sizes the
 * window to 85% of the screen width. Submitting is accepted only when the trimmed text has at
 * least five characters; accepted input shows a toast and closes the dialog.
 */
package com.xy51.medical.doctor.home.patient.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.xy51.medical.doctor.home.R
import com.draneria.utils.show

class ComplaintDialog: DialogFragment(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs before the dialog's content view is set, which is when requestWindowFeature
        // has to be called.
        setDialogAttrs()
        val dialogView = inflater.inflate(R.layout.dialog_complaint, null)
        setContent(dialogView)
        return dialogView
    }

    private fun setContent(view: View){
        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            val content = view.findViewById<TextView>(R.id.etContent).text
            // Surrounding whitespace is ignored, so "  abcd " counts as 4 characters and is
            // rejected with a prompt.
            if (content.trim().length < 5) {
                "请至少输入5个字".show()
            } else {
                "发送成功".show()
                dismiss()
            }
        }
    }

    private fun setDialogAttrs() {
        this.dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onStart() {
        super.onStart()
        if(dialog != null){
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            // The layout is applied in onStart, after the dialog window exists. For example, a
            // 1080-pixel-wide display gives a width of 918 pixels, with the height wrapping the
            // content.
            dialog!!.window?.setLayout((displayMetrics.widthPixels * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
