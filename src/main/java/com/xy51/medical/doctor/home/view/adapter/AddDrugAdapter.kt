/*
 * Binds one drug row: a cover image, a title joining name and specs with a space, the
 * manufacturer, a price formatted through a string resource after f2y, and a prescription label.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterAddDrugBinding
import com.xy51.medical.doctor.home.entity.DrugListEntity
import com.draneria.base.utils.f2y
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class AddDrugAdapter: BaseBindingQuickAdapter<DrugListEntity, AdapterAddDrugBinding>() {
    override fun convert(holder: BaseBindingHolder, item: DrugListEntity) {
        // A null imgUrl is passed on as an empty string, and the corner value is 8dp converted to
        // pixels.
        GlideUtil.loadImageCircle((holder.viewBinding as AdapterAddDrugBinding).itemIvCover,item.imgUrl?:"",ScreenUtils.dp2px(8F))
        // The tag shows the non-prescription label only when otc is exactly true; false and null
        // both give the prescription label.
        holder.setText(R.id.itemTvTitle,"${item.name} ${item.specs}")
            .setText(R.id.itemTvContent,item.manufacturer)
            .setText(R.id.itemTvAmount, String.format(context.getString(R.string.home_amount_num),item.price.f2y()))
            .setText(R.id.itemTvTag,if (item.otc==true)"非处方药" else "处方药")
    }
}
