/*
 * Edits an article: a blank form, or, when the extra articleId is given, a form filled by
 * presenter.articleInfo through the articleInfo callback. Each picked picture or video is uploaded
 * through the OSS service at once, and only the URL that comes back is kept in files. showFiles
 * rebuilds the grid from that list after every change. submit checks the form, remembers the
 * chosen status and hands a map to presenter.publish; publishSuccess reads that status to pick its
 * message, then ends the screen with RESULT_OK.
 */
package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.takePhoto
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.ArticleContract
import com.xy51.medical.doctor.home.databinding.ActivityArticlePublishBinding
import com.xy51.medical.doctor.home.entity.ArticleEntity
import com.xy51.medical.doctor.home.entity.SelectImgEntity
import com.xy51.medical.doctor.home.presenter.ArticlePresenter
import com.xy51.medical.doctor.home.view.adapter.ArticlePhotoAdapter
import java.io.File

/**
 * 发布文章: a new article, or the draft or article under review named by the extra articleId. Title, category (from
 * SelectArticleCateActivity), text, and up to nine pictures or one video, each uploaded as it is picked; kept as a
 * draft or sent for review.
 */
class ArticlePublishActivity : BaseMVPActivity<ArticlePresenter, ActivityArticlePublishBinding>(), ArticleContract.View {

    /**
     * Empty means a new article; either way it is passed as is to presenter.publish with the form.
     */
    private var articleId = ""
    /**
     * Set from the category screen or from the loaded article; publishing is refused while it is
     * empty, but a draft is not.
     */
    private var cateId = ""
    /**
     * The status of the last submit, read by publishSuccess: DRAFT gives the 草稿箱 message, any
     * other value gives the review message.
     */
    private var status = PUBLISH

    /** The uploaded pictures, or the one uploaded video. */
    private val files = mutableListOf<SelectImgEntity>()
    private val adapter by lazy { ArticlePhotoAdapter() }
    private val ossService by lazy { ARouter.getInstance().navigation(OSSService::class.java) }

