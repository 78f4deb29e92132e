/*
 * Confirmation dialog that runs cb only when the confirm view is tapped, then dismisses. Cancel
 * simply dismisses. The window gets a transparent background and cannot be cancelled by back or
 * outside touches. onStart sets its width to 80 percent of the screen.
 */
package com.draneria.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.draneria.base.R

class DeleteConfirmDialog(private val cb: () -> Unit = {}) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        setDialogAttrs()
        val view = inflater.inflate(R.layout.dialog_delete_confirm, null)
        setContent(view)
        return view
    }

    private fun setContent(view: View){
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // The callback runs before dismiss, so the caller acts while the dialog is still
            // attached.
            cb()
            dismiss()
        }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

    }

    private fun setDialogAttrs(){
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the layout's own shape show without the default
            // frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val layoutParams = attributes
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            val screenWidth = dm.widthPixels
            // A 1080 px wide screen yields 864 px.
            layoutParams.width = (screenWidth * 0.8).toInt()
            attributes = layoutParams
        }
    }
}
