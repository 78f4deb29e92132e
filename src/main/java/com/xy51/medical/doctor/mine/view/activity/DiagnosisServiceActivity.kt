/*
 * Lets the doctor view and change the price and on/off status of each consultation type, with the
 * remote outpatient service offering status only. onResume asks the presenter for the current
 * settings, which arrive through success(); success() caches them in entity and fills the row
 * labels. Tapping a row opens DiagnosisPriceActivity, prefilled from entity. Its result comes back
 * to priceLaunch, which merges the edited fields with the cached ones and sends the whole object
 * to the presenter through setPrice. Until the first success() call, entity is null and every
 * prefilled and merged value falls back to 0 or false.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.DiagnosisServiceContract
import com.xy51.medical.doctor.mine.databinding.ActivityDiagnosisServiceBinding
import com.xy51.medical.doctor.mine.entity.PriceServiceEntity
import com.xy51.medical.doctor.mine.presenter.DiagnosisServicePresenter
import com.draneria.base.utils.f2y
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPActivity

class DiagnosisServiceActivity :
    BaseMVPActivity<DiagnosisServicePresenter, ActivityDiagnosisServiceBinding>(),
    DiagnosisServiceContract.View {


    /**
     * This is registered as a property initializer so the launcher exists before the activity
     * starts, which AndroidX requires for registerForActivityResult.
     */
    private val priceLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK is handled, so a cancelled price screen sends nothing to the
            // presenter.
            when (it.resultCode) {
                RESULT_OK -> {
                    // A missing price becomes "0". Each branch below calls toInt on this value, so
                    // the returned string must hold a plain integer.
                    val price = it.data?.getStringExtra("price") ?: "0"
                    // This is a nullable Boolean and is null when the result carries no Intent.
                    val status = it.data?.getBooleanExtra("status", false)
                    // A missing typeCode reads as 0. No code below equals 0, so such a result is
                    // dropped.
                    when (it.data?.getIntExtra("typeCode", 0)) {
                        // The fast-consultation fields come from the result, and every other field
                        // is copied from the cached entity so the request keeps the other settings
                        // unchanged.
                        speedCode -> {
                            setPrice(
                                PriceServiceEntity(
                                    fastPrice = price.toInt(),
                                    fastStatus = status,
                                    imgPrice = entity?.imgPrice ?: 0,
                                    imgStatus = entity?.imgStatus ?: false,
                                    remoteStatus = entity?.remoteStatus ?: false,
                                    videoPrice = entity?.videoPrice ?: 0,
                                    videoStatus = entity?.videoStatus ?: false,
                                    voicePrice = entity?.voicePrice ?: 0,
                                    voiceStatus = entity?.voiceStatus ?: false
                                )
                            )
                        }

                        // This is the same merge as the speed branch, but the result overrides the
                        // image-text price and status.
                        imgCode -> {
                            setPrice(
                                PriceServiceEntity(
                                    imgPrice = price.toInt(),
                                    imgStatus = status,
                                    fastPrice = entity?.fastPrice ?: 0,
                                    fastStatus = entity?.fastStatus ?: false,
                                    remoteStatus = entity?.remoteStatus ?: false,
                                    videoPrice = entity?.videoPrice ?: 0,
                                    videoStatus = entity?.videoStatus ?: false,
                                    voicePrice = entity?.voicePrice ?: 0,
                                    voiceStatus = entity?.voiceStatus ?: false
                                )
                            )
                        }

                        // This is the same merge, with the result overriding the voice price and
                        // status.
                        audioCode -> {
                            setPrice(
                                PriceServiceEntity(
                                    voicePrice = price.toInt(),
                                    voiceStatus = status,
                                    fastPrice = entity?.fastPrice ?: 0,
                                    fastStatus = entity?.fastStatus ?: false,
                                    imgPrice = entity?.imgPrice ?: 0,
                                    imgStatus = entity?.imgStatus ?: false,
                                    remoteStatus = entity?.remoteStatus ?: false,
                                    videoPrice = entity?.videoPrice ?: 0,
                                    videoStatus = entity?.videoStatus ?: false
                                )
                            )
                        }

                        // This is the same merge, with the result overriding the video price and
                        // status.
                        videoCode -> {
                            setPrice(
                                PriceServiceEntity(
                                    videoPrice = price.toInt(),
                                    videoStatus = status,
                                    fastPrice = entity?.fastPrice ?: 0,
                                    fastStatus = entity?.fastStatus ?: false,
                                    imgPrice = entity?.imgPrice ?: 0,
                                    imgStatus = entity?.imgStatus ?: false,
                                    remoteStatus = entity?.remoteStatus ?: false,
                                    voicePrice = entity?.voicePrice ?: 0,
                                    voiceStatus = entity?.voiceStatus ?: false
                                )
                            )
                        }

                        // Unlike the other branches, only remoteStatus is given here, so none of
                        // the cached prices are copied into this request.
                        remoteCode -> {
                            setPrice(
                                PriceServiceEntity(
                                    remoteStatus = status
                                )
                            )
                        }
                    }
                }
            }
        }

    private val requestCode = 2

    // Type codes passed to DiagnosisPriceActivity and returned as "typeCode"
    val speedCode = 2 shl 1
    /**
     * The codes evaluate to 4 (speed), 8, 16, 32 and 64 (remote), so each one is distinct and none
     * equals the default of 0.
     */
    val imgCode = 2 shl 2
    val audioCode = 2 shl 3
    val videoCode = 2 shl 4
    val remoteCode = 2 shl 5
    /**
     * Holds the last settings delivered to success(). It is read by the click handler to prefill
     * the price screen and by priceLaunch to fill the unchanged fields.
     */
    var entity: PriceServiceEntity? = null


    /**
     * Only sets up routing injection and the title. Data loading happens in onResume, and
     * listeners are attached in obtainData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.mine_diagnosis_title))
    }

    /**
     * Runs each time the screen comes back to the foreground, including after the price screen
     * closes, so the labels are reloaded from the presenter.
     */
    override fun onResume() {
        super.onResume()
        getPrice()
    }

    /**
     * All five rows share one listener, which tells them apart by comparing the clicked view.
     */
    override fun obtainData() {
        binding.llSpeedPrice.setOnClickListener(onClickListener)
        binding.llImgPrice.setOnClickListener(onClickListener)
        binding.llAudioPrice.setOnClickListener(onClickListener)
        binding.llVideoPrice.setOnClickListener(onClickListener)
        binding.llRemoteDiagnosis.setOnClickListener(onClickListener)
    }


    /**
     * Sends the complete merged entity built in priceLaunch. Nothing here updates entity or the
     * labels directly.
     */
    private fun setPrice(entity: PriceServiceEntity) {
        presenter.priceSet(entity)
    }

    /**
     * The loaded settings come back through success(), which refreshes entity and the UI.
     */
    private fun getPrice() {
        presenter.priceGet()
    }


    /**
     * Rows are matched by reference against the binding views. binding is only read when a click
     * happens, after the view is set up.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.llSpeedPrice -> {
                // The price is prefilled by passing the cached value to f2y. When entity is null,
                // f2y receives null, and status defaults to false.
                priceLaunch.launch(intent(DiagnosisPriceActivity::class.java) {
                    putExtras(
                        DiagnosisPriceActivity.getParam(
                            "极速问诊价格设置",
                            typeCode = speedCode,
                            price = entity?.fastPrice.f2y(),
                            status = entity?.fastStatus ?: false
                        )
                    )
                })
            }

            // The image-text row prefills from imgPrice and imgStatus and tags the request with
            // imgCode (8).
            binding.llImgPrice -> {
                priceLaunch.launch(intent(DiagnosisPriceActivity::class.java) {
                    putExtras(
                        DiagnosisPriceActivity.getParam(
                            "图文问诊价格设置",
                            typeCode = imgCode,
                            price = entity?.imgPrice.f2y(),
                            status = entity?.imgStatus ?: false
                        )
                    )
                })
            }

            // The voice row prefills from voicePrice and voiceStatus and tags the request with
            // audioCode (16).
            binding.llAudioPrice -> {
                priceLaunch.launch(intent(DiagnosisPriceActivity::class.java) {
                    putExtras(
                        DiagnosisPriceActivity.getParam(
                            "语言问诊价格设置",
                            typeCode = audioCode,
                            price = entity?.voicePrice.f2y(),
                            status = entity?.voiceStatus ?: false
                        )
                    )
                })
            }

            // The video row prefills from videoPrice and videoStatus and tags the request with
            // videoCode (32).
            binding.llVideoPrice -> {
                priceLaunch.launch(intent(DiagnosisPriceActivity::class.java) {
                    putExtras(
                        DiagnosisPriceActivity.getParam(
                            "视频问诊价格设置",
                            typeCode = videoCode,
                            price = entity?.videoPrice.f2y(),
                            status = entity?.videoStatus ?: false
                        )
                    )
                })
            }

            // The remote row sends configType = 2 and no price, matching priceLaunch's remote
            // branch, which reads only the status.
            binding.llRemoteDiagnosis -> {
                priceLaunch.launch(intent(DiagnosisPriceActivity::class.java) {
                    putExtras(
                        DiagnosisPriceActivity.getParam(
                            "远程门诊设置",
                            configType = 2,
                            typeCode = remoteCode,
                            status = entity?.remoteStatus ?: false
                        )
                    )
                })
            }
        }
    }

    /**
     * Caches the settings first so later clicks and merges use them. Each status is compared with
     * == true, so a null status is treated as off.
     */
    override fun success(entity: PriceServiceEntity) {
        this.entity = entity
        if (entity.fastStatus == true) {
            binding.tvSpeedPrice.text =
                String.format(getString(R.string.mine_amount_num), entity.fastPrice.f2y())
            binding.tvSpeedPrice.visibility = View.VISIBLE
        } else {
            // INVISIBLE hides a disabled service's price but keeps its space in the layout, so the
            // rows stay aligned.
            binding.tvSpeedPrice.visibility = View.INVISIBLE
        }
        if (entity.imgStatus == true) {
            binding.tvImgPrice.text =
                String.format(getString(R.string.mine_amount_num), entity.imgPrice.f2y())
            binding.tvImgPrice.visibility = View.VISIBLE
        } else {
            binding.tvImgPrice.visibility = View.INVISIBLE
        }
        if (entity.voiceStatus == true) {
            binding.tvAudioPrice.text =
                String.format(getString(R.string.mine_amount_num), entity.voicePrice.f2y())
            binding.tvAudioPrice.visibility = View.VISIBLE
        } else {
            binding.tvAudioPrice.visibility = View.INVISIBLE
        }
        if (entity.videoStatus == true) {
            binding.tvVideoPrice.text =
                String.format(getString(R.string.mine_amount_num), entity.videoPrice.f2y())
            binding.tvVideoPrice.visibility = View.VISIBLE
        } else {
            binding.tvVideoPrice.visibility = View.INVISIBLE
        }
        // The remote service has no price, so its label only shows whether it is enabled (已开通) or
        // not (未开通).
        binding.tvRemoteDiagnosis.text = if (entity.remoteStatus == true) "已开通" else "未开通"
    }


}
