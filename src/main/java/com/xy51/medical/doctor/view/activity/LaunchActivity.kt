package com.xy51.medical.doctor.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.xy51.medical.doctor.SplashActivity

/**
 * The entry behind [com.xy51.medical.doctor.HomeActivity] (route /app/launchActivity): opens the
 * guide pages and closes itself.
 */
class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }
}
