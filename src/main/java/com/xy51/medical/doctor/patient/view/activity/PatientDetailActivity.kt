/*
 * Shows one patient's profile and lets the remark and groups be changed on child screens. initView
 * injects patientId and wires the launchers. obtainData and changeSuccess both call
 * presenter.getDetail, whose success keeps the entity, fills the header and redraws the allergy
 * and past-history tag blocks. The remark screen's text goes to changeNode. The group screen's
 * JSON array is reduced to joined ids for updateGroup.
 */
package com.xy51.medical.doctor.patient.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONArray
import com.draneria.base.utils.age
import com.draneria.base.utils.intent
import com.draneria.base.utils.sex
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.contract.PatientDetailContract
import com.xy51.medical.doctor.patient.databinding.ActivityPatientDetailBinding
import com.xy51.medical.doctor.patient.entity.GroupListEntity
import com.xy51.medical.doctor.patient.entity.PatientDetailEntity
import com.xy51.medical.doctor.patient.presenter.PatientDetailPresenter

/**
 * 患者详情 (a row of the patients tab): the patient, the remark and groups (each changed on its own screen and
 * saved here), the allergy and past histories as tags, and the patient's consultation records.
 */
class PatientDetailActivity : BaseMVPActivity<PatientDetailPresenter, ActivityPatientDetailBinding>(),
    PatientDetailContract.View {

    @JvmField
    @Autowired
    var patientId = ""

    /**
     * Null until the first success; taps before then send empty extras through orEmpty.
     */
    private var entity: PatientDetailEntity? = null

    /** The past history shows every tag once llExpand was tapped. */
    private var historyExpanded = false

    private val remarkLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != RESULT_OK) return@registerForActivityResult
        // A result without a content extra returns without calling the presenter.
        presenter.changeNode(patientId, it.data?.getStringExtra("content") ?: return@registerForActivityResult)
    }

    private val groupLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != RESULT_OK) return@registerForActivityResult
        // For example, a returned array of groups with ids a and b sends "a,b".
        val groups = JSONArray.parseArray(it.data?.getStringExtra("json") ?: return@registerForActivityResult, GroupListEntity::class.java)
        presenter.updateGroup(groups.joinToString(",") { group -> group.id }, patientId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.patient_detail_title))
        binding.llRemark.setOnClickListener {
            remarkLaunch.launch(intent(NodeChangeActivity::class.java) { putExtra("content", entity?.remark.orEmpty()) })
        }
        binding.llGroup.setOnClickListener {
            groupLaunch.launch(intent(GroupChangeActivity::class.java) {
                putExtra("patientName", entity?.name.orEmpty())
                putExtra("groupName", entity?.groupName.orEmpty())
                putExtra("selectType", false)
            })
        }
        binding.tvRecord.setOnClickListener {
            ARouter.getInstance().build("/home/homePatientRecordActivity")
                .withString("patientId", patientId).withString("title", entity?.name).navigation()
        }
        binding.includeHistory.llExpand.setOnClickListener {
            // The flag is set before redrawing so showTags lists the surplus tags; before the
            // first load, entity is null and nothing redraws.
            historyExpanded = true
            entity?.let { showHistories(it) }
        }
    }

    override fun obtainData() {
        presenter.getDetail(patientId)
    }

    override fun success(entity: PatientDetailEntity) {
        this.entity = entity
        // A radius of half the view's width draws the avatar as a circle.
        GlideUtil.loadImageCircle(binding.ivAvatar, entity.avatar, binding.ivAvatar.layoutParams.width / 2)
        binding.tvName.text = entity.name
        binding.tvSexAge.text = "${entity.sex.sex()} ${entity.birthday.age()}"
        // A null or empty remark shows the placeholder text instead.
        binding.tvRemark.text = entity.remark?.takeIf { it.isNotEmpty() } ?: getString(R.string.patient_no_remark)
        binding.tvGroup.text = entity.groupName?.takeIf { it.isNotEmpty() } ?: getString(R.string.patient_no_group)
        showHistories(entity)
    }

    private fun showHistories(entity: PatientDetailEntity) {
        binding.includeAllergy.apply {
            // The allergy block always passes false, so its surplus is only ever counted, never
            // listed, and it has no expand row.
            showTags(tvTabooTitle, R.string.patient_allergy, listOf(tvHistory, tvHistory2, tvHistory3, tvHistory4,
                tvHistory5, tvHistory6, tvHistory7, tvHistory8), tvResidue, entity.allergyContent, false)
        }
        binding.includeHistory.apply {
            val more = showTags(tvTabooTitle, R.string.patient_past_history, listOf(tvHistory, tvHistory2, tvHistory3,
                tvHistory4, tvHistory5, tvHistory6, tvHistory7, tvHistory8), tvResidue, entity.historyContent, historyExpanded)
            // The expand row shows only while there are more than eight history tags and it has
            // not been tapped. historyExpanded is never reset, so once tapped it stays hidden.
            llExpand.visibility = if (more && !historyExpanded) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the comma list [content] as tags, one per view of [tags]; [residue] counts the tags beyond them, or
     * lists them when [all]. Returns whether there are more tags than views.
     */
    private fun showTags(title: TextView, name: Int, tags: List<TextView>, residue: TextView, content: String?, all: Boolean): Boolean {
        title.setText(name)
        // Splits on the ASCII comma, the full-width comma and 、, then trims and drops blanks. For
        // example, "a, b,，c、" gives a, b and c.
        val items = content.orEmpty().split(",", "，", "、").map { it.trim() }.filter { it.isNotEmpty() }
        // Views past the last item get null text and are hidden, so stale tags from an earlier
        // draw disappear.
        tags.forEachIndexed { i, tag ->
            tag.text = items.getOrNull(i)
            tag.visibility = if (i < items.size) View.VISIBLE else View.GONE
        }
        val rest = items.drop(tags.size)
        // With 11 items and 8 views, rest holds 3. Collapsed, that shows patient_residue with 3;
        // expanded, it lists the three joined by 、. No items gives patient_none, and exactly 8
        // gives an empty string.
        residue.text = when {
            items.isEmpty() -> getString(R.string.patient_none)
            rest.isEmpty() -> ""
            all -> rest.joinToString("、")
            else -> getString(R.string.patient_residue, rest.size)
        }
        // Visibility follows the text, so an empty residue takes no space.
        residue.visibility = if (residue.text.isEmpty()) View.GONE else View.VISIBLE
        return rest.isNotEmpty()
    }

    override fun changeSuccess() {
        // Reloading makes the remark and group text show the server's state after a change.
        presenter.getDetail(patientId)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        if (!errorMsg.isNullOrEmpty()) show(errorMsg)
    }
}
