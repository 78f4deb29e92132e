/*
 * Shows the paged list of prescription templates and sends taps to the template screen, either to
 * view or edit a template or, when type is 1, to pick one for prescribing. Each list request goes
 * through the presenter with the current page, and the presenter's success and deleteSuccess
 * callbacks fill or reload the adapter. Three result launchers chain the screens: a finished add
 * or edit reloads page 1, and a used template is returned to the host activity either directly or,
 * for herbal ones, only after a shop is chosen. The picked template's extras are kept in bundle
 * between those two results.
 */
package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.TemplateListContract
import com.xy51.medical.doctor.home.databinding.FragmentTemplateListBinding
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.model.SelectShopEntity
import com.xy51.medical.doctor.home.presenter.TemplateListPresenter
import com.xy51.medical.doctor.home.view.adapter.TemplateAdapter
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListFragment

class TemplateListFragment(
    private val type: Int = 0,  //类型，1：选择模板使用，其他：查看/编辑模板
    private val templateType: Int = 0, //模板类型，查询时加1作为licenseType
    private val userId: String = ""
) :
    BaseMVPListFragment<TemplateListPresenter, FragmentTemplateListBinding>(),
    TemplateListContract.View {
    /**
     * Page size. page starts at 1 and is reset to 1 by every refresh, pull-to-refresh, delete and
     * resume, so only load-more moves it past 1.
     */
    private val limit = 10
    private var page = 1

    //添加处方模板
    private val addTemplateLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                refresh()

            }
        }


    //选择店铺开药
    private val selectShopLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                //成功后把店铺信息连同处方一起回传并关闭页面
                var id = it.data?.getStringExtra("id")
                var shopName = it.data?.getStringExtra("shopName")
                bundle.putString("shopId", id)
                bundle.putString("shopName", shopName)
                activity.setResult(
                    Activity.RESULT_OK, activity.intent {
                        putExtras(
                            bundle
                        )
                    }
                )
                activity.finish()

            }
        }

    //使用模板
    private val useTemplateLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A result without extras is ignored and the fragment stays open. This local
                // shadows the bundle field, which is why the herbal branch assigns to this.bundle.
                val bundle = it.data?.extras ?: return@registerForActivityResult
                if (bundle.getInt("type") == 0) {
                    //西药
                    activity.setResult(Activity.RESULT_OK, it.data)
                    activity.finish()
                } else {
                    //中药：跳转选择店铺界面，传入药品信息给选择界面
                    this.bundle = bundle
                    // Elements of the list array that are not HerbalDetailEntity are dropped, and
                    // a missing array gives an empty drugList. Each entry keeps only num and skuId
                    // for the shop picker.
                    val data = it.data?.extras?.getParcelableArray("list")
                        ?.filterIsInstance(HerbalDetailEntity::class.java)
                        ?: listOf()
                    val intent = activity.intent(SelectShopActivity::class.java) {
                        putParcelableArrayListExtra("drugList", ArrayList(data.map {
                            SelectShopEntity(
                                it.num, it.skuId
                            )
                        }))
                        putExtra("userId", userId)
                        putExtra("type", 2)
                    }
                    selectShopLaunch.launch(
                        intent
                    )
                }
            }
        }
    /**
     * Holds the chosen template's extras between the use result and the shop result. It starts
     * empty.
     */
    private var bundle = Bundle()
    private val adapter by lazy { TemplateAdapter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()

        initTypeLayout()
    }

    override fun obtainData() {
        loadData()
        // A new template opens TemplateAddActivity with an empty id and mode 1.
        binding.btnAddTemplate.setOnClickListener {
            addTemplateLaunch.launch(
                activity.intent(TemplateAddActivity::class.java) {
                    putExtras(
                        TemplateAddActivity.getParam(
                            "",
                            1,
                            templateType
                        )
                    )
                }
            )
        }
    }

    private fun initAdapter() {
        // Child clicks fire only for the view ids registered here.
        adapter.addChildClickViewIds(R.id.itemBtnDelete, R.id.itemBtnEditDosage)
        adapter.setOnItemChildClickListener { data, view, position ->
            when (view.id) {
                R.id.itemBtnDelete -> {
                    MaterialDialog(activity).title(text = "删除")
                        .message(text = "删除后不可恢复，确认删除该处方模板？")
                        .positiveButton(text = "确认") { dialog ->
                            val item = data.getItem(position) as TemplateListEntity
                            // A null id is sent as an empty string. The list is reloaded from page
                            // 1 in deleteSuccess, not here.
                            presenter.deleteTemplate(item.id ?: "")
                            dialog.dismiss()
                        }.negativeButton(text = "取消") { dialog ->
                            dialog.dismiss()
                        }.show()
                }
                R.id.itemBtnEditDosage -> {
                    val item = data.getItem(position) as TemplateListEntity
                    addTemplateLaunch.launch(
                        activity.intent(TemplateAddActivity::class.java) {
                            putExtras(
                                TemplateAddActivity.getParam(
                                    item.id ?: "",
                                    2,
                                    templateType
                                )
                            )
                        }
                    )
                }
            }
        }
        recyclerView.adapter = adapter
        // A tap opens the template with mode 4 through useTemplateLaunch when picking, or with
        // mode 3 through addTemplateLaunch otherwise. Only the picking path can return a template
        // to the host activity.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (type == 1) {
                //type==1，选择模板使用
                val item = adapter.getItem(position) as TemplateListEntity
                useTemplateLaunch.launch(
                    activity.intent(TemplateAddActivity::class.java) {
                        putExtras(
                            TemplateAddActivity.getParam(
                                item.id ?: "",
                                4,
                                templateType
                            )
                        )
                    }
                )
            } else {
                val item = adapter.getItem(position) as TemplateListEntity
                addTemplateLaunch.launch(
                    activity.intent(TemplateAddActivity::class.java) {
                        putExtras(
                            TemplateAddActivity.getParam(
                                item.id ?: "",
                                3,
                                templateType
                            )
                        )
                    }
                )
            }
        }
    }


    private fun loadData() {
        presenter.templateList(
            limit, page, licenseType = templateType + 1
        )

    }

    fun refresh() {
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: after the first page, page becomes 2 and the next 10 items are requested.
        // success then appends them instead of replacing the list.
        page++
        loadData()
        // Load-more is turned off right after the request, and the footer view is appended to the
        // adapter.
        rootRefresh.setEnableLoadMore(false)
        LayoutInflater.from(requireContext()).inflate(R.layout.adapter_footer, null, false)
            .also {
                adapter.addFooterView(it)
            }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<TemplateListEntity>) {
        // The branch below depends on page, so page must still match the request that produced
        // this list.
        finish(rootRefresh, list, adapter)
        if (page > 1) {
            adapter.addData(list)
        } else {
            adapter.setList(list)
        }
    }


    override fun deleteSuccess() {
        page = 1
        loadData()
    }

    /**
     * Reloads page 1 on every resume, including the return from each screen started above.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun initTypeLayout() {
    }


}
