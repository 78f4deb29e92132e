/*
 * Shows one person per row of a solicitation detail list. Name and mobile are displayed as given,
 * while sex and birthday first pass through the shared sex and age helpers, so the row shows a
 * converted sex text and an age rather than the raw fields.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterSolicitationDetailBinding
import com.xy51.medical.doctor.home.entity.SolicitationDetailEntity
import com.draneria.base.utils.age
import com.draneria.base.utils.sex
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SolicitationDetailAdapter :
    BaseBindingQuickAdapter<SolicitationDetailEntity, AdapterSolicitationDetailBinding>() {

    override fun convert(holder: BaseBindingHolder, item: SolicitationDetailEntity) {
        holder.setText(R.id.itemTvName, item.name)
            .setText(R.id.itemTvSex, sex(item.sex))
            .setText(R.id.itemTvAge, age(item.birthday))
            .setText(R.id.itemTvMobile, item.mobile)

    }

}
