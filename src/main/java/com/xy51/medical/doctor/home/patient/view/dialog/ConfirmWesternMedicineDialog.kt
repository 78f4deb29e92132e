/*
 * Shows a confirmation dialog of drug entries, with one tab for each inner list of allList. The
 * initial load and the tab listener both copy the chosen inner list into listData and hand it to
 * the adapter. As a result, the caller's listData contents are overwritten. Save dismisses the
 * dialog and runs func, while Cancel only dismisses it. Window flags are set before inflation, and
 * the width is set in onStart.
 */
package com.xy51.medical.doctor.home.patient.view.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.patient.view.activity.adapter.ConfirmWesternAdapter

/**
 * 确认开具西药处方
 */
class ConfirmWesternMedicineDialog(
    var allList: List<List<TemplateListEntity.Info>> = emptyList(),
    private val listData: MutableList<TemplateListEntity.Info> = mutableListOf(),
    var func: () -> Unit = {}
) : DialogFragment() {
    // Created on first use and attached to the RecyclerView once in setContent.
    private val adapter by lazy { ConfirmWesternAdapter() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDialogAttrs()
        //加载窗口
        val root = inflater.inflate(R.layout.dialog_confirm_western_medicine, null)
        setContent(root)
        return root
    }

    private fun setContent(root: View) {
        //加载类型
        root.findViewById<CommonTabLayout>(R.id.tlTabLayout).apply {
            // Creates one tab per inner list. allList needs at least one inner list, because
            // allList[0] is read during the initial load.
            setTabData(getTitles(allList.size))
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Clearing first leaves only the selected tab's entries. The same listData
                    // object is passed to the adapter on every switch.
                    listData.clear()
                    listData.addAll(allList[position])
                    adapter.setList(listData)
                }

                override fun onTabReselect(position: Int) {}
            })
        }
        //取消
        root.findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
        //保存
        root.findViewById<View>(R.id.tvSave).setOnClickListener {
            dismiss()
            // func runs only from Save, never from Cancel.
            func()
        }
        // The adapter is attached only once; tab switches change only its items.
        root.findViewById<RecyclerView>(R.id.rv).adapter = adapter
        //加载数据
        listData.clear()
        listData.addAll(allList[0])
        adapter.setList(listData)
    }


    private fun getTitles(size: Int): ArrayList<CustomTabEntity> {
        val arr = ArrayList<String>()
        for (i in 1..size)
            arr.add("处方笺" + i)
        return arr.mapTo(ArrayList<CustomTabEntity>()) {
            object : CustomTabEntity {
                override fun getTabTitle() = it
                override fun getTabSelectedIcon() = 0
                override fun getTabUnselectedIcon() = 0
            }
        }
    }

    private fun setDialogAttrs() {
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(0))
            setCanceledOnTouchOutside(false)
            // The dialog cannot be closed by the back key or by touching outside it.
            setCancelable(false)
        }
    }

    override fun onStart() {
        super.onStart()
        //设置弹窗大小，占屏幕的0.9
        dialog?.apply {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // Sets the width to 90% of the display width, so 1080 px gives 972 px, and the height
            // wraps the content. This is applied after super.onStart.
            window?.setLayout(
                (dm.widthPixels * 0.9).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
