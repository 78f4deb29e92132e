/*
 * Base DialogFragment where subclasses supply only a layout id and a view-binding step, while it
 * handles window setup. onCreateView calls setDialogAttrs first, then inflates getLayoutId and
 * passes the result to setContent. onStart then sizes the window width as a fraction of the screen
 * width.
 */
package com.draneria.base.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

abstract class BaseXJDialog constructor(
    private val dialogPosition: Int = Gravity.CENTER,
    private val dialogWidthPercentage: Float = 0.8f
) : DialogFragment() {

    open override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setDialogAttrs()

        val layout = inflater.inflate(getLayoutId(), null)
        setContent(layout)

        return layout
    }

    abstract fun setContent(view: View)

    abstract fun getLayoutId(): Int

    open fun setDialogAttrs(){
        dialog?.apply {
            // Title removal, non-cancelable mode and gravity are applied before inflation, using
            // the position passed to the constructor.
            requestWindowFeature( Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            // With both flags off, outside touches and back do not close the dialog; only code
            // inside the dialog can dismiss it.
            setCancelable(false)
            val localLayoutParams = window?.attributes
            localLayoutParams?.gravity = dialogPosition
            window?.attributes = localLayoutParams
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val layoutParams = attributes
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            val screenWidth = dm.widthPixels
            // For example, a 1080 px screen with 0.8f gives 864 px, and 1f gives the full 1080 px.
            layoutParams.width = (screenWidth * dialogWidthPercentage).toInt()
            attributes = layoutParams
        }
    }
}
