package com.xy51.medical.doctor.mine.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 编辑快捷用语: the mine route table names this screen; its content arrives with the issue that brings the screen.
 */
class EditQuickActivityActivity : AppCompatActivity()
