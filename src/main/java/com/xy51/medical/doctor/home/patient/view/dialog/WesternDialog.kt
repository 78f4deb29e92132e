/*
 * Lists problems found for a set of prescribed drugs, and a single button closes the list. The
 * caller passes the drugs and a check result. setContent matches each drug's spuId against the
 * result's three id collections and builds one message per match, which WesternItemAdapter shows
 * as rows. The window has no title, has a transparent background and cannot be cancelled, and
 * onStart sizes it to 90% of the screen width.
 */
package com.xy51.medical.doctor.home.patient.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.entity.params.CheckDrugsResponse

/**
 * Both values are read only in setContent, so changing them after the view is built does not
 * change the shown list.
 */
class WesternDialog(
    var paramDoseList: List<TemplateListEntity.Info> = emptyList(),
    var data: CheckDrugsResponse = CheckDrugsResponse()
) :
    DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDialogAttrs()
        val view = inflater.inflate(R.layout.dialog_prescription_error, container, false)
        setContent(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val widthPixels = metrics.widthPixels
            val dialogWindow: Window? = dialog!!.window
            if (dialogWindow != null) {
                // On a 1080-pixel-wide display this gives (1080 * 0.9).toInt() = 972 pixels wide,
                // with the height wrapping the content.
                dialogWindow.setLayout(
                    (widthPixels * 0.9).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    private fun setContent(view: View) {
        val adapter = WesternItemAdapter()
        val recyclerView: RecyclerView = view.findViewById(R.id.listView)
        val tvTip: TextView = view.findViewById(R.id.tvTip)
        tvTip.text = "提示"
        recyclerView.adapter = adapter
        val list: MutableList<String> = ArrayList()
        // One drug can add up to three messages, one for each collection that holds its spuId, in
        // the order wrong pharmacy, out of stock, removed. A drug found in none adds nothing, and
        // an empty paramDoseList leaves the list empty.
        for (info in paramDoseList) {
            if (data.noPharmacy.contains(info.spuId)) {
                list.add(info.skuName + "与处方笺内的药品非一家药店")
            }
            if (data.outOfStock.contains(info.spuId)) {
                list.add(info.skuName + "库存不足")
            }
            if (data.removed.contains(info.spuId)) {
                list.add(info.skuName + "已下架")
            }
        }
        adapter.setList(list)
        // 提交
        view.findViewById<View>(R.id.tvSave).setOnClickListener {
            dismiss()
        }
    }

    private fun setDialogAttrs() {
        if (dialog != null) {
            val dialog = dialog!!
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        }
    }

}
