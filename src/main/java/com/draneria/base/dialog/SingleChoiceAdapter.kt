/*
 * Shows each string as a radio button row and keeps a single selected index, redrawing every row
 * after a tap so that only the tapped row stays checked.
 */
package com.draneria.base.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioButton
import com.draneria.base.R

/**
 * Resource 0 is passed because getView inflates its own row layout instead.
 */
class SingleChoiceAdapter(context: Context, objects: List<String>) : ArrayAdapter<String>(context, 0, objects) {
    var selectedPosition = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        var view = convertView
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(R.layout.item_single_choice, parent, false)
        }
        val radioButton = view!!.findViewById<RadioButton>(R.id.rb)
        radioButton.text = item
        radioButton.isChecked = selectedPosition == position
        // The listener is set again on each bind, so a recycled row reports its current position;
        // notifyDataSetChanged rebinds all rows, which unchecks the previous one.
        radioButton.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
        }
        return view
    }
}
