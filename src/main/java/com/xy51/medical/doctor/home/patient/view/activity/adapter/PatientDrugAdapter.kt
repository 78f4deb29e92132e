/*
 * Binds a DrugListEntity to a patient drug row. It loads the image, builds a title from fallbacks,
 * sets the shop name, adds a prescription tag and shows the formatted price. A null price is
 * written back onto the item as zero before it is displayed.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterPatientDrugBinding
import com.xy51.medical.doctor.home.entity.DrugListEntity
import com.draneria.base.utils.f2y
import com.draneria.image_glide.GlideUtil.loadImage
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class PatientDrugAdapter : BaseBindingQuickAdapter<DrugListEntity, AdapterPatientDrugBinding>() {

    override fun convert(holder: BaseBindingHolder, item: DrugListEntity) {
        holder.viewBinding.run {

            itemIvCover.loadImage(item.imgUrl?:"")
            // The name falls back to skuName and then to empty, followed by a space and the specs;
            // with name null, skuName "A" and specs null the title is "A " with a trailing space.
            holder.setText(R.id.itemTvTitle,"${item.name?: item.skuName?: ""} ${item.specs?: ""}")
                .setText(R.id.itemTvContent, item.shopName)
                .setText(R.id.itemTvTag,when{
                    item.drugsType == 1 && item.otc == true -> "非处方药"
                    item.drugsType == 1 && item.otc == false -> "处方药"
                    else -> ""
                })
                .setVisible(R.id.itemTvTag,item.otc != null)

            // This mutates the shared item, so later binds and other readers see 0L instead of
            // null; f2y then always gets a non-null price.
            if (item.price == null) {
                item.price = 0L
            }
            holder.setText(R.id.itemTvAmount,
                String.format(context.getString(R.string.home_amount_num), item.price.f2y()))
        }
    }

    private fun initTitle(item: DrugListEntity): String {
        return if (item.pkDose != null && item.pkBcoefficient != null) "${item.name?: item.skuName?: ""} ${item.pkDose?: ""}${item.pkDunit?: ""}*${item.pkBcoefficient?: ""}${item.pkBunit?: ""}/${item.pkUnit?: ""}" else item.name ?: item.skuName
                ?: ""
    }
}
