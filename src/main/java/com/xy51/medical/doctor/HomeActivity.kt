/*
 * Activity with no screen of its own that only hands control to the launch activity.
 */
package com.xy51.medical.doctor

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.xy51.medical.doctor.view.activity.LaunchActivity

/**
 * Forwards straight to [LaunchActivity] and closes itself.
 */
class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mIntent = Intent(
            this@HomeActivity,
            LaunchActivity::class.java
        )
        startActivity(mIntent)
        // Finishing right after starting the next activity removes this screen from the back
        // stack, so Back never returns to it.
        finish()
    }
}
