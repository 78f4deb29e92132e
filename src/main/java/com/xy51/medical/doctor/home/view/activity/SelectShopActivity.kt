package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.contract.SelectShopContract
import com.xy51.medical.doctor.home.databinding.ActivitySelectShopBinding
import com.xy51.medical.doctor.home.model.SelectShopEntity
import com.xy51.medical.doctor.home.model.ShopListEntity
import com.xy51.medical.doctor.home.presenter.SelectShopPresenter
import com.xy51.medical.doctor.home.view.adapter.SelectShopAdapter

/**
 * Choosing the shop that dispenses the herbs of a template. Extras: "drugList" (SelectShopEntity: amount and SKU of
 * each herb), "userId" (the patient), "type". The shops that sell the herbs are listed, those selling most first;
 * the one tapped comes back as "id" and "shopName".
 */
class SelectShopActivity : BaseMVPListActivity<SelectShopPresenter, ActivitySelectShopBinding>(), SelectShopContract.View {
    private val adapter by lazy { SelectShopAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("选择药店")
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val shop = adapter.data[position]
            setResult(Activity.RESULT_OK, intent {
                putExtra("id", shop.id)
                putExtra("shopName", shop.name)
            })
            finish()
        }
    }

    override fun obtainData() {
        presenter.shopList(intent.getParcelableArrayListExtra<SelectShopEntity>("drugList") ?: listOf(),
            intent.getStringExtra("userId") ?: "", intent.getIntExtra("type", 2))
    }

    override fun success(list: List<ShopListEntity>) {
        adapter.setList(list)
        rootRefresh.finish(list, adapter, isLoadMore = false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = obtainData()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        rootRefresh.finishLoadMore()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        rootRefresh.finishRefresh()
        errorMsg?.let { show(it) }
    }
}
