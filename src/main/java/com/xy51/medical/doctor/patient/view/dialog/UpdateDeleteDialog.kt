/*
 * Shows a dialog with a given title and an editable group name, and passes the entered text to a
 * callback on confirm. Back and outside taps cannot dismiss it. onCreateView styles the existing
 * dialog, inflates its layout, fills in the title and field, and wires the buttons. onStart widens
 * the window to 80% of the screen. Cancel only dismisses, with no callback.
 */
package com.xy51.medical.doctor.patient.view.dialog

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

import com.xy51.medical.doctor.patient.R

/**
 * 更新或删除分组
 */
class UpdateDeleteDialog(
    val title: String = "",
    val groupName: String? = "",
    private val cb: (String) -> Unit = {},
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Called before the view is handed back, so the no-title request comes before the dialog
        // gets its content.
        setDialogAttrs()
        val view = inflater.inflate(R.layout.dialog_update_patient, null)
        setContent(view)
        return view
    }

    /**
     * 设置弹窗内容
     */
    private fun setContent(view: View) {
        view.findViewById<TextView>(R.id.tvTitle).text = title
        val etGroupName = view.findViewById<EditText>(R.id.etGroupName)
        // A null groupName leaves the field empty.
        etGroupName.setText(groupName)
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // The text is passed as typed, without trimming, so an empty field yields an empty
            // string. The callback runs before dismiss.
            cb.invoke(etGroupName.text.toString())
            dismiss()
        }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 设置弹窗属性
     */
    private fun setDialogAttrs() {
        dialog?.let {
            //设置后才隐藏标题栏
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            //设置透明背景
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //设置点击外部是否隐藏，true为隐藏，false为不隐藏
            it.setCanceledOnTouchOutside(false)
            //设置点击Back键是否隐藏，true为隐藏，false为不隐藏
            it.setCancelable(false)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val wmLp = it.window?.attributes
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            val width = dm.widthPixels
            // On a 720-pixel-wide display this gives 576 pixels.
            wmLp?.width = (width * 0.8).toInt()
            it.window?.attributes = wmLp
        }
    }
}
