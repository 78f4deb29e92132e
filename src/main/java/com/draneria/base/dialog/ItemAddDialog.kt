/*
 * Shows an untitled dialog with a title and one empty text field that displays the supplied hint,
 * and passes the typed text to cb on confirm. onCreateView removes the window title, inflates the
 * shared item-edit layout and wires the two buttons. onStart then sets the window width from the
 * screen width.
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

class ItemAddDialog(val title: String = "", val hint: String? = "", private val cb: (String) -> Unit = {}) :
    DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature can only be requested before the dialog's content is set, so this runs
        // before the view is inflated and returned.
        setDialogAttrs()
        val view = inflater.inflate(R.layout.dialog_item_edit, null)
        setContent(view)
        return view
    }

    private fun setContent(view: View) {
        view.findViewById<TextView>(R.id.tvTitle).text = title
        val etGroupName = view.findViewById<EditText>(R.id.etGroupName)
        etGroupName.hint = hint


        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // Empty text leaves the dialog open and skips cb; text of only spaces is not empty and
            // is passed on unchanged.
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
            // With the line above, neither back presses nor outside touches close the dialog, so
            // only confirm or cancel call dismiss.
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
            // The window is 90% of the display width, truncated: a 1080 px wide screen gives 972
            // px.
            lp?.width = (display * 0.9).toInt()

            dialog.window?.attributes = lp
        }
    }

}
