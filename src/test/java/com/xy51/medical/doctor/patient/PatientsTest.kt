/*
 * Exercises the patient screens against doctor 1001's seed data. The screens are opened from the
 * patients tab, from routes, or directly by intent. Robolectric does not run the activities a
 * screen starts or hand results back. So each test reads the intent a screen asked for, starts it
 * itself, and feeds the returned result intent back with receiveResult. The checks cover the UI
 * text, the toasts, and the server's db, which must reflect each save, rename, delete or send.
 */
package com.xy51.medical.doctor.patient

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientRecordActivity
import com.xy51.medical.doctor.home.view.fragment.MeFragment
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.main.MainTestSupport.fragment
import com.xy51.medical.doctor.main.MainTestSupport.texts
import com.xy51.medical.doctor.patient.databinding.ActivityGroupSendBinding
import com.xy51.medical.doctor.patient.databinding.ActivityPatientDetailBinding
import com.xy51.medical.doctor.patient.view.activity.GroupChangeActivity
import com.xy51.medical.doctor.patient.view.activity.GroupHistoryActivity
import com.xy51.medical.doctor.patient.view.activity.GroupManageActivity
import com.xy51.medical.doctor.patient.view.activity.GroupPersonActivity
import com.xy51.medical.doctor.patient.view.activity.GroupSelectActivity
import com.xy51.medical.doctor.patient.view.activity.GroupSendActivity
import com.xy51.medical.doctor.patient.view.activity.MyPatientActivity
import com.xy51.medical.doctor.patient.view.activity.NodeChangeActivity
import com.xy51.medical.doctor.patient.view.activity.PatientDetailActivity
import com.xy51.medical.doctor.patient.view.activity.PatientSelectActivity
import com.xy51.medical.doctor.patient.view.fragment.PatientFragment
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The screens the patients tab opens, with the seed of doctor 1001 (patients 4001-4005, groups 高血压, 糖尿病, 复诊). */
class PatientsTest : AppTestBase() {

    @Before
    fun signIn() = MainTestSupport.signIn()

    /** The patients tab of the main screen, its list loaded. */
    private fun patientsTab(): View {
        val main = start(MainActivity::class.java)
        main.findViewById<LinearLayout>(R.id.btnPatient).performClick()
        waitFor("the patients tab") { fragment(main, PatientFragment::class.java) != null }
        val tab = fragment(main, PatientFragment::class.java)!!.requireView()
        // Both conditions matter: five adapter items means the seeded patients arrived, and at
        // least one child means rows are laid out, because rows() reads only attached children.
        waitFor("the patients") { tab.findViewById<RecyclerView>(R.id.rootRecycler).let { it.adapter!!.itemCount >= 5 && it.childCount > 0 } }
        return tab
    }

    /** Starts the screen the app just asked for (by route or intent), which must be [cls]. */
    private fun <T : Activity> opened(cls: Class<T>): T {
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is captured inside the
        // predicate; reading it again after the wait would return the following intent or null.
        waitFor("${cls.simpleName} asked for") { shadowOf(app()).nextStartedActivity?.also { next = it } != null }
        assertEquals(cls.name, next!!.component!!.className)
        return start(next!!)
    }

    /** The intent [screen] just started for a result, which must name [cls]. */
    private fun askedFor(screen: Activity, cls: Class<*>): Intent {
        // This is read once, with no wait, so the click before it must have started the screen for
        // a result synchronously.
        val asked = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(cls.name, asked.component!!.className)
        return asked
    }

    /**
     * Only the children the RecyclerView has laid out, so rows scrolled off screen are missing;
     * items() counts the adapter's data instead.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun items(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.size

    /**
     * first throws when no laid-out row shows the text, which fails the test at that step.
     */
    private fun row(list: RecyclerView, text: String) = rows(list).first { texts(it).contains(text) }

