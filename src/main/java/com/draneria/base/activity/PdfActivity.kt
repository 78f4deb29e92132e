/*
 * Downloads the PDF named by the url extra into the app cache, renders every page to a bitmap as
 * wide as the screen and stacks the bitmaps in llPages. Download and rendering run together as one
 * Single on the io scheduler, and only adding the views happens on the main thread. The
 * subscription is kept in disposable so onDestroy can cancel it. params builds the extras this
 * screen reads.
 */
package com.draneria.base.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import android.widget.LinearLayout
import com.draneria.base.databinding.ActivityPdfBinding
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.utils.show
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * PDF 预览: downloads the file at the extra "url" and shows its pages one under another.
 */
class PdfActivity : BaseMVPActivity<NullObjectPresenter, ActivityPdfBinding>() {

    /**
     * The running load, disposed in onDestroy so that a late result is not added to a destroyed
     * screen's views.
     */
    private var disposable: Disposable? = null

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(intent.getStringExtra(TITLE) ?: "")
    }

    override fun obtainData() {
        val url = intent.getStringExtra(URL) ?: ""
        loading()
        disposable = Single.fromCallable { download(url) }
            .map { render(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pages ->
                dismissLoading()
                pages.forEach {
                    binding.llPages.addView(ImageView(this).apply {
                        adjustViewBounds = true
                        setImageBitmap(it)
                    }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                }
            }, {
                dismissLoading()
                (it.message ?: "加载失败").show()
            })
    }

    /**
     * Always writes to the same preview.pdf, replacing the previous download. A non-2xx reply
     * throws, and the exception reaches the error branch of obtainData.
     */
    private fun download(url: String): File {
        val file = File(cacheDir, "preview.pdf")
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("加载失败")
            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
        return file
    }

    /**
     * PdfRenderer keeps only one page open at a time, so use closes each page before the next one
     * opens. The height keeps the page's shape, and the multiplication comes before the integer
     * division: a width of 1080 and a 612 by 792 page give 1080 * 792 / 612 = 1397.
     */
    private fun render(file: File): List<Bitmap> =
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    val width = resources.displayMetrics.widthPixels
                    Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888).also {
                        // Pages can leave areas unpainted, and without the white fill those areas
                        // would stay transparent.
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        fun params(url: String, title: String = ""): Bundle = Bundle().apply {
            putString(URL, url)
            putString(TITLE, title)
        }
    }
}
