/*
 * Holds the in-memory drafts of a prescription made of several parts. Western medicine is stored
 * as a list of groups, and each group is a list of items. Chinese medicine is stored as a list of
 * ParamChineseRecipe entries, each carrying its own herbalChildList. Callers refer to a group by
 * index and to an item by a second child index. Most mutators check both ranges and skip the
 * change when an index falls outside them. Many mutators log the whole structure as JSON through
 * Gson. The getters return the live lists, so edits made through them change this helper's state.
 */
package com.xy51.medical.doctor.home.patient.presenter

import android.util.Log
import com.google.gson.Gson
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.entity.params.ParamChineseRecipe

private const val TAG = "MultiplePrescribeHelper"

class MultiplePrescribeHelper {

    /**
     * The outer list holds the groups in order, and each inner list holds that group's items; the
     * group indexes used below are positions in this outer list.
     */
    private val westernMedicineMultipleList = mutableListOf<MutableList<TemplateListEntity.Info>>()
    /**
     * Holds one entry per Chinese group, and the herbs themselves live in each entry's
     * herbalChildList.
     */
    private val chineseParamChineseRecipeList = mutableListOf<ParamChineseRecipe>()

    /**
     * 获取西药数据
     */
    fun getWesternMedicineListAll(): MutableList<MutableList<TemplateListEntity.Info>> {
        // Returns the stored list itself, not a copy, so additions or removals made by the caller
        // are seen by the other methods here.
        return westernMedicineMultipleList
    }

    /**
     * 更新西药数据
     * @param index 父装
     * @param list 更新的值
     */
    fun updateWesternMedicineList(
        index: Int,
        list: MutableList<TemplateListEntity.Info>
    ) {
        // On an empty store a blank group is created first, so index 0 becomes valid. For example,
        // updating index 0 on an empty store leaves one group holding list, while updating index 1
        // is dropped because size is then 1.
        if (westernMedicineMultipleList.isEmpty()) {
            westernMedicineMultipleList.add(mutableListOf())
        }
        // Indexes outside 0..size-1, including negative ones, are ignored without error.
        if (index in 0..westernMedicineMultipleList.size - 1)
            westernMedicineMultipleList[index] = list
    }

    /**
     * 判断西药数据是否为空
     * @return true 为空 false 不为空
     */
    fun isWesternMedicineListEmpty(): Boolean {
        // all returns true for an empty outer list and when every group is empty. For example,
        // [[],[]] counts as empty but [[],[item]] does not.
        return westernMedicineMultipleList.all { it.isEmpty() }
    }

    /**
     * 增加西药子装方数据
     * @param list 西药数据
     */
    fun addWesternMedicineList(list: MutableList<TemplateListEntity.Info>) {
        // Appends a new group at the end without any check, so its index equals the size before
        // the call.
        westernMedicineMultipleList.add(list)
    }

    /**
     * 移除西药父装方数据
     * @param index 父装的index
     */
    fun removeWesternMedicineList(index: Int) {
        if (index in 0..westernMedicineMultipleList.size - 1) {
            // Removing a group shifts every later group down by one, so indexes held by callers
            // for those groups must be adjusted.
            westernMedicineMultipleList.removeAt(index)
        }
        Log.d(TAG, "removeWesternMedicineList: $index    ${Gson().toJson(westernMedicineMultipleList)}")
    }

    /**
     * 添加西药子装方
     * @param index 父装的index
     * @param child 子装方的西药数据
     */
    fun addWesternMedicineChild(
        index: Int,
        child: TemplateListEntity.Info
    ) {
        // Follows the same auto-create rule as updateWesternMedicineList, so on an empty store the
        // child goes into a freshly created group 0.
        if (westernMedicineMultipleList.isEmpty()) {
            Log.d(TAG, "addWesternMedicineChild: westernMedicineMultipleList is empty")
            westernMedicineMultipleList.add(mutableListOf())
        }
        // The child is appended to the end of the chosen group, and an index outside the range
        // drops it silently.
        if (index in 0..westernMedicineMultipleList.size - 1) westernMedicineMultipleList[index].add(
            child
        )
        Log.d(TAG, "addWesternMedicineChild: $index    ${Gson().toJson(westernMedicineMultipleList)}")
    }

    /**
     * 把某个父装的某个子装方西药数据移除
     * @param index 父装的index
     * @param childIndex 子装的index
     */
    fun removeWesternMedicineChild(
        index: Int,
        childIndex: Int
    ) {
        // The group index is checked before the inner list is read, so childIndex is only tested
        // against a group that exists.
        if (index in 0..westernMedicineMultipleList.size - 1 && childIndex in 0..westernMedicineMultipleList[index].size - 1) {
            westernMedicineMultipleList[index].removeAt(childIndex)
        }
        Log.d(TAG, "removeWesternMedicineChild: $index    ${Gson().toJson(westernMedicineMultipleList)}")
    }

