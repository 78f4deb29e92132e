package com.xy51.medical.doctor.home.view.dialog

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.xy51.medical.doctor.home.R

/**
 * Sets up the reject-reason dialog; it is shown later with show(). Confirm hands the entered reason to onCommit
 * and closes the dialog (the server refuses an empty reason).
 */
fun MaterialDialog.auditDialog(onCommit: (reason: String) -> Unit): MaterialDialog {
    customView(R.layout.dialog_audit, noVerticalPadding = true)
    cornerRadius(8f)
    val etReason = findViewById<AppCompatEditText>(R.id.etReason)
    findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    findViewById<AppCompatTextView>(R.id.tvConfirm).setOnClickListener {
        onCommit(etReason.text?.toString()?.trim() ?: "")
        dismiss()
    }
    return this
}
