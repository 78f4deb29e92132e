/*
 * Shows the quick phrases of one group as a list the user can reorder by dragging, delete after a
 * confirmation, or edit in a dialog. Loading starts in initView through the presenter. A
 * successful edit, delete or sort calls loadData again, and the fresh list comes back in
 * listSuccess. When a drag is released, the ids of all rows are sent to the presenter in their
 * current adapter order. Editing shares the dialog field with the group-picker result callback, so
 * a picked group reaches the dialog shown last.
 */
package com.xy51.medical.doctor.mine.view.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.QuickListContract
import com.xy51.medical.doctor.mine.databinding.FragmentQuickEditListBinding
import com.xy51.medical.doctor.mine.entity.QuickListEntity
import com.xy51.medical.doctor.mine.presenter.QuickListEditPresenter
import com.xy51.medical.doctor.mine.view.activity.QuickSelectGroupActivity
import com.xy51.medical.doctor.mine.view.adapter.QuickEditAdapter
import com.draneria.base.dialog.AddQuickPhrasesDialog
import com.draneria.base.utils.getEmptyView
import com.draneria.mvp.BaseMVPListFragment
import com.draneria.utils.show

class QuickListEditFragment() :
    BaseMVPListFragment<QuickListEditPresenter, FragmentQuickEditListBinding>(), QuickListContract.View {
    /**
     * Storing the id in arguments lets it survive recreation, because Android rebuilds fragments
     * with the no-argument constructor.
     */
    constructor(id: String) : this() { arguments = Bundle().apply { putString("id", id) } }
    /**
     * Throws if the fragment was created without arguments or without an "id" entry.
     */
    private val id get() = requireArguments().getString("id")!!
    private val adapter: QuickEditAdapter by lazy {
        QuickEditAdapter()
    }
    /**
     * Kept as a field so the group-picker result and the discard confirmation can reach the dialog
     * currently open.
     */
    var dialog: AddQuickPhrasesDialog? = null

    override fun obtainData() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
        loadData()
    }

    private fun initAdapter() {
        // Load-more is off because every request returns the whole list, and onLoadMore is empty.
        rootRefresh.setEnableLoadMore(false)
        adapter.setEmptyView(getEmptyView(activity, recyclerView))
        // Only taps on these two ids reach the child click listener set below.
        adapter.addChildClickViewIds(R.id.itemIvDelete, R.id.itemIvEdit)
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            val localList = mutableListOf<QuickListEntity>()
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                localList.clear()
                adapter.data.forEach { localList.add(it) }
                viewHolder as BaseViewHolder
                val fromColor = Color.WHITE
                val toColor: Int = ContextCompat.getColor(activity, R.color.color_F7F7F7)
                // ValueAnimator.ofArgb needs API 21; on older devices the row is not highlighted,
                // but dragging still works.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Fades the dragged row from white to the light gray colour over 300 ms to
                    // mark it.
                    val animator = ValueAnimator.ofArgb(fromColor, toColor)
                    animator.addUpdateListener { animation -> viewHolder.itemView.setBackgroundColor(animation.animatedValue as Int) }
                    animator.duration = 300
                    animator.start()
                }
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                viewHolder as BaseViewHolder

                // Runs the start animation in reverse to return the row to white.
                val fromColor: Int = ContextCompat.getColor(activity, R.color.color_F7F7F7)
                val toColor: Int = Color.WHITE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val animator = ValueAnimator.ofArgb(fromColor, toColor)
                    animator.addUpdateListener { animation -> viewHolder.itemView.setBackgroundColor(animation.animatedValue as Int) }
                    animator.duration = 300
                    animator.start()
                }
                // Send the new order of phrase ids to the server
                presenter.sortPhrase(mutableListOf<String>().apply {
                    // Reads adapter.data in its order at drop time. A null id becomes an empty
                    // string, so the list keeps one entry per row.
                    adapter.data.forEach {
                        add(it.id ?: "")
                    }
                })
            }
        })
        adapter.draggableModule.itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.DOWN)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            when (view.id) {
                R.id.itemIvDelete -> {
                    // The item is looked up only when the user confirms, using the position
                    // captured at the tap.
                    MaterialDialog(activity).show {
                        title(text = "删除")
                        message(text = "删除后不可恢复，确认删除该快捷用语？")
                        positiveButton(text = "确认") {
                            val data = baseAdapter.getItem(position) as QuickListEntity
                            // The list is refreshed later in deleteSuccess, not removed locally
                            // here.
                            deleteQuick(data.id ?: "")
                            it.dismiss()
                        }
                        negativeButton(text = "取消") {
                            it.dismiss()
                        }
                    }
                }
                R.id.itemIvEdit -> {
                    val data = baseAdapter.getItem(position) as QuickListEntity
                    // Null fields are passed as empty strings because the dialog takes non-null
                    // values.
                    showEditDialog(data.id ?: "", data.content ?: "", data.cid ?: "", data.cidName ?: "")
                }
            }
        }
    }

    /**
     * The dialog gets three callbacks: open the group picker, save the edit, and confirm
     * discarding unsaved changes.
     */
    fun showEditDialog(id: String, content: String, cid: String, cidName: String) {
        dialog = AddQuickPhrasesDialog(cidName, cid, id, content, { groupName, groupID ->
            groupSelectLaunch.launch(Intent(activity, QuickSelectGroupActivity::class.java).apply {
                putExtra("groupName", groupName)
                putExtra("groupID", groupID)
            })
        }, { cid, id, content ->
            editQuick(cid, id, content)
        }, {
            MaterialDialog(activity).show {
                title(text = "温馨提示")
                message(text = "当前编辑的内容未保存，确定退出？")
                positiveButton(text = "确认") {
                    // The edit dialog closes only after the user confirms the discard, and it is
                    // reached through the field.
                    dialog?.dismiss()
                    it.dismiss()
                }
                negativeButton(text = "取消") {
                    it.dismiss()
                }
                // Stops a stray tap outside the prompt from dismissing it without a choice.
                cancelOnTouchOutside(false)
            }
        })
        dialog!!.show(childFragmentManager, "AddQuickPhrasesDialog")
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires.
     */
    private val groupSelectLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Results other than RESULT_OK are ignored. If either extra is missing, the
                // callback returns without changing the group.
                dialog?.setGroup(
                    activityResult.data?.getStringExtra("groupName") ?: return@registerForActivityResult,
                    activityResult.data?.getStringExtra("groupID") ?: return@registerForActivityResult
                )
            }
        }

    private fun editQuick(cid: String, id: String, content: String) {
        // Only the group id, the phrase id and the content are sent. The list reloads in
        // editSuccess.
        presenter.editQuick(QuickListEntity(cid = cid, content = content, id = id))
    }

    private fun loadData() {
        // Requests the phrases for the group id taken from the arguments.
        presenter.quickList(id)
    }

    fun deleteQuick(id: String) {
        presenter.deleteQuick(id)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun listSuccess(list: MutableList<QuickListEntity>) {
        // Replaces the whole list, then stops the pull-to-refresh indicator started by onRefresh.
        adapter.setList(list)
        rootRefresh.finishRefresh()
    }

    override fun editSuccess() {
        loadData()
    }

    override fun deleteSuccess() {
        loadData()
    }

    override fun handleSortSuccess() {
        loadData()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // A message is shown only when one is present.
        errorMsg?.let { show(it) }
    }
}
