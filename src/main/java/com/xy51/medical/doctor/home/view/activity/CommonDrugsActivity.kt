package com.xy51.medical.doctor.home.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 常开药品: the doctor's page opens this screen by class; its content arrives with the issue that brings the screen.
 */
class CommonDrugsActivity : AppCompatActivity()
