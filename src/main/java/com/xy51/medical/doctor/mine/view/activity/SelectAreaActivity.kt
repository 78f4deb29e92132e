/*
 * Two-pane region picker: provinces go in the left list, and the cities of the selected province
 * go in the right list. Both lists are loaded through the injected AreaService. Tapping a province
 * marks it as the only checked item and loads its cities. Tapping a city, or the search button,
 * opens SelectHospitalActivity for a result. An OK result is passed back unchanged and this screen
 * closes. leftPosition links the two lists, so a city tap is sent along with the province tapped
 * last.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.SelectAreaContract
import com.xy51.medical.doctor.mine.databinding.ActivitySelectAreaBinding
import com.xy51.medical.doctor.mine.presenter.SelectAreaPresenter
import com.xy51.medical.doctor.mine.view.adapter.AddCommonLeftAdapter
import com.xy51.medical.doctor.mine.view.adapter.AddCommonRightAdapter
import com.lannevan.home_export.entity.ProvinceEntity
import com.lannevan.home_export.service.AreaService
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import me.jessyan.autosize.AutoSize

/**
 * 功能：地区选择
 */
class SelectAreaActivity :
    BaseMVPActivity<SelectAreaPresenter, ActivitySelectAreaBinding>(),
    SelectAreaContract.View, OnRefreshListener {

    /**
     * Filled by ARouter.inject in initView. If it stays null, the loads silently do nothing and
     * both lists stay empty.
     */
    @Autowired
    @JvmField
    var areaService: AreaService? = null
    /**
     * Index of the last tapped province. It starts at 0, the province whose cities are loaded
     * automatically.
     */
    private var leftPosition = 0
    /**
     * Registered while the activity is being constructed, which is before it starts, as the result
     * API requires. Only RESULT_OK passes the data upward and finishes. A cancelled result leaves
     * this screen open.
     */
    private val areaLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            setResult(it.resultCode, it.data)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection must run before initAdapter, because initAdapter calls loadLeftData, which
        // needs areaService.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.mine_select_area))
        initAdapter()

        // The refresh listener is attached in initAdapter, but refresh is switched off here, so
        // the first load comes only from initAdapter.
        binding.rootRefresh.setEnableRefresh(false)
        binding.rootRefresh.setEnableLoadMore(false)
    }

    override fun obtainData() {
        // Search opens the hospital picker with no province or city extras.
        binding.tvSearch.setOnClickListener {
            val launch = intent<SelectHospitalActivity>(this)
            areaLaunch.launch(launch)
        }
    }

    private fun initAdapter() {
        binding.rootRefresh.setOnRefreshListener(this)
        binding.rootRefresh.setEnableLoadMore(false)
        // leftPosition is set before the early return, so tapping the checked item again records
        // the same index and does nothing else. Otherwise the tapped item is checked and every
        // other item is cleared. Example: item 0 is checked and item 2 is tapped, so 0 is cleared,
        // 2 is checked, and cities load for item 2's code (or an empty string if that code is
        // null).
        leftAdapter.setOnItemClickListener { adapter, view, position ->
            leftPosition = position
            val filterIsInstance = adapter.data.filterIsInstance<ProvinceEntity>()
            val item = adapter.getItem(position) as ProvinceEntity
            if (item.isChecked) return@setOnItemClickListener
            filterIsInstance.forEach {
                if (item.code == it.code) {
                    item.isChecked = !item.isChecked
                } else {
                    it.isChecked = false
                }
            }
            adapter.notifyDataSetChanged()
            loadRightData(item.code.orEmpty())
        }
        binding.rvLeft.adapter = leftAdapter
        // Passes the province at leftPosition and the tapped city as Parcelable extras.
        rightAdapter.setOnItemClickListener { adapter, view, position ->
            val launch = intent<SelectHospitalActivity>(this) {
                putExtra("provinceEntity", leftAdapter.getItem(leftPosition) as Parcelable)
                putExtra("cityEntity", adapter.getItem(position)as ProvinceEntity)
            }
            areaLaunch.launch(launch)
        }
        binding.rvRight.adapter = rightAdapter
        loadLeftData()
    }

    /**
     * Replaces the province list, then loads cities for the first province if it has a code.
     * Errors are shown as a message and end the refresh animation.
     */
    private fun loadLeftData() {
        areaService?.getProvince(object : AreaService.AreaCallback {
            override fun success(list: MutableList<ProvinceEntity>) {
                leftAdapter.setList(list)
                if (list.isEmpty()) return
                list[0].code?.let { loadRightData(it) }
                binding.rootRefresh.finishRefresh()
            }

            override fun error(error: String) {
                show(error)
                binding.rootRefresh.finishRefresh()
            }
        })
    }

    /**
     * Replaces the city list on success. On error it shows the message and leaves the previous
     * cities in place.
     */
    private fun loadRightData(code: String) {
        areaService?.getCity(code, object : AreaService.AreaCallback {
            override fun success(list: MutableList<ProvinceEntity>) {
                rightAdapter.setList(list)
            }

            override fun error(error: String) {
                show(error)
            }
        })
    }

    /**
     * Created on first use, which happens in initAdapter. It is public, unlike rightAdapter.
     */
    val leftAdapter: AddCommonLeftAdapter by lazy {
        AddCommonLeftAdapter()
    }
    private val rightAdapter: AddCommonRightAdapter by lazy {
        AddCommonRightAdapter()
    }

    override fun onResume() {
        super.onResume()
        AutoSize.autoConvertDensityOfGlobal(this)
    }

    /**
     * Reloads the provinces, which also reloads the first province's cities.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadLeftData()
    }
}
