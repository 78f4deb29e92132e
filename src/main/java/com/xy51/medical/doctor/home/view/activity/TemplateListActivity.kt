package com.xy51.medical.doctor.home.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 处方模板: the doctor's page opens this screen by class; its content arrives with the issue that brings the screen.
 */
class TemplateListActivity : AppCompatActivity()
