package com.draneria.mvp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draneria.mvp.TypeArguments

/**
 * A BRVAH adapter whose rows are the binding VB, inflated from the subclass's type argument; convert
 * reads it as `holder.viewBinding`.
 */
abstract class BaseBindingQuickAdapter<T, VB : ViewBinding> :
    BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>(0) {

    class BaseBindingHolder(val itemBinding: ViewBinding) : BaseViewHolder(itemBinding.root)

    @Suppress("UNCHECKED_CAST")
    val BaseBindingHolder.viewBinding: VB
        get() = itemBinding as VB

    abstract override fun convert(holder: BaseBindingHolder, item: T)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder {
        val inflate = TypeArguments.find(javaClass, ViewBinding::class.java).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return BaseBindingHolder(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding)
    }

    /** Header, footer and empty views: wrapped as they are (BRVAH would look for a (View) constructor). */
    override fun createBaseViewHolder(view: View): BaseBindingHolder = BaseBindingHolder { view }
}
