/*
 * Shows a confirmation dialog for one or more herbal prescriptions, with one tab for each entry of
 * allList. The tab listener calls setView to redraw the shared view. setView reads the recipe at
 * the chosen index from allList and the check results at the same index from list. Save dismisses
 * the dialog and then runs func, while Cancel only dismisses it. onCreateView applies the window
 * flags before it inflates the layout, and onStart sets the window size.
 */
package com.xy51.medical.doctor.home.patient.view.dialog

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
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity
import com.xy51.medical.doctor.home.entity.params.AddCheckUslEntity
import com.xy51.medical.doctor.home.entity.params.ParamChineseRecipe
import com.xy51.medical.doctor.home.patient.view.activity.adapter.ConfirmChineseAdapter
import com.draneria.base.utils.f2y
import com.draneria.base.widget.KeyValueTextView

/**
 * 确认开具中药处方
 */
class ConfirmChineseMedicineDialog(
    private var list: List<List<AddCheckUslEntity>> = ArrayList(),
    private val allList: List<ParamChineseRecipe> = emptyList(),
    var func: () -> Unit = {}
) : DialogFragment() {
    // A single adapter serves every tab: setView attaches it to the RecyclerView and replaces its
    // items each time a tab is shown.
    private val adapter by lazy { ConfirmChineseAdapter() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before the dialog gets its content, so this runs
        // before the view is returned.
        setDialogAttrs()
        //加载窗口
        val root = inflater.inflate(R.layout.dialog_confirm_chinese_medicine, null)
        setContent(root)
        return root
    }

    private fun setContent(root: View) {
        //加载类型
        root.findViewById<CommonTabLayout>(R.id.tlTabLayout).apply {
            // Creates one tab per recipe, numbered from 1. allList must hold at least one recipe,
            // because the first one is loaded below without a check.
            setTabData(getTitles(allList.size))
            setOnTabSelectListener(object : OnTabSelectListener {
                // The tab position is used as the index into both allList and list inside setView,
                // so the two lists must be in the same order.
                override fun onTabSelect(position: Int) = setView(root, allList[position], position)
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
        //加载数据
        setView(root, allList[0], 0)
    }

    private fun setView(root: View, data: ParamChineseRecipe, position: Int) {
        // A frying value of 0 shows the first label, and any other value shows the second.
        root.findViewById<KeyValueTextView>(R.id.kvType).setValueText(if (data.frying==0) "自煎" else "代煎")
        root.findViewById<KeyValueTextView>(R.id.kvJs).setValueText(data.dosage.toString())
        root.findViewById<KeyValueTextView>(R.id.kvFrequency).setValueText(data.frequency)
        root.findViewById<KeyValueTextView>(R.id.kvJx).setValueText(data.dosageFormName)
        root.findViewById<KeyValueTextView>(R.id.kvJf).setValueText(data.decoctingMethod)
        root.findViewById<KeyValueTextView>(R.id.kvFf).setValueText(data.dosageValue)
        root.findViewById<KeyValueTextView>(R.id.kvGf)
            .setValueText(if ((data.creamFormulaFlag ?: 0) != 0) "是" else "否")
        root.findViewById<KeyValueTextView>(R.id.kvMedicationDays).setValueText(data.executeDay.toString())
        root.findViewById<RecyclerView>(R.id.rv).adapter=adapter
        // The total is the sum of num times price over all herbs, multiplied by dosage, then
        // formatted by f2y. For example, herbs (10, 30) and (5, 20) give 300 + 100 = 400, and a
        // dosage of 3 gives 1200. dosage must be non-null, or the !! throws.
        root.findViewById<TextView>(R.id.tvTotalPrice).text =
            "此方合计：" + (data.herbalChildList.map {
                it.num.toLong() * it.price
            }.sum() * data.dosage!!).f2y() + " 元"

        // An empty list means there are no check results, so both flags are false. Otherwise,
        // entries of type 1 and type 2 at this position decide which tip is shown.
        val existError=list.isNotEmpty() && list[position].any { it.type == 1 }
        val existRow=list.isNotEmpty() && list[position].any { it.type == 2 }

        root.findViewById<TextView>(R.id.tvTips).setText(if (existError&&existRow){
            "温馨提示：有部分药品超出了药典规范用量、涉及了18反19畏规则,请仔细核对后再确认开方。"
        }else if (existError){
            "温馨提示：有部分药品超出了药典规范用量，请仔细核对后再确认开方。"
        }else if (existRow) {
            "温馨提示：有部分药品涉及了18反19畏规则，请仔细核对后再确认开方。"
        }else "")
        // The tip is hidden exactly when neither type is present, which is the case where its text
        // is empty.
        root.findViewById<TextView>(R.id.tvTips).visibility= if (!existError&&!existRow) View.GONE else View.VISIBLE

        // Each herb becomes a display row. The last two arguments say whether its skuId appears in
        // the errorDataList of any type 1 entry or any type 2 entry at this position. For such
        // entries, errorDataList must be non-null.
        adapter.setList(data.herbalChildList.map {
            HerbalDetailEntity(
                it.doctorMutexSignature,
                it.num,
                it.uiSdunit,
                it.uiSdunitId,
                it.skuId,
                it.skuName,
                it.usageId,
                it.usaged,
                it.price,
                it.status,
                it.place,
                it.specialPreparationId,
                it.specialPreparationName,
                list.isNotEmpty() && list[position].filter { it.type == 1 }.flatMap { it.errorDataList!! }.contains(it.skuId),
                list.isNotEmpty() && list[position].filter { it.type == 2 }.flatMap { it.errorDataList!! }.contains(it.skuId)
            )
        }.toMutableList())
    }

    // Produces titles numbered 1 to size, with 0 for both icon ids. A size of 0 gives an empty
    // list.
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
            // With both settings off, neither an outside touch nor the back key closes the dialog;
            // only Cancel or Save do.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onStart() {
        super.onStart()
        //设置弹窗大小，占屏幕的0.85
        dialog?.apply {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // Sets the width to 85% of the display width, so 1080 px gives 918 px, and the height
            // wraps the content. This runs after super.onStart so that this size is the last one
            // applied.
            window?.setLayout((dm.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
