/*
 * Binds every row to one fixed set of values, whatever the item holds: a remote cover image loaded
 * with an 8dp value converted to pixels, a title, a size text, a "x1" quantity and the price
 * "25.00". The price goes through the home_amount_num format string.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterDrugBinding
import com.draneria.image_glide.GlideUtil.loadImageCircle
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class DrugAdapter : BaseBindingQuickAdapter<String, AdapterDrugBinding>() {

    override fun convert(holder: BaseBindingHolder, item: String) {
        holder.viewBinding.run {

            // The 8dp value is converted with ScreenUtils.dp2px before it reaches loadImageCircle,
            // so it scales with screen density.
            itemIvCover.loadImageCircle("https://blog.example/wp-content/uploads/2021/09/头像.jpeg", ScreenUtils.dp2px(8f))
            holder.setText(R.id.itemTvTitle, "优赛明 维生素 E乳")
                    .setText(R.id.itemTvContent, "85ml")
                    .setText(
                        R.id.itemTvAmount,
                        String.format(context.getString(R.string.home_amount_num), "25.00")
                    )
                    .setText(R.id.itemTvNum, "x1")
        }
    }
}
