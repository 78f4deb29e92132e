/*
 * Lists three fixed reasons as radio rows through SingleChoiceAdapter and, on save, passes the
 * chosen row to saveBlock as an offset number. The close icon dismisses without any callback. Like
 * the item dialogs, it has no title and a transparent background, and it cannot be canceled by
 * back or an outside touch.
 */
package com.draneria.base.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.draneria.base.R

class SingleChoiceDialog(
    private val saveBlock: (Int) -> Unit = {}
) :
    DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setDialogAttrs()
        val view = inflater.inflate(R.layout.dialog_single_choice, null)
        setContent(view)
        return view
    }

    private fun setContent(view: View) {
        val list: MutableList<String> = ArrayList()
        list.add("剂量、价格问题")
        list.add("患者个人原因")
        list.add("其他原因")
        // The adapter holds the selection, which starts at row 0, so saving without a tap reports
        // the first row.
        val adapter = SingleChoiceAdapter(requireContext(), list)
        val listView: ListView = view.findViewById(R.id.listView)
        listView.adapter = adapter
        // Rows 0, 1 and 2 reach saveBlock as 5, 6 and 7.
        view.findViewById<View>(R.id.tvSave).setOnClickListener {
            dismiss()
            // The selected index is reported shifted by 5
            saveBlock(5 + adapter.selectedPosition)
        }
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

    private fun setDialogAttrs() {
        val dialog: Dialog? = dialog
        if (dialog != null) {
            // The title must be removed before the content is set, hence the call at the start of
            // onCreateView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        }
    }

}
