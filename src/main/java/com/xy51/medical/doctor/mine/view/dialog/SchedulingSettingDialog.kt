/*
 * Lets the user toggle voice and video options with two switches and reports both values on
 * confirm. The switches start from the constructor values, and each change is written back into
 * the voice and video fields. Confirm passes those fields to cb and then dismisses, while cancel
 * dismisses without calling cb. Window styling and sizing match the other dialogs.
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
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.xy51.medical.doctor.mine.R

class SchedulingSettingDialog(
    private var voice: Boolean = false,
    private var video: Boolean = false,
    private val cb: (Boolean, Boolean) -> Unit = { _, _ -> }
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setDialogAttrs()
        val view = inflater.inflate(R.layout.dialog_scheduling_setting, null)
        setContent(view)
        return view
    }

    private fun setContent(view: View) {
        var switchVoice = view.findViewById<SwitchCompat>(R.id.switchVoice)
        var switchVideo = view.findViewById<SwitchCompat>(R.id.switchVideo)

        // The initial states are set before any listener is attached.
        switchVoice.isChecked = voice
        switchVideo.isChecked = video

        // These listeners overwrite the fields even if the user later cancels. Showing the same
        // instance again therefore starts the switches from the last toggled values, not from the
        // constructor ones.
        switchVoice.setOnCheckedChangeListener { _, isChecked ->
            voice = isChecked
        }
        switchVideo.setOnCheckedChangeListener { _, isChecked ->
            video = isChecked
        }

        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // Both values are sent together, including a switch that was never touched.
            cb(voice, video)
            dismiss()
        }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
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
            window?.attributes = para
        }
    }
}
