/*
 * Renders one drug category row in a left-hand list, styled by the item's checked flag: a checked
 * row shows its tag view with a white background and blue title text, while any other row hides
 * the tag and uses a light grey background with dark text.
 */
package com.xy51.medical.doctor.home.view.adapter

import androidx.core.content.ContextCompat
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterAddCommonLeftBinding
import com.xy51.medical.doctor.home.entity.DrugTypeEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class AddCommonLeftAdapter :BaseBindingQuickAdapter<DrugTypeEntity,AdapterAddCommonLeftBinding>(){
    override fun convert(holder: BaseBindingHolder, item: DrugTypeEntity) {
        holder.setText(R.id.itemTvTitle,item.name)
        // A null isChecked counts as unchecked, so only an explicit true takes the highlighted
        // branch.
        if (item.isChecked==true){
            holder.setGone(R.id.itemViewTag,false)
                .setBackgroundColor(R.id.itemBg,ContextCompat.getColor(context,R.color.white))
                .setTextColor(R.id.itemTvTitle,ContextCompat.getColor(context,R.color.color_218DFF))
        }else{
            holder.setGone(R.id.itemViewTag,true)
                .setBackgroundColor(R.id.itemBg,ContextCompat.getColor(context,R.color.color_F7F7F7))
                .setTextColor(R.id.itemTvTitle,ContextCompat.getColor(context,R.color.color_333333))
        }
    }

}