    private fun list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rootRecycler)

    /** Runs [action] and waits for the toast [text]. */
    private fun toast(text: String, action: () -> Unit) {
        // Clearing earlier toasts keeps an older toast with the same text from satisfying the
        // wait.
        ShadowToast.reset()
        action()
        waitFor("the toast $text") { ShadowToast.getTextOfLatestToast() == text }
    }

    /** The content of the dialog fragment [tag] shown on [screen]. */
    private fun dialog(screen: FragmentActivity, tag: String): View {
        // The fragment can be found before its view exists, so the wait is on the view, not only
        // on the tag.
        waitFor("the dialog $tag") { (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view != null }
        return (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    private fun detail(patientId: String): Pair<PatientDetailActivity, ActivityPatientDetailBinding> {
        val screen = start(PatientDetailActivity::class.java, Intent(app(), PatientDetailActivity::class.java).putExtra("patientId", patientId))
        // The binding root is taken as the grandparent of llRemark; the two tests that bind the
        // detail screen both depend on that layout nesting.
        return screen to ActivityPatientDetailBinding.bind(screen.findViewById<View>(R.id.llRemark).parent.parent as View)
    }

    @Test
    fun aRowOfThePatientsTabOpensTheDetail() {
        // The first laid-out row is patient 4001, which the records intent below confirms.
        rows(patientsTab().findViewById<RecyclerView>(R.id.rootRecycler))[0].performClick()
        val screen = opened(PatientDetailActivity::class.java)
        val b = ActivityPatientDetailBinding.bind(screen.findViewById<View>(R.id.llRemark).parent.parent as View)
        waitFor("王小明") { b.tvName.text == "王小明" }
        assertEquals("老病号，按时复诊", b.tvRemark.text.toString())
        assertEquals("高血压,糖尿病", b.tvGroup.text.toString())
        // Empty slots are dropped from the texts; two allergies leave the third slot hidden.
        assertEquals(listOf("过敏史", "青霉素", "海鲜"), texts(b.includeAllergy.root).filter { it.isNotEmpty() })
        assertEquals(View.GONE, b.includeAllergy.tvHistory3.visibility)
        // ten past illnesses: eight tags, the other two counted until expanded
        assertEquals("等2项", b.includeHistory.tvResidue.text.toString())
        b.includeHistory.llExpand.performClick()
        // After expanding, the residue lists the two remaining illnesses joined by 、, and the
        // expand control hides itself.
        assertEquals("骨折、贫血", b.includeHistory.tvResidue.text.toString())
        assertEquals(View.GONE, b.includeHistory.llExpand.visibility)

        b.tvRecord.performClick()
        // Read without waiting, so the records screen is started synchronously by the click.
        val records = shadowOf(app()).nextStartedActivity
        assertEquals(HomePatientRecordActivity::class.java.name, records.component!!.className)
        assertEquals("4001", records.getStringExtra("patientId"))

        // An unknown patient id only produces the "患者不存在" toast.
        toast("患者不存在") { detail("9999") }
    }

    @Test
    fun theRemarkIsChangedAndSaved() {
        val (screen, b) = detail("4002")
        waitFor("赵丽") { b.tvName.text == "赵丽" }
        // Patient 4002 has no remark, so the placeholder text is shown.
        assertEquals("添加备注", b.tvRemark.text.toString())
        b.llRemark.performClick()
        val asked = askedFor(screen, NodeChangeActivity::class.java)
        val node = start<NodeChangeActivity>(asked)
        // The editor starts empty, so the placeholder is not passed on as content; a real remark
        // is passed, as checked below.
        assertEquals("", node.findViewById<EditText>(R.id.etContent).text.toString())
        // Leading and trailing spaces are typed on purpose: both the shown and the stored remark
        // must come back trimmed.
        node.findViewById<EditText>(R.id.etContent).setText(" 血压偏高，两周后复诊 ")
        node.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(node.isFinishing)
        // The editor's own result intent is delivered by hand, which is the step Robolectric
        // leaves out.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(node).resultIntent)
        waitFor("the new remark") { b.tvRemark.text == "血压偏高，两周后复诊" }
        assertEquals("血压偏高，两周后复诊", server().db().getAsJsonObject("patientDetails").getAsJsonObject("4002").get("remark").asString)

        // the present remark is the editor's start; one over 50 characters is refused
        b.llRemark.performClick()
        val again = askedFor(screen, NodeChangeActivity::class.java)
        assertEquals("血压偏高，两周后复诊", again.getStringExtra("content"))
        // 51 characters is one over the limit; the result is fed straight to the detail screen, so
        // the refusal happens there, and the old remark stays.
        toast("备注不能超过50个字") { shadowOf(screen).receiveResult(again, Activity.RESULT_OK, Intent().putExtra("content", "长".repeat(51))) }
        assertEquals("血压偏高，两周后复诊", b.tvRemark.text.toString())
    }

    @Test
    fun aPatientsGroupsAreChosenAndSaved() {
        val (screen, b) = detail("4005")
        waitFor("王芳") { b.tvName.text == "王芳" }
        // Patient 4005 starts in no group.
        assertEquals("未分组", b.tvGroup.text.toString())
        b.llGroup.performClick()
        val asked = askedFor(screen, GroupChangeActivity::class.java)
        val change = start<GroupChangeActivity>(asked)
        assertEquals("请选择患者王芳所属的分组（可多选）", change.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Waits for all three seeded groups to be laid out before tapping rows by name.
        waitFor("the groups") { list(change).childCount >= 3 }
        row(list(change), "高血压").performClick()
        row(list(change), "复诊").performClick()
        change.findViewById<View>(R.id.btnSave).performClick()
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(change).resultIntent)
        // The chosen groups are joined with a comma, with no space.
        waitFor("the new groups") { b.tvGroup.text == "高血压,复诊" }
        // g1 is the id the server gives 高血压, so 4005 must now be among its patientIds.
        val g1 = server().db().getAsJsonArray("patientGroups").map { it.asJsonObject }.first { it.get("id").asString == "g1" }
        assertTrue(g1.getAsJsonArray("patientIds").map { it.asString }.contains("4005"))

        // the picker starts from the groups the patient is in
        b.llGroup.performClick()
        val askedAgain = askedFor(screen, GroupChangeActivity::class.java)
        val again = start<GroupChangeActivity>(askedAgain)
        waitFor("the groups") { list(again).childCount >= 3 }
        // Checked states in list order: the picker is seeded from the saved groups 高血压 and 复诊.
        assertEquals(listOf(true, false, true), listOf("高血压", "糖尿病", "复诊").map { row(list(again), it).findViewById<CheckBox>(R.id.cbSelect).isChecked })

        toast("分组不存在") {
            // A result naming a group the server does not have ends in the "分组不存在" toast.
            shadowOf(screen).receiveResult(askedAgain, Activity.RESULT_OK, Intent().putExtra("json", """[{"id":"gone","name":"已删除"}]"""))
        }
    }

    @Test
    fun groupsAreAddedRenamedAndDeleted() {
        patientsTab().findViewById<View>(R.id.tvGroupManage).performClick()
        val screen = opened(GroupManageActivity::class.java)
        waitFor("the groups") { list(screen).childCount >= 3 }
        // Local helper: finds the shared edit dialog, checks its title, types a name, confirms,
        // and waits for the expected toast.
        fun name(title: String, typed: String, expected: String) {
            val d = dialog(screen, "UpdateDeleteDialog")
            assertEquals(title, d.findViewById<TextView>(R.id.tvTitle).text.toString())
            d.findViewById<EditText>(R.id.etGroupName).setText(typed)
            toast(expected) { d.findViewById<View>(R.id.tvConfirm).performClick() }
        }
        screen.findViewById<View>(R.id.tvAdd).performClick()
        // A name of only spaces counts as empty, so names are trimmed before the check.
        name("新建分组", "  ", "请输入分组名称")
        screen.findViewById<View>(R.id.tvAdd).performClick()
        // An existing group name is refused.
        name("新建分组", "高血压", "分组名称已存在")
        screen.findViewById<View>(R.id.tvAdd).performClick()
        dialog(screen, "UpdateDeleteDialog").findViewById<EditText>(R.id.etGroupName).setText("随访")
        dialog(screen, "UpdateDeleteDialog").findViewById<View>(R.id.tvConfirm).performClick()
        // A new group appears with a member count of 0人.
        waitFor("the new group") { rows(list(screen)).any { texts(it).containsAll(listOf("随访", "0人")) } }

        row(list(screen), "随访").findViewById<View>(R.id.tvEdit).performClick()
        val rename = dialog(screen, "UpdateDeleteDialog")
        // The rename dialog opens filled with the current name.
        assertEquals("随访", rename.findViewById<EditText>(R.id.etGroupName).text.toString())
        rename.findViewById<EditText>(R.id.etGroupName).setText("随访组")
        rename.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor("the new name") { rows(list(screen)).any { texts(it).contains("随访组") } }

        row(list(screen), "随访组").findViewById<View>(R.id.tvDelete).performClick()
        // Deleting asks for confirmation in a second dialog with its own tag.
        dialog(screen, "DeletePatientDialog").findViewById<View>(R.id.tvConfirm).performClick()
        waitFor("the group gone") { rows(list(screen)).none { texts(it).contains("随访组") } }
        // The group must also be gone from the server's patientGroups.
        assertFalse(server().db().getAsJsonArray("patientGroups").any { it.asJsonObject.get("name").asString == "随访组" })
        screen.findViewById<View>(R.id.tvAdd).performClick()
        dialog(screen, "UpdateDeleteDialog")
        // The dialog must be found by the same tag on the activity that recreate returns.
        dialog(recreate(screen), "UpdateDeleteDialog") // rotated while it shows
    }

    @Test
    fun aGroupListsItsMembers() {
        // Started directly, without going through the patients tab.
        val manage = start(GroupManageActivity::class.java)
        waitFor("the groups") { list(manage).childCount >= 3 }
        row(list(manage), "糖尿病").performClick()
        val screen = opened(GroupPersonActivity::class.java)
        // The member list takes its title from the tapped group.
        assertEquals("糖尿病", screen.titleName)
        waitFor("the members") { list(screen).childCount >= 2 }
        // mapNotNull skips children that have no tvName view; the two 糖尿病 members are listed in
        // this order.
        assertEquals(listOf("王小明", "钱芳"), rows(list(screen)).mapNotNull { it.findViewById<TextView>(R.id.tvName)?.text?.toString() })
        row(list(screen), "钱芳").performClick()
        // Tapping 钱芳 opens the detail screen for patient 4004.
        assertEquals("4004", opened(PatientDetailActivity::class.java).patientId)
    }

    @Test
    fun aGroupMessageGoesToThePickedPatients() {
        patientsTab().findViewById<View>(R.id.tvGroupSend).performClick()
        val screen = opened(GroupSendActivity::class.java)
        // Here the binding root is the direct parent of tvSelect.
        val b = ActivityGroupSendBinding.bind(screen.findViewById<View>(R.id.tvSelect).parent as View)
        // With nobody picked, sending only raises a toast.
        toast("请选择患者") { b.btnSend.performClick() }

        // one group alone, then one of its patients
        b.tvSelect.performClick()
        val askedSelect = askedFor(screen, GroupSelectActivity::class.java)
        val select = start<GroupSelectActivity>(askedSelect)
        assertEquals("选择患者", select.titleName)
        // 共5人 is the total of the seeded patients.
        waitFor("the groups and the count") { list(select).childCount >= 3 && select.findViewById<TextView>(R.id.tvAllNum).text == "共5人" }
        // The flView area of a group row selects the whole group: 糖尿病 has two members, so the
        // count becomes 2.
        row(list(select), "糖尿病").findViewById<View>(R.id.flView).performClick()
        waitFor("the group's patients") { select.findViewById<TextView>(R.id.tvSelectNum).text == "已选择2人" }
        // Tapping the row body instead opens that group's patient picker for a result.
        row(list(select), "糖尿病").performClick()
        val askedPatients = askedFor(select, PatientSelectActivity::class.java)
        val patients = start<PatientSelectActivity>(askedPatients)
        // The picker shows the group's two patients, both already checked.
        waitFor("both checked") { items(list(patients)) == 2 && patients.findViewById<TextView>(R.id.tvSelectNum).text == "已选择2人" }
        // Unchecking 王小明 leaves only 钱芳 (4004).
        row(list(patients), "王小明").performClick()
        patients.findViewById<View>(R.id.tvConfirm).performClick()
        shadowOf(select).receiveResult(askedPatients, Activity.RESULT_OK, shadowOf(patients).resultIntent)
        // The count updates as soon as the result is delivered, with no wait.
        assertEquals("已选择1人", select.findViewById<TextView>(R.id.tvSelectNum).text.toString())
        select.findViewById<View>(R.id.tvConfirm).performClick()
        shadowOf(screen).receiveResult(askedSelect, Activity.RESULT_OK, shadowOf(select).resultIntent)
        assertEquals("已选择1位患者", b.tvSelect.text.toString())
        // The content is checked only after a patient has been picked.
        toast("请输入群发内容") { b.btnSend.performClick() }
        b.etContent.setText("请按时复查血糖")
        toast("发送成功") { b.btnSend.performClick() }
        assertTrue(screen.isFinishing)
        val sent = server().db().getAsJsonArray("groupMessages").map { it.asJsonObject }.last()
        assertEquals("请按时复查血糖", sent.get("content").asString)
        // Only 4004 is sent to, and g2, the id the server gives 糖尿病, is recorded as the group.
        assertEquals(listOf("4004"), sent.getAsJsonArray("patientIds").map { it.asString })
        assertEquals("g2", sent.get("groupId").asString)

        // select-all: every patient, send type 2
        val all = start(GroupSendActivity::class.java)
        all.findViewById<View>(R.id.tvSelect).performClick()
        val select2 = start<GroupSelectActivity>(askedFor(all, GroupSelectActivity::class.java))
        waitFor("the count") { select2.findViewById<TextView>(R.id.tvAllNum).text == "共5人" }
        (select2.findViewById<View>(R.id.cbAll).parent as View).performClick()
        // Tapping the select-all box's parent checks all five patients.
        assertEquals("已选择5人", select2.findViewById<TextView>(R.id.tvSelectNum).text.toString())
        select2.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(2, shadowOf(select2).resultIntent.getIntExtra(GroupSelectActivity.PARAM_SEND_TYPE, 0))
        // The id list carries every patient, five in all.
        assertEquals(5, shadowOf(select2).resultIntent.getStringArrayListExtra(GroupSelectActivity.PARAM_ID_LIST)!!.size)
    }

    @Test
    fun theHistoryIsSearchedAndOpensASentMessage() {
        patientsTab().findViewById<View>(R.id.tvGroupHistory).performClick()
        val screen = opened(GroupHistoryActivity::class.java)
        // Waits until a known seeded message is on screen before searching.
        waitFor("the messages") { rows(list(screen)).flatMap { texts(it) }.contains("天气转凉，请注意保暖，按时服药。") }
        val search = screen.findViewById<EditText>(R.id.editSearch)
        search.setText("血压")
        // The search runs on the keyboard's search action, not on each text change.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // items counts the adapter data, so exactly one message matches 血压.
        waitFor("one message") { items(list(screen)) == 1 }
        // Each summary has the patient count, then the names joined by 、.
        assertEquals("2位患者：王小明、孙强", rows(list(screen))[0].findViewById<TextView>(R.id.tvPatient).text.toString())
        rows(list(screen))[0].performClick()
        // The same send screen opens in read-only detail mode: its title, time and content are
        // set, the content is disabled and the send button is hidden.
        val message = opened(GroupSendActivity::class.java)
        val b = ActivityGroupSendBinding.bind(message.findViewById<View>(R.id.tvSelect).parent as View)
        waitFor("the message") { b.etContent.text.toString() == "高血压患者请每日早晚测量血压并记录。" }
        assertEquals("群发详情", message.titleName)
        assertEquals("2025-02-25 18:30:00", b.tvTime.text.toString())
        assertFalse(b.etContent.isEnabled)
        assertEquals(View.GONE, b.btnSend.visibility)

        // An unknown msgId only produces the "消息不存在" toast.
        toast("消息不存在") { start<GroupSendActivity>(Intent(app(), GroupSendActivity::class.java).putExtra("msgId", "gone")) }
    }

    @Test
    fun everyPatientRouteOpensItsScreenAndTheDoctorsPageOpensMyPatients() {
        // Each of the 11 route paths maps to the simple name of the activity it must open.
        val routes = mapOf("myPatientActivity" to "MyPatientActivity", "patientDetailActivity" to "PatientDetailActivity",
            "nodeChangeActivity" to "NodeChangeActivity", "groupChangeActivity" to "GroupChangeActivity",
            "groupManageActivity" to "GroupManageActivity", "groupPersonActivity" to "GroupPersonActivity",
            "groupSendActivity" to "GroupSendActivity", "groupHistoryActivity" to "GroupHistoryActivity",
            "groupSelectActivity" to "GroupSelectActivity", "patientSelectActivity" to "PatientSelectActivity",
            "groupChooseActivity" to "GroupChooseActivity")
        // Each intent is read right after its navigation call, and mapValues keeps the map's
        // order, so each path is paired with its own intent.
        val opened = routes.mapValues { (path, _) ->
            ARouter.getInstance().build("/patient/$path").navigation()
            shadowOf(app()).nextStartedActivity
        }
        routes.forEach { (path, screen) ->
            assertEquals("com.xy51.medical.doctor.patient.view.activity.$screen", opened.getValue(path).component!!.className)
        }
        // 选择患者 has only its select-all box
        val choose = start<Activity>(opened.getValue("groupChooseActivity"))
        // On this screen, tapping flView checks the select-all box.
        choose.findViewById<View>(R.id.flView).performClick()
        assertTrue(choose.findViewById<CheckBox>(R.id.cbAll).isChecked)

        val main = start(MainActivity::class.java)
        main.findViewById<LinearLayout>(R.id.btnMine).performClick()
        waitFor("the doctor's page") { fragment(main, MeFragment::class.java) != null }
        val me = fragment(main, MeFragment::class.java)!!.requireView()
        waitFor("the doctor's name") { me.findViewById<TextView>(R.id.tvUserName).text == "李医生" }
        // The menu list sits inside the includeCommSetting block of the doctor's page.
        val menu = me.findViewById<View>(R.id.includeCommSetting).findViewById<RecyclerView>(R.id.rvMenu)
        waitFor("the menu") { rows(menu).any { texts(it).contains("我的患者") } }
        row(menu, "我的患者").performClick()
        val mine = opened(MyPatientActivity::class.java)
        // The safe call allows for tvPatientNum not being found yet while waiting.
        waitFor("the patient count") { mine.findViewById<TextView>(R.id.tvPatientNum)?.text == "共5位患者" }
    }
}
