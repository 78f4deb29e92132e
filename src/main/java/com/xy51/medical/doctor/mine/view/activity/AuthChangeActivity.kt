/*
 * Lets a doctor review and resubmit their authentication images: an avatar plus four certificate
 * groups, each shown in its own grid. Two maps keyed by the bit codes carry the state: localPath
 * holds the images currently shown or picked, and imgPath holds stored entries whose keys are sent
 * to the server. obtainData wires the grids and asks the presenter for saved info. success then
 * fills both maps through loadView. Tapping tvNext runs updateAuth, which checks every group is
 * filled, uploads what is still local through updateFiles, and calls auth() once all four groups
 * have reported back.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.AuthChangeContract
import com.xy51.medical.doctor.mine.databinding.ActivityAuthChangeBinding
import com.xy51.medical.doctor.mine.entity.AuthImgEntity
import com.xy51.medical.doctor.mine.model.ParamAuth
import com.xy51.medical.doctor.mine.presenter.AuthChangePresenter
import com.xy51.medical.doctor.mine.view.adapter.SelectImgAdapter
import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import com.draneria.base.activity.WebActivity
import com.draneria.base.utils.dp2px
import com.draneria.base.utils.intent
import com.draneria.base.utils.pathToFile
import com.draneria.base.utils.takePhoto
import com.draneria.common_ui.PictureActivity
import com.draneria.common_ui.model.PictureEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils
import com.draneria.utils.ToastUtil
import com.draneria.utils.show
import java.io.File

/*修改认证信息*/
class AuthChangeActivity :
    BaseMVPActivity<AuthChangePresenter, ActivityAuthChangeBinding>(),
    AuthChangeContract.View {

    /**
     * Filled by the ARouter injector in initView; while null, every ossService?.upload call is
     * skipped, so no callback runs and imgPath is not updated.
     */
    @JvmField
    var ossService: OSSService? = null

    /**
     * Read from the "type" intent extra during injection; 2 switches the title and makes
     * updateSuccess return RESULT_OK to the caller instead of routing to the main screen.
     */
    @JvmField
    var type: Int = 0

    private val imgCode = 1 shl 0
    /**
     * The codes are distinct powers of two (headCode = 2, practiceCode = 4, internetCode = 32) and
     * are used only as keys of localPath and imgPath, never combined.
     */
    private val headCode = 1 shl 1

    //执业证图片
    private val practiceCode = 1 shl 2

    //学历证书
    private val schoolingCode = 1 shl 3

    //学位证书
    private val degreeCode = 1 shl 4

    //互联网证书
    private val internetCode = 1 shl 5

    //上传照片
    private val imgPath = mutableMapOf<Int, List<OSSEntity>>()

    /**
     * Lists here are handed to the picker as mPath and replaced wholesale by its result;
     * updateAuth validates against this map, not against imgPath.
     */
    private val localPath = mutableMapOf<Int, MutableList<LocalMedia>>()

    /**
     * loadRv appends the add tile only while a grid has fewer than this many images, and the same
     * limit is passed to the picker.
     */
    private val maxSelectImg = 99

    /**
     * Each lazy adapter is first created when obtainData binds and fills it.
     */
    private val practiceAdapter by lazy {
        SelectImgAdapter()
    }

    private val schoolingAdapter by lazy {
        SelectImgAdapter()
    }

    private val degreeAdapter by lazy {
        SelectImgAdapter()
    }

    private val internetAdapter by lazy {
        SelectImgAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection must come first, because the title below and updateSuccess both read type, and
        // the upload paths need ossService.
        ARouter.getInstance().inject(this)
        setTitleName(if (type == 2) "修改认证信息" else getString(R.string.mine_auth_change))
    }

    override fun obtainData() {
        initClick()
        initAdapter()
        // At this point localPath is empty, so each grid starts with just the add tile until
        // loadView redraws it.
        loadRv(practiceAdapter, practiceCode)
        loadRv(schoolingAdapter, schoolingCode)
        loadRv(degreeAdapter, degreeCode)
        loadRv(internetAdapter, internetCode)
        loadData()
    }

    private fun loadData() {
        // The presenter answers through success(entity), which hands the result to loadView.
        presenter.authInfo()
    }

    private fun initAdapter() {
        takeLocalPhoto(practiceAdapter, binding.rvPractice, internetCode)
        takeLocalPhoto(schoolingAdapter, binding.rvSchooling,schoolingCode)
        takeLocalPhoto(degreeAdapter, binding.rvDegree,degreeCode)
        takeLocalPhoto(internetAdapter, binding.rvInternet,practiceCode)
    }

    /**
     * The imgCode parameter shadows the field of the same name and picks the localPath entry this
     * grid edits.
     */
    private fun takeLocalPhoto(adapter: SelectImgAdapter, recyclerView: RecyclerView,imgCode:Int) {
        adapter.addChildClickViewIds(R.id.ivbClose)
        recyclerView.adapter = adapter
        // The close button removes the same position from localPath and from the adapter; this
        // keeps them aligned because loadRv lists images in localPath order with the add tile
        // last.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivbClose -> {
                    localPath[imgCode]?.removeAt(position)
                    adapter.removeAt(position)
                    // If the grid ends up with no items at all, an add tile is put back so the
                    // grid can still be tapped.
                    if (adapter.data.size==0) {
                        adapter.addData(AuthImgEntity(isSelect = true))
                    }
                }
            }
        }
        adapter.setOnItemClickListener { a, view, position ->
            val item = a.getItem(position) as AuthImgEntity
            // isSelect marks the add tile; any other item is a picture and opens the viewer at its
            // own index.
            if (item.isSelect) {
                takePhoto(
                    context = this@AuthChangeActivity,
                    maxCount = 1,
                    onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>?) {
                            // An empty or null result leaves the previous selection unchanged;
                            // otherwise it replaces the whole list for this code and the grid is
                            // rebuilt.
                            if (result.isNullOrEmpty()) return
                            localPath[imgCode] = result
                            loadRv(adapter, imgCode)
                        }

                        override fun onCancel() {
                        }
                    },
                    mPath = localPath[imgCode],
                    maxSelect = maxSelectImg
                )
            } else {
                // 跳转到放大显示
                localPath[imgCode]?.let { picture(it, position) }
            }
        }
    }

    /**
     * realPath is preferred when present, with path as the fallback; position picks the image the
     * viewer opens on.
     */
    private fun picture(result: List<LocalMedia>, position: Int = 0) {
        val list = mutableListOf<PictureEntity>()
        for (i in result) {
            list.add(PictureEntity(url = if (i.realPath.isNullOrEmpty()) i.path else i.realPath))
        }
        startActivity(intent<PictureActivity> {
            putExtras(
                PictureActivity.getParams(
                    list,
                    position
                )
            )
        })
    }

    /**
     * For example, two stored images yield three items (two pictures and the add tile); with 99
     * images the add tile is left out.
     */
    private fun loadRv(adapter: SelectImgAdapter, imgCode:Int) {
        val items = mutableListOf<AuthImgEntity>()
        localPath[imgCode]?.let { imgs ->
            for (i in imgs) {
                items.add(AuthImgEntity(path = i.path))
            }
        }
        if (items.size < maxSelectImg) {
            items.add(AuthImgEntity(isSelect = true))
        }
        adapter.setList(items)
    }

    /**
     * All six views share one listener, which tells them apart by comparing view identity.
     */
    private fun initClick() {
        binding.ivHead.setOnClickListener(onClickListener)
        binding.tvPracticeSample.setOnClickListener(onClickListener)
        binding.tvSchoolingSample.setOnClickListener(onClickListener)
        binding.tvDegreeSample.setOnClickListener(onClickListener)
        binding.tvInternetSample.setOnClickListener(onClickListener)
        binding.tvNext.setOnClickListener(onClickListener)
    }

    /**
     * binding is read only inside the lambda, when a click arrives, so creating the listener at
     * construction time is fine.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.ivHead -> clickHead()
            binding.tvPracticeSample -> startActivity(
                intent<WebActivity> {
                    putExtras(
                        WebActivity.params(
                            "https://www.baidu.com"
                        )
                    )
                }
            )
            binding.tvSchoolingSample -> startActivity(
                intent<WebActivity> {
                    putExtras(
                        WebActivity.params(
                            "https://www.baidu.com"
                        )
                    )
                }
            )
            binding.tvDegreeSample -> startActivity(
                intent<WebActivity> {
                    putExtras(
                        WebActivity.params(
                            "https://www.baidu.com"
                        )
                    )
                }
            )
            binding.tvInternetSample -> startActivity(
                intent<WebActivity> {
                    putExtras(
                        WebActivity.params(
                            "https://www.baidu.com"
                        )
                    )
                }
            )
            binding.tvNext -> updateAuth()
        }
    }

    private fun clickHead() {
        // Picks a single image with free-style cropping; the cropped file (cutPath) is what gets
        // uploaded and previewed.
        takePhoto(
            context = this@AuthChangeActivity,
            maxCount = 1,
            onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    // localPath is set at once for validation and preview. imgPath[headCode]
                    // changes only when this upload succeeds; a failed upload clears both.
                    localPath[headCode] = result
                    ossService?.upload(
                        File(result[0].cutPath),
                        "avatar",
                        0,
                        object : OSSService.Callback {
                            override fun onSubscribe() {
                                super.onSubscribe()
                                // Shows the loading state for the avatar upload; onError and
                                // onSuccess both clear it.
                                beforeNetwork()
                            }

                            override fun onError(error: String) {
                                localPath.remove(headCode)
                                imgPath.remove(headCode)
                                afterNetwork()
                                ToastUtil.showShort(error)
                            }

                            override fun onSuccess(entity: OSSEntity) {
                                imgPath[headCode] = mutableListOf(entity)
                                afterNetwork()
                            }
                        }
                    )
                    // The circular preview is drawn right after the upload starts and does not
                    // wait for its result; a failed upload resets the maps but leaves this preview
                    // in place.
                    GlideUtil.loadImageCircle(
                        binding.ivHead,
                        result[0].cutPath?:"",
                        ScreenUtils.dp2px(8f), null
                    )
                }

                override fun onCancel() {
                }
            },
            mPath = null,
            maxSelect = 1,
            freeStyleCropEnabled = true
        )
    }

    //修改
    private fun updateAuth() {
        // 检验信息
        if (localPath[headCode].isNullOrEmpty()) {
            // The checks run in a fixed order and each one returns, so a tap shows at most one
            // missing-item toast.
            ToastUtil.showShort("请上传头像")
            return
        }
        if (localPath[internetCode].isNullOrEmpty()) {
            ToastUtil.showShort("请上传执业证书")
            return
        }
        if (localPath[schoolingCode].isNullOrEmpty()) {
            ToastUtil.showShort("请上传学历证书")
            return
        }
        if (localPath[degreeCode].isNullOrEmpty()) {
            ToastUtil.showShort("请上传学位证书")
            return
        }
        if (localPath[practiceCode].isNullOrEmpty()) {
            ToastUtil.showShort("请上传医师执业证书")
            return
        }

        //上传图片数量，用于确定条件
        var updateNumber = 0;
        // This loading state is cleared either by the callback that completes the count or by
        // updateFiles' onError.
        beforeNetwork("文件上传中")
        // All four groups passed the checks above, so num always ends at 4 here; auth() runs only
        // when the fourth onSuccessMore raises updateNumber to 4.
        var num = 0;
        if (!localPath[internetCode].isNullOrEmpty()) {
            num++;
        }
        if (!localPath[schoolingCode].isNullOrEmpty()) {
            num++;
        }
        if (!localPath[degreeCode].isNullOrEmpty()) {
            num++;

        }
        if (!localPath[practiceCode].isNullOrEmpty()) {
            num++;
        }
        localPath[internetCode]
            ?.let {
                // The groups upload independently and may finish in any order; each one writes its
                // own imgPath key before bumping the counter, so all keys are set by the time the
                // count matches.
                updateFiles(it, "auth", object : Callback {
                    override fun onSuccessMore(list: List<OSSEntity>) {
                        super.onSuccessMore(list)
                        imgPath[internetCode] = list
                        updateNumber++
                        if (updateNumber == num) {
                            afterNetwork()
                            auth()
                        }
                    }
                })
            }
        localPath[schoolingCode]?.let {
            updateFiles(it, "auth", object : Callback {
                override fun onSuccessMore(list: List<OSSEntity>) {
                    imgPath[schoolingCode] = list
                    updateNumber++
                    if (updateNumber == num) {
                        afterNetwork()
                        auth()
                    }
                }
            })
        }
        localPath[degreeCode]?.let {
            updateFiles(it, "auth", object : Callback {
                override fun onSuccessMore(list: List<OSSEntity>) {
                    imgPath[degreeCode] = list

                    updateNumber++
                    if (updateNumber == num) {
                        afterNetwork()
                        auth()
                    }
                }
            })
        }
        localPath[practiceCode]?.let {
            updateFiles(it, "auth", object : Callback {
                override fun onSuccessMore(list: List<OSSEntity>) {
                    imgPath[practiceCode] = list
                    updateNumber++
                    if (updateNumber == num) {
                        afterNetwork()
                        auth()
                    }
                }
            })
        }
    }

    // OSSURL 需要拼接
    private fun auth() {
        // Each group's keys are joined with commas, so keys "a" and "b" give "a,b" and a null key
        // becomes an empty string. A group with no imgPath entry sends null, and the avatar comes
        // only from a successful avatar upload or from loadView.
        val auth = ParamAuth(
            academicUrl = imgPath[degreeCode]?.joinToString(",") { it.key ?: "" },
            avatar = imgPath[headCode]?.joinToString(",") { it.key ?: "" },
            educationUrl = imgPath[schoolingCode]?.joinToString(",") { it.key ?: "" },
            practiceUrl = imgPath[practiceCode]?.joinToString(",") { it.key ?: "" },
            qualificationsUrl = imgPath[internetCode]?.joinToString(",") { it.key ?: "" })
        // When the server accepts the request, the presenter calls updateSuccess.
        presenter.updateAuth(auth)
    }

    /**
     * The empty default body lets each caller override only onSuccessMore.
     */
    interface Callback {
        fun onSuccessMore(list: List<OSSEntity>) {

        }

    }

    override fun success(entity: ParamAuth) {
        loadView(entity)
    }

    /**
     * Both branches end by finishing this screen; only type 2 returns a result to the caller.
     */
    override fun updateSuccess() {
        show("认证已提交")
        if (type == 2) {
            setResult(Activity.RESULT_OK)
        } else {
            ARouter.getInstance().build("/app/mainActivity").navigation(this)
        }
        finish()
    }




    /**
     * Each non-empty server field is stored whole as one entry whose key and url are both the full
     * comma string. If that group is never replaced, auth() sends the string back unchanged. For
     * example, "u1,u2" becomes one imgPath entry with key "u1,u2".
     */
    private fun loadView(auth: ParamAuth) {
        if (!auth.avatar.isNullOrEmpty()) {
            imgPath[headCode] = mutableListOf(
                OSSEntity(
                    key = auth.avatar,
                    url = auth.avatar
                )
            )
        }


        if (!auth.qualificationsUrl.isNullOrEmpty()) {
            imgPath[internetCode] = mutableListOf(
                OSSEntity(
                    key = auth.qualificationsUrl,
                    url = auth.qualificationsUrl
                )
            )
        }
        if (!auth.educationUrl.isNullOrEmpty()) {
            imgPath[schoolingCode] = mutableListOf(
                OSSEntity(
                    key = auth.educationUrl,
                    url = auth.educationUrl
                )
            )
        }
        if (!auth.academicUrl.isNullOrEmpty()) {
            imgPath[degreeCode] = mutableListOf(
                OSSEntity(
                    key = auth.academicUrl,
                    url = auth.academicUrl
                )
            )
        }
        if (!auth.practiceUrl.isNullOrEmpty()) {
            imgPath[practiceCode] = mutableListOf(
                OSSEntity(
                    key = auth.practiceUrl,
                    url = auth.practiceUrl
                )
            )
        }
        // localPath gets one item per comma-separated URL, so "u1,u2" shows as two pictures, and
        // updateFiles later treats them as already stored because they contain "http".
        if (!auth.avatar.isNullOrEmpty()) {
            localPath[headCode] = initLocalList(auth.avatar ?: "")
        }
        if (!auth.qualificationsUrl.isNullOrEmpty()) {
            localPath[internetCode] = initLocalList(auth.qualificationsUrl ?: "")
        }

        if (!auth.educationUrl.isNullOrEmpty()) {
            localPath[schoolingCode] = initLocalList(auth.educationUrl ?: "")
        }
        if (!auth.academicUrl.isNullOrEmpty()) {
            localPath[degreeCode] = initLocalList(auth.academicUrl ?: "")
        }
        if (!auth.practiceUrl.isNullOrEmpty()) {

            localPath[practiceCode] = initLocalList(auth.practiceUrl ?: "")
        }


        // Only groups that came back with data are redrawn; the others keep the add tile set up in
        // obtainData.
        if (!auth.qualificationsUrl.isNullOrEmpty()) {
            loadRv(practiceAdapter,internetCode)
        }
        if (!auth.educationUrl.isNullOrEmpty()) {
            loadRv(schoolingAdapter,schoolingCode)
        }
        if (!auth.academicUrl.isNullOrEmpty()) {
            loadRv(degreeAdapter,degreeCode)
        }
        if (!auth.practiceUrl.isNullOrEmpty()) {
            loadRv(internetAdapter,practiceCode)
        }
        if (!auth.avatar.isNullOrEmpty()) {
            // Drawn with an 8 dp corner radius, the same size clickHead uses for its preview.
            GlideUtil.loadImageCircle(
                binding.ivHead,
                auth.avatar?:"",
                8f.dp2px(), null
            )
        }
    }

    /**
     * 持久化照片
     */
    private fun updateFiles(mediaList: List<LocalMedia>, dir: String, callback: Callback) {
        // Splits the media into paths containing "http", which are reused as stored entries with
        // key and url equal to the path, and the rest, which are turned into files and sent in a
        // single upload.
        val files = mutableListOf<File>()
        val ossList = mutableListOf<OSSEntity>()
        val toUpload = mutableListOf<LocalMedia>()
        mediaList.forEach {
            if (it.path.indexOf("http") != -1) {

                ossList.add(
                    OSSEntity().apply {
                        key = it.path
                        url = it.path
                    }
                )
            } else {
                toUpload.add(it)
            }
        }

        toUpload.forEach {
            files.add(it.pathToFile())
        }
        // With nothing local to send, the callback runs at once with the reused entries. So if all
        // four groups are unchanged server images, the count reaches 4 and auth() runs before
        // updateAuth even returns.
        if (files.size > 0) {
            ossService?.upload(
                files, dir, 0, object : OSSService.Callback {
                    override fun onSubscribe() {
                        super.onSubscribe()
                    }

                    // The loading state is cleared and the error shown here. The callback is never
                    // invoked, so updateNumber stays below num and auth() is not reached for this
                    // attempt.
                    override fun onError(error: String) {
                        afterNetwork()
                        ToastUtil.showShort(error)
                    }

                    // The newly uploaded entries come first and the reused ones are appended after
                    // them. For example, [local a, stored b] reports [uploaded a, b], so the
                    // joined string lists new keys before old ones.
                    override fun onSuccessMore(list: MutableList<OSSEntity>) {
                        super.onSuccessMore(list)
                        if (ossList.size > 0) {
                            list.addAll(ossList)
                        }
                        callback.onSuccessMore(list)
                    }

                    override fun onSuccess(entity: OSSEntity) {
                    }
                }
            )
        } else {
            callback.onSuccessMore(ossList)
        }
    }

    /**
     * 加载持久话路径
     */
    private fun initLocalList(urls: String): MutableList<LocalMedia> {
        // Each comma-separated part becomes a LocalMedia with only path set; "a,b" gives two
        // items.
        val urlList = urls.split(",")
        val items = mutableListOf<LocalMedia>()
        if (urlList.isNotEmpty()) {
            for (i in urlList) {
                items.add(LocalMedia().apply {
                    path = i
                })
            }
        } else {
            items.add(LocalMedia().apply {
                path = urls
            })
        }
        return items
    }

    private fun deleteImg(urls: String, path: String): String {
        val urlList = urls.split(",")
        val items = mutableListOf<String>()
        if (urlList.isNotEmpty()) {
            for (i in urlList) {
                if (i != path) {
                    items.add(i)
                }
            }
        } else {
            if (urls != path) {
                items.add(urls)
            }
        }
        return items.joinToString {
            it
        }
    }

}
