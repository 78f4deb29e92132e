package com.xy51.medical.doctor.mine.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 我的收入: the mine route table names this screen; its content arrives with the issue that brings the screen.
 */
class IncomeActivity : AppCompatActivity()
