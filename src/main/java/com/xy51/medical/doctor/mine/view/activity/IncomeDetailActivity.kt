package com.xy51.medical.doctor.mine.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 收入明细: the mine route table names this screen; its content arrives with the issue that brings the screen.
 */
class IncomeDetailActivity : AppCompatActivity()
