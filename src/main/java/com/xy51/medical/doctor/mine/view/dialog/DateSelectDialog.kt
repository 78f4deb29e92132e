/*
 * Shows a non-cancelable date picker dialog and hands the chosen date, as a zero-padded
 * year-month-day string, to the callback given at construction. Whenever the picker reports a
 * selection, its listener rewrites currentDate. Confirm passes that value to the callback and
 * closes, while cancel closes without calling it. onCreateView styles the window before inflating,
 * and onStart sizes the window each time the dialog starts.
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
import com.draneria.utils.LogUtil
import top.leefeng.datepicker.DatePickerView

class DateSelectDialog(private val cb: (String) -> Unit = {}) : DialogFragment() {

    // This value changes only through setCurrentDate or the picker listener, so confirming before
    // either runs passes an empty string.
    private var currentDate = ""

    fun getCurrentDate(): String {
        return currentDate
    }

    fun setCurrentDate(value: String) {
        currentDate = value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setDialogAttrs()
        val view = inflater.inflate(R.layout.dialog_date_select, null)
        setContent(view)
        return view
    }

    private fun setContent(view: View) {
        val datePickerView = view.findViewById<DatePickerView>(R.id.datePickerView)
        datePickerView.setListener {
            LogUtil.d("datePickerView", it.toList().toString())
            // Joining the picker's parts with "-" and splitting again yields separate year, month
            // and day strings. For example, parts 2023, 9 and 5 end up as "2023-09-05".
            it.joinToString("-").split("-").let {
                val year = it[0]
                var month = it[1]
                var day = it[2]

                // pad month and day to two digits
                if (month.length == 1) month = "0$month"
                if (day.length == 1) day = "0$day"

                currentDate = "$year-$month-$day"
            }
        }
        datePickerView.setDate("1900-01-01", "2035-01-09", "1999-09-09")

        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // The callback runs before the dismiss is requested.
            cb(getCurrentDate())
            dismiss()
        }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    private fun setDialogAttrs() {
        dialog?.let {
            // requestWindowFeature has to run before the dialog's content is set, which is why
            // this is called ahead of inflating.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            it.setCanceledOnTouchOutside(false)
            // Together with the previous line, this blocks both outside touches and the back key,
            // leaving the two buttons as the only ways out.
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
            // The width becomes 80% of the screen width, so a 1080 px screen gives 864 px. The
            // height is left as the window's own setting.
            para?.width = (screenWidth * 0.8).toInt()
            window?.attributes = para
        }
    }
}
