/*
 * Lists the user's group categories and lets them add, rename, delete and drag-reorder them.
 * initView sets the title, configures the adapter and its listeners, then requests the list;
 * obtainData wires the add button. Every change goes to the presenter. Each success callback
 * reloads the whole list and posts a QuickEvent on the default EventBus so other subscribers can
 * refresh.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.QuickManageContract
import com.xy51.medical.doctor.mine.databinding.ActivityQuickEditGroupBinding
import com.xy51.medical.doctor.mine.entity.IdAndNameEntity
import com.xy51.medical.doctor.mine.entity.QuickCateEntity
import com.xy51.medical.doctor.mine.entity.QuickEvent
import com.xy51.medical.doctor.mine.presenter.QuickEditGroupPresenter
import com.xy51.medical.doctor.mine.view.adapter.QuickManageAdapter
import com.draneria.base.dialog.ItemAddDialog
import com.draneria.base.dialog.ItemEditDialog
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.getFooterView
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import org.greenrobot.eventbus.EventBus

class QuickEditGroupActivity : BaseMVPListActivity<QuickEditGroupPresenter, ActivityQuickEditGroupBinding>(),
    QuickManageContract.View {

    /**
     * Created on first access, which happens in initAdapter; the same instance is then attached to
     * the recycler view.
     */
    private val adapter by lazy { QuickManageAdapter() }

    private var startPosition: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(getString(R.string.mine_group_cate))
        initAdapter()
        // The adapter and its listeners are attached before the first request, so listSuccess
        // always has a bound adapter to fill.
        loadData()
    }

    override fun obtainData() {
        binding.tvAddGroup.setOnClickListener {
            ItemAddDialog("新增", "请输入分组名称（1-12个字符）") {
                // Blank input is rejected after trimming, but the 12-character limit is checked on
                // the untrimmed text, so surrounding spaces count. For example, 11 letters plus
                // two spaces is 13 characters and is rejected. Only input that passes both checks
                // reaches presenter.addCate.
                if (it.trim().isEmpty()) {
                    "请输入分组名称".show()
                } else if (it.length > 12) {
                    "分组名称不能超过12个字符".show()
                } else {
                    presenter.addCate(it)
                }
            }.show(supportFragmentManager, "add")
        }
    }

    private fun initAdapter() {
        adapter.run {
            // Registering these ids lets the child click listener below receive taps on the delete
            // and edit icons.
            addChildClickViewIds(R.id.itemIvDelete, R.id.itemIvEdit)
            setEmptyView(getEmptyView(activity, this@QuickEditGroupActivity.recyclerView))
            draggableModule.isDragEnabled = true
            draggableModule.setOnItemDragListener(object : OnItemDragListener {
                val localList = mutableListOf<QuickCateEntity>()

                // When a drag starts, the row background fades from white to the light grey colour
                // over 300 ms. ValueAnimator.ofArgb needs API 21, so older devices keep the
                // background unchanged.
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    localList.clear()
                    data.forEach {
                        localList.add(it)
                    }
                    //开始动画
                    startPosition = pos
                    val holder = viewHolder as BaseViewHolder
                    val mCancelColor = ContextCompat.getColor(activity, R.color.color_F7F7F7)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val v = ValueAnimator.ofArgb(Color.WHITE, mCancelColor)
                        v.addUpdateListener {
                            holder.itemView.setBackgroundColor(it.animatedValue as Int)
                        }
                        v.duration = 300
                        v.start()
                    }
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?,
                    from: Int,
                    target: RecyclerView.ViewHolder?,
                    to: Int
                ) {
                }

                // Plays the reverse fade from grey back to white when the row is dropped.
                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    //结束动画
                    val holder = viewHolder as BaseViewHolder
                    val mCancelColor = ContextCompat.getColor(activity, R.color.color_F7F7F7)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val v = ValueAnimator.ofArgb(mCancelColor, Color.WHITE)
                        v.addUpdateListener {
                            holder.itemView.setBackgroundColor(it.animatedValue as Int)
                        }
                        v.duration = 300
                        v.start()
                    }
                    //生成新排序

                    val sort = mutableListOf<String>()
                    // By drag end the adapter's data is already in the new order, so reading ids
                    // in order gives the new sort. For example, rows A,B,C with C dragged to the
                    // top send [C,A,B]. A null id is sent as an empty string.
                    data.forEach {
                        sort.add(it.id ?: "")
                    }
                    // The server stores the order, and sortSuccess then reloads the list from it.
                    presenter.editSort(sort)
                }
            })
            // Limits the swipe movement flags to downward only; dragging stays enabled through
            // draggableModule.
            draggableModule.itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.DOWN)

            addFooterView(getFooterView(activity, this@QuickEditGroupActivity.recyclerView))
        }
        recyclerView.adapter = adapter
        // Child taps are dispatched by the clicked view's id: the edit icon opens a rename dialog
        // and the delete icon opens a confirmation.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.itemIvEdit -> {
                    val data = adapter.getItem(position) as QuickCateEntity
                    // Prefilled with the current name and validated the same way as adding. The
                    // request keeps the item's id and sends only the new name.
                    ItemEditDialog("编辑", data.name) {
                        if (it.trim().isEmpty()) {
                            "请输入分组名称".show()
                        } else if (it.length > 12) {
                            "分组名称不能超过12个字符".show()
                        } else {
                            val item = adapter.getItem(position) as QuickCateEntity
                            presenter.editCate(IdAndNameEntity(item.id, it))
                        }
                    }.show(supportFragmentManager, "edit")
                }
                R.id.itemIvDelete -> {
                    val data = adapter.getItem(position) as QuickCateEntity
                    // Only the confirm button calls deleteCate, sending an empty string when the
                    // id is null; cancel just dismisses.
                    MaterialDialog(activity).show {
                        title(text = "删除")
                        message(text = "删除后不可恢复，确定要删除该数据？")
                        positiveButton(text = "确认") {
                            presenter.deleteCate(data.id ?: "")
                            dismiss()
                        }
                        negativeButton(text = "取消") {
                            dismiss()
                        }
                    }

                }
            }


        }
        // Load-more is switched off, so the whole list comes from a single request.
        // Pull-to-refresh still calls onRefresh.
        rootRefresh.setEnableLoadMore(false)
    }


    private fun loadData() {
        presenter.cateList()
    }

    override fun initListLayout(): View = binding.root

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    /**
     * Each entity's isSort flag is cleared before display, the adapter's list is replaced as a
     * whole, and the refresh indicator is stopped.
     */
    override fun listSuccess(list: List<QuickCateEntity>) {
        list.forEach { it.isSort = false }
        adapter.setList(list)
        rootRefresh.finishRefresh()
    }

    /**
     * Runs the base handling first, then shows the error text as a toast only when one is given.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }

    /**
     * The add, edit, delete and sort callbacks all do the same two steps: reload the list and post
     * a fresh QuickEvent.
     */
    override fun addSuccess() {
        loadData()
        EventBus.getDefault().post(QuickEvent())
    }

    override fun editSuccess() {
        loadData()
        EventBus.getDefault().post(QuickEvent())
    }

    override fun deleteSuccess() {
        loadData()
        EventBus.getDefault().post(QuickEvent())
    }

    override fun sortSuccess() {
        loadData()
        EventBus.getDefault().post(QuickEvent())
    }
}
