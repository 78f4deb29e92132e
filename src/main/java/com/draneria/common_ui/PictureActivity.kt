/*
 * Shows a list of pictures full screen in a ViewPager2, with one ImageView page per PictureEntity
 * and each url loaded through GlideUtil. The list and the starting page come from the extras that
 * getParams writes, and without a list the pager is empty. Tapping any page finishes the activity.
 */
package com.draneria.common_ui

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.draneria.base.R
import com.draneria.common_ui.model.PictureEntity
import com.draneria.image_glide.GlideUtil

/**
 * Full-screen pictures, one per page, opened at the given position; a tap closes it.
 */
class PictureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture)
        val list = intent.getParcelableArrayListExtra<PictureEntity>(LIST) ?: arrayListOf()
        val pager = findViewById<ViewPager2>(R.id.vpPicture)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                // ViewPager2 requires each page to fill it, so MATCH_PARENT is needed in both
                // directions.
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // FIT_CENTER scales the whole picture into view without cropping it.
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.setOnClickListener { finish() }
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                GlideUtil.loadImage(holder.itemView as ImageView, list[position].url)
            }

            override fun getItemCount() = list.size
        }
        // Passing false jumps straight to the page without a scroll animation.
        pager.setCurrentItem(intent.getIntExtra(POSITION, 0), false)
    }

    companion object {
        private const val LIST = "list"
        private const val POSITION = "position"

        fun getParams(list: MutableList<PictureEntity>, position: Int = 0) = Bundle().apply {
            // putParcelableArrayList takes an ArrayList, so any MutableList is copied into one.
            putParcelableArrayList(LIST, ArrayList(list))
            putInt(POSITION, position)
        }
    }
}