    /**
     * 获取西药子装方数据
     * @param index 父装的index
     * @return 西药数据
     */
    fun getWesternMedicineList(index: Int): MutableList<TemplateListEntity.Info>? {
        // Only the upper bound is checked here. An index at or past size returns a new empty list
        // that is not stored, so adding to that list does not reach the helper.
        if (index >= westernMedicineMultipleList.size) {
            return mutableListOf()
        }
        return westernMedicineMultipleList[index]
    }

    /**
     * 更新子装方的西药数据
     * @param index 父装的index
     * @param childIndex 子装的index
     * @param child 子装方的西药数据
     */
    fun updateWesternMedicineChild(
        index: Int,
        childIndex: Int,
        child: TemplateListEntity.Info
    ) {
        // Replaces the item in place, so the group keeps its size and the other items keep their
        // positions.
        if (index in 0..westernMedicineMultipleList.size - 1 && childIndex in 0..westernMedicineMultipleList[index].size - 1) {
            westernMedicineMultipleList[index][childIndex] = child
        }
        Log.d(TAG, "updateWesternMedicineChild: $index    ${Gson().toJson(westernMedicineMultipleList)}")
    }

    /**
     * 清空西药数据
     */
    fun clearWesternMedicineList() {
        // Removes all groups; afterwards the next update or child add at index 0 recreates a blank
        // group.
        westernMedicineMultipleList.clear()
        Log.d(TAG, "clearWesternMedicineList: ${Gson().toJson(westernMedicineMultipleList)}")
    }

    fun addChineseParamChineseRecipe(paramChineseRecipe: ParamChineseRecipe) {
        // Appends at the end. Unlike the western side, no empty entry is created automatically, so
        // a Chinese index only exists after an add.
        chineseParamChineseRecipeList.add(paramChineseRecipe)
        Log.d(TAG, "addChineseParamChineseRecipe: ${Gson().toJson(chineseParamChineseRecipeList)}")
    }

    fun updateChineseParamChineseRecipe(index: Int, paramChineseRecipe: ParamChineseRecipe) {
        // An out-of-range index is ignored, and this method logs nothing.
        if (index in 0..chineseParamChineseRecipeList.size - 1) {
            chineseParamChineseRecipeList[index] = paramChineseRecipe
        }
    }

    fun removeChineseParamChineseRecipe(index: Int) {
        if (index in 0..chineseParamChineseRecipeList.size - 1) {
            chineseParamChineseRecipeList.removeAt(index)
        }
        Log.d(TAG, "removeChineseParamChineseRecipe: $index    ${Gson().toJson(chineseParamChineseRecipeList)}")
    }

    fun clearChineseParamChineseRecipe() {
        chineseParamChineseRecipeList.clear()
        Log.d(TAG, "clearChineseParamChineseRecipe: ${Gson().toJson(chineseParamChineseRecipeList)}")
    }

    fun getChineseParamChineseRecipe(index: Int): ParamChineseRecipe {
        if (index in 0..chineseParamChineseRecipeList.size - 1) {
            return chineseParamChineseRecipeList[index]
        } else
            Log.d(TAG, "getChineseParamChineseRecipe: $index    ${Gson().toJson(chineseParamChineseRecipeList)}")
        // Falls back to a new default ParamChineseRecipe that is not added to the list, so changes
        // made to it are not kept.
        return ParamChineseRecipe()
    }

    fun getChineseParamChineseRecipeAll(): MutableList<ParamChineseRecipe> {
        return chineseParamChineseRecipeList
    }

    /**
     * 判断中药数据是否为空
     * @return true 为空 false 不为空
     */
    fun isChineseParamChineseRecipeListEmpty(): Boolean {
        // Looks at herbs rather than entries, so a list whose recipes all have an empty
        // herbalChildList counts as empty, and so does a list with no entries.
        return chineseParamChineseRecipeList.all { it.herbalChildList.isEmpty() }
    }

    fun updateChineseMedicineList(index: Int, list: MutableList<HerbalDetailEntity>) {
        Log.d(TAG, "updateChineseMedicineList: $index    ${Gson().toJson(chineseParamChineseRecipeList)}")
        // Replaces the herb list of the entry at index; the log above shows the state from before
        // this replacement.
        chineseParamChineseRecipeList[index].herbalChildList = list
    }
    fun removeChineseMedicineChild(index: Int,
                                      childIndex: Int) {
        // Both the entry index and the herb index are range-checked before anything is removed.
        if (index in 0..chineseParamChineseRecipeList.size - 1 && childIndex in 0..chineseParamChineseRecipeList[index].herbalChildList.size - 1) {
            chineseParamChineseRecipeList[index].herbalChildList.removeAt(childIndex)
        }
        Log.d(TAG, "removeChineseMedicineChild: $index    ${Gson().toJson(chineseParamChineseRecipeList)}")
    }
}
