/*
 * Shows an untitled dialog whose single text field starts filled with value, so the user edits
 * existing text rather than typing against a hint. The confirmed text goes to cb. The layout, the
 * button wiring and the window setup match the add dialog; only the initial text differs.
 */
package com.draneria.base.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.draneria.base.R

class ItemEditDialog(val title: String = "", val value: String? = "", private val cb: (String) -> Unit = {}) :
    DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removing the title must happen before the dialog's content is set, which is why it comes
        // first in onCreateView.
        setDialogAttrs()
        val view = inflater.inflate(R.layout.dialog_item_edit, null)
        setContent(view)
        return view
    }

    private fun setContent(view: View) {
        view.findViewById<TextView>(R.id.tvTitle).text = title
        val etGroupName = view.findViewById<EditText>(R.id.etGroupName)
        // Pre-fills the field, so tapping confirm without editing passes value back through cb
        // unchanged.
        etGroupName.setText(value)

        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // Clearing the field blocks confirm: no callback is made and the dialog stays open
            // until cancel is tapped.
            if (etGroupName.text.toString().isEmpty()) return@setOnClickListener
            cb(etGroupName.text.toString())
            dismiss()
        }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    private fun setDialogAttrs() {
        val dialog: Dialog? = dialog
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            // The dialog cannot be closed by back or an outside touch; cancel closes it without
            // calling cb.
            dialog.setCancelable(false)
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog: Dialog? = dialog
        val displayMetrics = DisplayMetrics()
        if (dialog != null) {
            val lp = dialog.window?.attributes

            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val display = displayMetrics.widthPixels
            // The width is 90% of the screen width in pixels: 720 px gives 648 px.
            lp?.width = (display * 0.9).toInt()

            dialog.window?.attributes = lp
        }
    }

}
