/*
 * Turns a notification-click broadcast into a start of PushActivity, copying the id, url and
 * message id extras under the same keys.
 */
package com.xy51.medical.doctor.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.xy51.medical.doctor.PushActivity

class NotificationClickReceiver : BroadcastReceiver() {
    companion object {
        val MY_ACTION = "DOWN_AOTIFICATION"
        const val KEY_ID = "iden"
        const val KEY_URL = "url"
        const val KEY_MESSAGE_ID = "message_id"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val id = intent?.getStringExtra(KEY_ID)
        val url = intent?.getStringExtra(KEY_URL)
        val messageId = intent?.getStringExtra(KEY_MESSAGE_ID)
        val toPushIntent = Intent(context, PushActivity::class.java)
        // NEW_TASK is required to start an activity from a receiver's non-Activity context.
        // CLEAR_TOP clears activities above an existing PushActivity.
        toPushIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        toPushIntent.putExtra(KEY_ID, id)
        toPushIntent.putExtra(KEY_URL, url)
        toPushIntent.putExtra(KEY_MESSAGE_ID, messageId)
        context?.startActivity(toPushIntent)
    }
}
