/*
 * Shows a follow-up survey and sends the doctor's answers. detail() builds the questions as views
 * whose check listeners write straight into the option objects of the entity kept in survey, so
 * submit() checks and sends that same entity. After a save, addSuccess shows a popup and fetches
 * the detail again, which rebuilds the form; closed() only locks the buttons already shown.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.contract.SurveyContract
import com.xy51.medical.doctor.home.databinding.ActivitySurveyBinding
import com.xy51.medical.doctor.home.entity.QuestionDetailEntity
import com.xy51.medical.doctor.home.presenter.SurveyPresenter
import com.xy51.medical.doctor.home.view.popup.QuestionPopup

/**
 * 随访调研: the survey of the extra id (from a push or a message). An open survey is answered once and then shows the
 * answers as finished; a closed one cannot be answered.
 */
class SurveyActivity : BaseMVPActivity<SurveyPresenter, ActivitySurveyBinding>(), SurveyContract.View {

    private var id = ""
    /**
     * The last detail received; submit() does nothing until one has arrived.
     */
    private var survey: QuestionDetailEntity? = null

    override fun initView(savedInstanceState: Bundle?) {
        id = intent.getStringExtra("id").orEmpty()
        setTitleName("随访调研")
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.setOnClickListener { submit() }
    }

    override fun obtainData() {
        presenter.detail(id)
    }

    /** One title per question ("1. …（单选）") with its options as radio buttons or check boxes. */
    override fun detail(entity: QuestionDetailEntity, finished: Boolean) {
        survey = entity
        binding.tvTitle.text = entity.name
        binding.tvRemark.text = entity.remark
        // Clears the previous form so a reload after submitting does not add the questions a
        // second time.
        binding.llQuestions.removeAllViews()
        entity.questions.orEmpty().forEachIndexed { index, question ->
            val single = question.type == 1
            binding.llQuestions.addView(TextView(this).apply {
                text = "${index + 1}. ${question.title}（${if (single) "单选" else "多选"}）"
                setPadding(0, 32, 0, 8)
            })
            // a radio group keeps one radio button checked; check boxes in it are left alone
            val group = RadioGroup(this)
            question.options.orEmpty().forEach { option ->
                val button: CompoundButton = if (single) RadioButton(this) else CheckBox(this)
                // RadioGroup tracks its checked button by id, so each button gets an id of its
                // own.
                button.id = View.generateViewId()
                button.text = option.content
                button.isChecked = option.isSelect
                button.isEnabled = !finished
                // Each change updates the option itself; no separate copy of the answers is kept.
                button.setOnCheckedChangeListener { _, checked -> option.isSelect = checked }
                group.addView(button)
            }
            binding.llQuestions.addView(group)
        }
        binding.btnSubmit.isEnabled = !finished
        binding.btnSubmit.text = if (finished) "已完成" else "提交"
    }

    override fun closed() {
        // Only the RadioGroup children hold buttons; the title TextViews fail the as? cast and are
        // skipped.
        for (i in 0 until binding.llQuestions.childCount) {
            (binding.llQuestions.getChildAt(i) as? RadioGroup)?.let { g -> for (j in 0 until g.childCount) g.getChildAt(j).isEnabled = false }
        }
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.text = "问卷已结束"
        show("问卷已结束")
    }

    private fun submit() {
        val entity = survey ?: return
        // Finds the first unanswered question: a single-choice one needs exactly one option
        // chosen, a multi-choice one at least one. If two options are chosen in a single-choice
        // question at index 2, open is 2 and the message asks for question 3.
        val open = entity.questions.orEmpty().indexOfFirst { q ->
            q.options.orEmpty().count { it.isSelect }.let { if (q.type == 1) it != 1 else it == 0 }
        }
        if (open >= 0) return show("请完成第${open + 1}题")
        presenter.addQuestion(entity)
    }

    override fun addSuccess() {
        QuestionPopup(this).showPopupWindow()
        presenter.detail(id)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }
}
