package com.xy51.medical.doctor.home.patient.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Named by the home route table; its content arrives with the issue that brings the screen.
 */
class WaitForActivity : AppCompatActivity()
