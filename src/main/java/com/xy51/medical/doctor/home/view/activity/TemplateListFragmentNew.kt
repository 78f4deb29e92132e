/*
 * Shows a paged list of prescription templates that either maintains them (type 0) or lets the
 * user pick one (type 1). The presenter fetches pages through templateList, and success either
 * replaces the adapter's list or appends to it, depending on page. Every item and button action
 * opens TemplateAddActivity with a mode number of 1 to 4 passed to getParam. In selection mode, a
 * template result with extras type 0 goes straight back to the host activity. Any other type first
 * passes through SelectShopActivity, and the chosen shop's id and name are added to the same
 * extras before the host activity finishes.
 */
package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.TemplateListContract
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.model.SelectShopEntity
import com.xy51.medical.doctor.home.view.activity.TemplateAddActivity.Companion.getParam
import com.xy51.medical.doctor.home.view.adapter.TemplateAdapterNew
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListFragment
import com.xy51.medical.doctor.home.presenter.TemplateListPresenter
import com.xy51.medical.doctor.home.databinding.FragmentTemplateListBinding

/**
 * type 1 switches item clicks to the selection flow; templateType is sent to the presenter shifted
 * by one.
 */
class TemplateListFragmentNew(
    private val type: Int = 0 //0：模板维护 1：选择模板
    , val templateType: Int = 0, //模板类型
    val userId: String = "") :
    BaseMVPListFragment<TemplateListPresenter, FragmentTemplateListBinding>(), TemplateListContract.View {

    /**
     * Page size; page is 1-based and goes back to 1 on refresh, delete and resume.
     */
    private val limit = 10
    private var page = 1

    /**
     * Holds the extras of the last used template so the shop result can be merged into them.
     */
    private var bundle : Bundle = Bundle()


    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val addTemplateLaunch =    //新增模板回调
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reloads from page 1 so an added or edited template shows up.
                refresh()
            }
        }

    private val selectShopLaunch =    //选择商家回调
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val shopId = result.data?.getStringExtra("id")
                val shopName = result.data?.getStringExtra("shopName")

                bundle.putString("shopId", shopId)
                bundle.putString("shopName", shopName)

                // The returned intent carries the template extras plus shopId and shopName.
                activity.setResult(Activity.RESULT_OK, activity.intent {
                    putExtras(bundle)
                })
                activity.finish()

            }
        }

    private val useTemplateLaunch =    //使用模板回调
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                // If the result has no extras, the callback ends without returning anything to the
                // host activity.
                val bundle = result.data?.extras?:return@registerForActivityResult

                // A type 0 result is passed on unchanged.
                if (bundle.getInt("type") == 0)  //西药
                {
                    activity.setResult(Activity.RESULT_OK, result.data)
                    activity.finish()
                }
                else   //中药
                {
                    // Saved here so selectShopLaunch can add the shop fields to it.
                    this.bundle = bundle
                    // Elements that are not HerbalDetailEntity are dropped, and a missing array
                    // yields an empty drugList.
                    val data = result.data?.extras?.getParcelableArray("list")?.filterIsInstance(HerbalDetailEntity::class.java)?:listOf()
                    selectShopLaunch.launch(activity.intent(SelectShopActivity::class.java) {
                        // Each herb is reduced to its num and skuId for the shop picker.
                        putParcelableArrayListExtra("drugList", ArrayList(data.map { SelectShopEntity(it.num, it.skuId) }))
                        putExtra("userId", userId)
                        putExtra( "type",2)
                    })
                }
            }
        }


    private val adapter: TemplateAdapterNew by lazy {
        TemplateAdapterNew()
    }

    /**
     * rootRefresh.finish runs before the data change; for page 2 or later the rows are appended.
     */
    override fun success(list: List<TemplateListEntity>) {
        rootRefresh.finish(list, adapter)
        if (page > 1) adapter.addData(list) else adapter.setList(list)
    }

    /**
     * Reloading page 1 discards any later pages that were already loaded.
     */
    override fun deleteSuccess() {
        //重新请求更新页面数据
        page = 1
        loadData()
    }

    override fun useTemplateSuccess(data: TemplateListEntity?, shopId: String?, creamFormulaFee: String?, decoctionPiecesFee: String?) {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    override fun obtainData() {
        loadData()

        // Mode 1 with an empty id opens a blank template.
        binding.btnAddTemplate.setOnClickListener {
            addTemplateLaunch.launch(activity.intent(TemplateAddActivity::class.java) {
                putExtras(getParam("", 1, templateType))
            })
        }

    }

    private fun initAdapter() {
        // The child click listener fires only for views registered here.
        adapter.addChildClickViewIds(R.id.itemBtnDelete, R.id.itemBtnEditDosage)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.itemBtnDelete->{
                    MaterialDialog(activity)
                        .title(text = "删除")
                        .message(text = "删除后不可恢复，确认删除该处方模板？")
                        .positiveButton(text = "确认") {
                            // The item is read when the user confirms. A null id is sent as an
                            // empty string, and a completed delete comes back through
                            // deleteSuccess.
                            val item = adapter.getItem(position) as TemplateListEntity
                            presenter.deleteTemplate(item.id?:"")    //删除模板
                            it.dismiss()
                        }
                        .negativeButton(text = "取消") {
                            it.dismiss()
                        }
                        .show()
                }
                R.id.itemBtnEditDosage -> {
                    val item = adapter.getItem(position) as TemplateListEntity
                    addTemplateLaunch.launch(activity.intent(TemplateAddActivity::class.java) {
                        // Mode 2 with the item's id.
                        putExtras(getParam(item.id?:"", 2, templateType))
                    })
                }
            }
        }
        recyclerView.adapter = adapter

        // In selection mode this uses mode 4 through useTemplateLaunch; otherwise it uses mode 3
        // through addTemplateLaunch, which refreshes on OK.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (type == 1) {
                val item = adapter.getItem(position) as TemplateListEntity
                useTemplateLaunch.launch(activity.intent(TemplateAddActivity::class.java) {
                    putExtras(getParam(item.id?:"", 4, templateType))
                })
            } else {
                val item = adapter.getItem(position) as TemplateListEntity
                addTemplateLaunch.launch(activity.intent(TemplateAddActivity::class.java) {
                    putExtras(getParam(item.id?:"", 3, templateType))
                })
            }
        }
    }

    private fun loadData() {
        // For example, templateType 0 is requested as 1; the third argument is always null.
        presenter.templateList(limit, page, null, templateType + 1)
    }

    fun refresh() {
        page = 1
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    /**
     * The page number is incremented before the request, so going from page 1 to 2 makes success
     * append.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
        // Disables further load-more and adds a footer inflated from adapter_footer.
        rootRefresh.setEnableLoadMore(false)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.adapter_footer, null, false)
        adapter.addFooterView(view)
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 on every resume, including on return from TemplateAddActivity.
        refresh()
    }
}
