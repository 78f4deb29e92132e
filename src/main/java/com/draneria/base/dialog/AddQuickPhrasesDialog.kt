/*
 * Bottom-anchored, full-width dialog for writing a new quick phrase or editing an existing one
 * inside a group. Every outcome is passed back through its three callbacks. setContent fills the
 * group label, title and text field from the constructor values and records the starting text in
 * oldContent, so that back reports through cbClose only when there are unsaved edits. Tapping the
 * group label hands the current group to cbSelectGroup, and setGroup later updates both the stored
 * ids and the visible label.
 */
package com.draneria.base.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.draneria.base.R
import com.draneria.utils.show

class AddQuickPhrasesDialog(
    var groupName: String = "",
    var groupID: String = "",
    var id: String = "",
    var content: String = "",
    var cbSelectGroup: (String,String) -> Unit = { _, _ -> },
    var cbSave: (String,String,String) -> Unit = { _, _, _ -> },
    var cbClose: (String) -> Unit = {}
) : BaseXJDialog(Gravity.BOTTOM,1f) {

    // Kept so that setGroup can refresh the label after the view exists. It is null before
    // setContent runs, so an earlier setGroup only changes the fields.
    private var tvGroupName: TextView? = null

    // Snapshot of content taken in setContent; back compares the edited text against it to decide
    // whether anything changed.
    private var oldContent: String = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_add_quick_phrases
    }

    override fun setContent(view: View) {
        tvGroupName = view.findViewById(R.id.tvGroupName)
        tvGroupName?.text = groupName
        // Empty content and empty id together mean a new phrase and select the first title; any
        // other combination selects the edit title.
        if (content.isEmpty() && id.isEmpty()) {
            view.findViewById<TextView>(R.id.tv_title).text = "添加快捷用语"
        } else {
            view.findViewById<TextView>(R.id.tv_title).text = "编辑快捷用语"
        }
        oldContent = content
        view.findViewById<TextView>(R.id.etContent).text = content
        view.findViewById<View>(R.id.iv_back).setOnClickListener {
            // Empty or unchanged text closes the dialog silently. Otherwise the dialog stays open
            // and cbClose receives the current text, leaving the decision to the caller.
            if (view.findViewById<TextView>(R.id.etContent).text.isEmpty() || view.findViewById<TextView>(
                    R.id.etContent
                ).text.toString() == oldContent
            ) {
                dismiss()
            } else {
                cbClose(view.findViewById<TextView>(R.id.etContent).text.toString())
            }
        }
        view.findViewById<View>(R.id.tvSave).setOnClickListener {
            // Empty text shows a toast and keeps the dialog open without calling cbSave.
            if (view.findViewById<TextView>(R.id.etContent).text.isEmpty()) {
                "请输入内容".show()
                return@setOnClickListener
            }
            dismiss()
            cbSave(groupID,id,view.findViewById<TextView>(R.id.etContent).text.toString())
        }
        view.findViewById<TextView>(R.id.tvGroupName).setOnClickListener {
            cbSelectGroup(groupName,groupID)
        }
    }

    fun setGroup(groupName: String,groupID: String){
        this.groupName = groupName
        this.groupID = groupID
        tvGroupName?.text = groupName
    }

    override fun setDialogAttrs() {
        super.setDialogAttrs()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_top_left_right_radius)
    }
}
