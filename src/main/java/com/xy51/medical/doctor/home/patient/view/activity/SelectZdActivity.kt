package com.xy51.medical.doctor.home.patient.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Opened by the prescribing screen to pick diagnoses; its content arrives with the issue that brings the screen.
 */
class SelectZdActivity : AppCompatActivity()
