package com.xy51.medical.doctor.home.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Opened by the prescribing screen to edit one drug's dose; its content arrives with the issue that brings the screen.
 */
class EditDoseActivity : AppCompatActivity()