    /**
     * Only a RESULT_OK that carries data changes the category; backing out keeps the earlier id
     * and name.
     */
    private val cateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = it.data
        if (it.resultCode == Activity.RESULT_OK && data != null) {
            cateId = data.getStringExtra("id").orEmpty()
            binding.tvCate.text = data.getStringExtra("name")
        }
    }

    /**
     * GetContent gives null when nothing is picked, and then nothing is copied or uploaded.
     */
    private val videoLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { upload(copy(it), VIDEO) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        articleId = intent.getStringExtra("articleId").orEmpty()
        setTitleName(if (articleId.isEmpty()) "发布文章" else "编辑文章")
        binding.rvPhoto.adapter = adapter
        adapter.addChildClickViewIds(R.id.itemIvbClose)
        // Removing a file calls showFiles again, which brings the add tile back once there are
        // fewer than nine files and no video.
        adapter.setOnItemChildClickListener { a, _, position ->
            files.remove(a.getItem(position))
            showFiles()
        }
        // Only the trailing add tile reacts to a tap; tapping an uploaded file does nothing.
        adapter.setOnItemClickListener { a, _, position ->
            if ((a.getItem(position) as SelectImgEntity).isAdd) pick()
        }
        // Before anything is picked or loaded, this shows the add tile alone.
        showFiles()
        binding.tvCate.setOnClickListener { cateLauncher.launch(Intent(this, SelectArticleCateActivity::class.java)) }
        binding.btnDraft.setOnClickListener { submit(DRAFT) }
        binding.btnPublish.setOnClickListener { submit(PUBLISH) }
    }

    override fun obtainData() {
        if (articleId.isNotEmpty()) presenter.articleInfo(articleId)
    }

    /** The first file decides: pictures (more may follow) or one video. */
    private fun pick() {
        // With files present the kind is already fixed: a video leaves no add tile, so reaching
        // here with files means pictures.
        if (files.isNotEmpty()) return pickPictures()
        AlertDialog.Builder(this).setItems(arrayOf("图片", "视频")) { _, which ->
            if (which == 0) pickPictures() else videoLauncher.launch("video/*")
        }.show()
    }

    private fun pickPictures() {
        // maxSelect is the room left, for example 9 − 3 = 6 with three pictures already uploaded.
        takePhoto(
            context = this,
            maxCount = 1,
            onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.forEach { upload(File(it.realPath), PICTURE) }
                }

                override fun onCancel() {
                }
            },
            maxSelect = MAX_PICTURES - files.size
        )
    }

    /** A picked video, copied into the cache so it can be uploaded as a file. */
    private fun copy(uri: Uri): File {
        // The millisecond stamp keeps each copy's name distinct inside the article folder of the
        // cache.
        val file = File(File(cacheDir, "article").apply { mkdirs() }, "video-${System.currentTimeMillis()}.mp4")
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    private fun upload(file: File, type: Int) {
        // The callbacks arrive later: beforeNetwork and afterNetwork bracket the upload, and an
        // error goes to onFailed with files left unchanged.
        ossService.upload(file, "article", 0, object : OSSService.Callback {
            override fun onSubscribe() {
                beforeNetwork()
            }

            override fun onSuccess(entity: OSSEntity) {
                afterNetwork()
                // A file joins the list only once its URL has come back.
                files.add(SelectImgEntity(type = type, imgUrl = entity.url.orEmpty()))
                showFiles()
            }

            override fun onError(error: String) {
                onFailed(error)
            }
        })
    }

    /** The files, then the add tile while more pictures may be added. */
    private fun showFiles() {
        // With 8 pictures the add tile stays (8 < 9); with 9 pictures, or with any video, it goes.
        val more = files.none { it.type == VIDEO } && files.size < MAX_PICTURES
        // A new list is handed over in both cases, so the adapter never holds files itself.
        adapter.setList(if (more) files + SelectImgEntity(isAdd = true) else files.toList())
    }

    private fun submit(status: Int) {
        val name = binding.editTitle.text.toString().trim()
        val content = binding.editContent.text.toString().trim()
        when {
            name.isEmpty() -> return show("请输入文章标题")
            // A draft needs only the title; category and text are checked only for publishing.
            status == PUBLISH && cateId.isEmpty() -> return show("请选择文章分类")
            status == PUBLISH && content.isEmpty() -> return show("请输入文章内容")
        }
        this.status = status
        // The type comes from the files: any video makes it VIDEO, otherwise PICTURE, including
        // when there are no files.
        presenter.publish(
            articleId, mapOf(
                "name" to name,
                "content" to content,
                "cateId" to cateId,
                "type" to if (files.any { it.type == VIDEO }) VIDEO else PICTURE,
                "imgList" to files.map { it.imgUrl },
                "status" to status
            )
        )
    }

    override fun articleInfo(entity: ArticleEntity) {
        binding.editTitle.setText(entity.name)
        binding.editContent.setText(entity.content)
        binding.tvCate.text = entity.cateName
        cateId = entity.cateId.orEmpty()
        // Loaded files replace any picked so far; each takes the article's type, or PICTURE when
        // the article has none.
        files.clear()
        entity.imgList?.forEach { files.add(SelectImgEntity(type = entity.type ?: PICTURE, imgUrl = it)) }
        showFiles()
    }

    override fun publishSuccess() {
        show(if (status == DRAFT) "已存入草稿箱" else "已提交审核")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }

    companion object {
        /**
         * DRAFT and PUBLISH are the status sent; PICTURE and VIDEO are the file type. The value 1
         * appears in both pairs, but they go into separate fields.
         */
        private const val DRAFT = 0
        private const val PUBLISH = 1
        private const val PICTURE = 1
        private const val VIDEO = 2
        private const val MAX_PICTURES = 9
    }
}
