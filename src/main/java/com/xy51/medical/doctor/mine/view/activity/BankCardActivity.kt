/*
 * Screen for viewing and editing the user's bank card details. obtainData asks the presenter for
 * the stored card info, and the success callback fills the five fields and keeps the record id.
 * The bar's save button validates the fields and passes a CardInfoEntity to the presenter, and
 * updateSuccess returns RESULT_OK and closes the screen. Each field gets a watcher that only warns
 * when its length limit is reached.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.RegexUtils
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.BankCardContract
import com.xy51.medical.doctor.mine.databinding.ActivityBankCardBinding
import com.xy51.medical.doctor.mine.entity.CardInfoEntity
import com.xy51.medical.doctor.mine.presenter.BankCardPresenter
import com.xy51.medical.doctor.mine.utils.BankCardUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

class BankCardActivity : BaseMVPActivity<BankCardPresenter, ActivityBankCardBinding>(), BankCardContract.View {
    /**
     * Stays null until success loads a record, so a save made before loading sends a null id.
     */
    var id: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.mine_card_info))
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.text = getString(R.string.mine_save)
        tvBarRight.setOnClickListener {
            updateInfo()
        }

    }

    override fun obtainData() {
        loadData()
        // If success runs after these watchers are attached, its setText calls pass through them
        // too, so a loaded value at or above a limit also shows the warning.
        flageEditContent(binding.editBankCard, 40)
        flageEditContent(binding.editBankName, 100)
        flageEditContent(binding.editNewBankName, 100)
        flageEditContent(binding.editMasterBankName, 40)
        flageEditContent(binding.editPersonCard, 40)
    }

    /**
     * 银行卡信息
     */
    private fun loadData() {
        presenter.cardInfo()
    }

    /**
     * 输入字符显示逻辑
     */
    private fun flageEditContent(editText: AppCompatEditText, maxNum: Int) {
        /**
         * 输入字数逻辑
         */
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Elvis binds tighter than >=, so null text counts as length 0. With maxNum 40, a
                // 40-character entry shows the message, and the text is neither cut nor blocked.
                if (s?.length ?: 0 >= maxNum) {
                    show("最多输入${maxNum}个字")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * 修改提交
     */
    private fun updateInfo() {
        // Spaces are removed, so a card number typed as "6222 0200" is checked and sent as
        // "62220200".
        val bankCard = binding.editBankCard.text.toString().trim().replace(" ", "")
        val bankName = binding.editBankName.text.toString().trim()
        val bankNewName = binding.editNewBankName.text.toString().trim()
        val bankMasterName = binding.editMasterBankName.text.toString().trim()
        val personCard = binding.editPersonCard.text.toString().trim()
        // The checks run in order, and the first one that fails shows its message and returns, so
        // each tap shows at most one message. The ID number must pass RegexUtils' exact
        // 18-character ID check.
        when {
            bankCard.isEmpty() -> {
                show("请输入银行卡号")
                return
            }
            BankCardUtil.checkBankCard(bankCard).not() -> {
                show("银行卡号不正确")
                return
            }
            bankName.isEmpty() -> {
                show("请输入银行名称")
                return
            }
            bankNewName.isEmpty() -> {
                show("请输入开户行名称")
                return
            }
            bankMasterName.isEmpty() -> {
                show("请输入卡主名称")
                return
            }
            personCard.isEmpty() -> {
                show("请输入身份证号")
                return
            }
            RegexUtils.isIDCard18Exact(personCard).not() -> {
                show("请输入正确的身份证号")
                return
            }
        }
        val entity = CardInfoEntity(
            bankAddress = bankNewName,
            bankName = bankName,
            cardId = bankCard,
            fullName = bankMasterName,
            id = id,
            idCardNo = personCard
        )
        presenter.updateInfo(entity)
    }

    /**
     * Keeping entity.id here means the next save sends this record's id.
     */
    override fun success(entity: CardInfoEntity) {
        id = entity.id
        binding.editBankCard.setText(entity.cardId)
        binding.editBankName.setText(entity.bankName)
        binding.editNewBankName.setText(entity.bankAddress)
        binding.editMasterBankName.setText(entity.fullName)
        binding.editPersonCard.setText(entity.idCardNo)
    }

    override fun updateSuccess() {
        show("银行卡信息提交成功")
        // RESULT_OK tells the launching screen that the save succeeded.
        setResult(Activity.RESULT_OK)
        finish()
    }


}
