package com.xy51.medical.doctor.mine.view.activity

import androidx.appcompat.app.AppCompatActivity

// Screens of the mine route table whose first-commit files (same names, in this folder) are still on
// tools/excluded.txt. Each empty class here stands only until its own file comes off the list; that change deletes
// the class from this file.

/** 快捷用语 (QuickActivity.kt). */
class QuickActivity : AppCompatActivity()

