/*
 * Shows a non-cancelable dialog with a title and an editable group name, handing the edited text
 * to a callback on confirm and dismissing on cancel. onCreateView styles the dialog, inflates the
 * layout and wires the buttons, then onStart widens the window once it is showing.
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
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.xy51.medical.doctor.mine.R

class UpdateGroupDialog(
    val title:String = "",
    val groupName:String? = "",
    private val cb:(String) ->Unit = {}
): DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before inflation because requestWindowFeature must come before the dialog receives
        // its content view.
        setDialogAttrs()
        val rootView = inflater.inflate(R.layout.dialog_update_quick_group, null)
        // 初始化监听器
        setContent(rootView)
        return rootView
    }

    /**
     * 初始化监听
     */
    private fun setContent(rootView: View) {
        rootView.findViewById<TextView>(R.id.tvTitle).text = title
        val etGroupName = rootView.findViewById<EditText>(R.id.etGroupName)
        // A null groupName leaves the field empty.
        etGroupName.setText(groupName)
        rootView.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // Confirm does not dismiss; the callback's owner decides when to close.
            cb(etGroupName.text.toString())
        }
        rootView.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 设置Dialog属性
     */
    private fun setDialogAttrs() {
        //设置无标题
        dialog?.let{
            // 去掉Dialog默认的Title
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // 去掉Dialog默认背景
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //用户不能点击外面，不能取消
            it.setCanceledOnTouchOutside(false)
            // This blocks the back key too, so tvCancel is the dialog's own way out.
            it.setCancelable(false)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let{
            val window = it.window;
            val params = window?.attributes;
            //获取屏幕的宽高
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels
            //设置window的宽度=屏幕的宽度*0.9
            params?.width = (width*0.9).toInt()
            window?.attributes = params
        }
    }
}
