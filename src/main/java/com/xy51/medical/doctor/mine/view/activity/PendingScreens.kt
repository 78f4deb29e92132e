package com.xy51.medical.doctor.mine.view.activity

import androidx.appcompat.app.AppCompatActivity

// Screens of the mine route table whose first-commit files (same names, in this folder) are still on
// tools/excluded.txt. Each empty class here stands only until its own file comes off the list; that change deletes
// the class from this file.

/** 修改认证资料 (AuthChangeActivity.kt). */
class AuthChangeActivity : AppCompatActivity()

/** 认证完成 (AuthDownloadTwoActivity.kt). */
class AuthDownloadTwoActivity : AppCompatActivity()

/** 银行卡 (BankCardActivity.kt). */
class BankCardActivity : AppCompatActivity()

/** 问诊服务 (DiagnosisServiceActivity.kt). */
class DiagnosisServiceActivity : AppCompatActivity()

/** 订单详情 (IncomeOrderActivity.kt). */
class IncomeOrderActivity : AppCompatActivity()

/** 排班 (SchedulingActivity.kt). */
class SchedulingActivity : AppCompatActivity()

/** 排班记录 (SchedulingHistoryActivity.kt). */
class SchedulingHistoryActivity : AppCompatActivity()
