/*
 * Asks the user to confirm switching appointments for one day on or off, with wording chosen by
 * the current state. isOpen picks which action and visibility the title and body describe. data is
 * the day label, shown in both after formatDate strips its leading zeros. cb runs only on confirm.
 * The window gets the same setup as the other dialogs: no title, transparent background, not
 * cancelable and 80% of the screen width.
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
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.xy51.medical.doctor.mine.R
import java.text.ParseException
import java.text.SimpleDateFormat

class SchedulingReservationSettingDialog(
    private var isOpen: Boolean = false,
    private var data: String = "",
    private val cb: () -> Unit = {}
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setDialogAttrs()
        val view = inflater.inflate(R.layout.dialog_scheduling_reservation_setting, null)
        setContent(view)
        return view
    }

    private fun setContent(view: View) {
        val date = formatDate(data)
        // When isOpen is true, the title proposes closing and the body says the day's remaining
        // slots become invisible to patients. When it is false, both describe opening and visible
        // slots.
        view.findViewById<TextView>(R.id.tvTitle).text = "您确定要${if(isOpen) "关闭" else "开启"}${date}的预约吗？"
        view.findViewById<TextView>(R.id.tvContent).text =
            "${if (!isOpen) "开启" else "关闭"}后${date}当天剩余的排班对患者${if (isOpen) "不可见" else "可见"}"
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // Here the dialog is dismissed before cb runs, the reverse of the order in the other
            // dialogs.
            dismiss()
            cb()
        }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    // Parses month-day text such as "09月05日" and prints it back as "9月5日". Input that fails to
    // parse is returned unchanged after its stack trace is printed.
    fun formatDate(dateStr: String): String {
        val inputFormat = SimpleDateFormat("MM月dd日")
        val outputFormat = SimpleDateFormat("M月d日")
        try {
            val dateObj = inputFormat.parse(dateStr)
            return outputFormat.format(dateObj)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return dateStr
    }

    private fun setDialogAttrs() {
        dialog?.let {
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
            para?.width = (screenWidth * 0.8).toInt()
            // Writing the attributes back is what applies the new width; changing para alone has
            // no effect on the window.
            window?.attributes = para
        }
    }
}
