/*
 * Exercises the service price, income, income detail, order detail and bank card screens against
 * the shared test server's db. Screens are reached from the doctor's page through fromDoctorsPage
 * or built from an explicit intent. Edit screens run inside forResult, which starts the child,
 * lets the block type and tap, waits until the child finishes and passes its result back. The
 * parent's refreshed views can then be asserted. Stored values are read straight from db to check
 * what the screens sent, for example prices kept in hundredths.
 */
package com.xy51.medical.doctor.mine

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.mine.MineTestSupport.click
import com.xy51.medical.doctor.mine.MineTestSupport.db
import com.xy51.medical.doctor.mine.MineTestSupport.forResult
import com.xy51.medical.doctor.mine.MineTestSupport.rows
import com.xy51.medical.doctor.mine.MineTestSupport.started
import com.xy51.medical.doctor.mine.MineTestSupport.tapMenu
import com.xy51.medical.doctor.mine.MineTestSupport.text
import com.xy51.medical.doctor.mine.MineTestSupport.toast
import com.xy51.medical.doctor.mine.MineTestSupport.type
import com.xy51.medical.doctor.mine.view.activity.BankCardActivity
import com.xy51.medical.doctor.mine.view.activity.DiagnosisPriceActivity
import com.xy51.medical.doctor.mine.view.activity.DiagnosisServiceActivity
import com.xy51.medical.doctor.mine.view.activity.IncomeActivity
import com.xy51.medical.doctor.mine.view.activity.IncomeDetailActivity
import com.xy51.medical.doctor.mine.view.activity.IncomeOrderActivity
import com.xy51.medical.doctor.mine.view.adapter.IncomeDetailAdapter
import com.xy51.medical.doctor.mine.view.fragment.IncomeDetailFragment
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** 问诊服务 and its prices, 我的收入 with its detail and orders, the bank card. */
class IncomeTest : AppTestBase() {

    /**
     * Signs in, opens the doctor's page, taps label and returns the launch intent; only 我的收入 is
     * awaited as IncomeActivity, any other label as DiagnosisServiceActivity.
     */
    private fun fromDoctorsPage(label: String): Intent {
        MainTestSupport.signIn()
        val (_, me) = MineTestSupport.doctorsPage()
        tapMenu(me, label)
        return started(if (label == "我的收入") IncomeActivity::class.java else DiagnosisServiceActivity::class.java)
    }

    /**
     * The price record of doctor 1001, the doctor signIn uses, looked up again on each call.
     */
    private fun prices() = db.getAsJsonObject("servicePrices").getAsJsonObject("1001")

    @Test
    fun servicePricesAreSetOneAtATime() {
        val s = start<DiagnosisServiceActivity>(fromDoctorsPage("问诊服务"))
        // ¥20 shown marks the loaded prices; imgPrice is stored as 2000 (checked below), so the
        // screen shows stored values divided by 100.
        waitFor("the prices") { s.text(R.id.tvImgPrice) == "¥20" }
        // The fast service starts switched off, so its price is hidden but keeps its space.
        assertEquals(View.INVISIBLE, s.findViewById<View>(R.id.tvSpeedPrice).visibility)
        assertEquals("未开通", s.text(R.id.tvRemoteDiagnosis))

        s.click(R.id.llSpeedPrice)
        forResult<DiagnosisPriceActivity>(s) { p ->
            assertEquals("极速问诊价格设置", p.titleName)
            // The price screen opens with the current fast price, 10, already in the field.
            assertEquals("10", p.text(R.id.etPrice))
            // Each bad price is typed and saved in turn: empty, more than two decimals and zero
            // must each raise its own toast and leave the screen open for the next case.
            for ((price, message) in listOf("" to "请输入价格", "15.555" to "请输入正确的价格", "0" to "请输入正确的价格")) {
                p.type(R.id.etPrice, price)
                p.click(R.id.tvBarRight)
                assertEquals(message, toast())
            }
            p.type(R.id.etPrice, "15.5")
            // A valid 15.5 with the switch on is what the parent must then show.
            p.findViewById<SwitchCompat>(R.id.swStatus).isChecked = true
            p.click(R.id.tvBarRight)
        }
        waitFor("the new price") { s.text(R.id.tvSpeedPrice) == "¥15.5" && s.findViewById<View>(R.id.tvSpeedPrice).visibility == View.VISIBLE }
        // 15.5 is stored as 1550, a hundredfold, like the image price 2000 shown as ¥20.
        assertEquals(1550, prices()["fastPrice"].asInt)

        // the remote clinic: a switch alone, the other services stay as they are
        s.click(R.id.llRemoteDiagnosis)
        forResult<DiagnosisPriceActivity>(s) { p ->
            assertEquals(View.GONE, p.findViewById<View>(R.id.llPrice).visibility)
            p.findViewById<SwitchCompat>(R.id.swStatus).isChecked = true
            p.click(R.id.tvBarRight)
        }
        waitFor("the remote clinic open") { s.text(R.id.tvRemoteDiagnosis) == "已开通" }
        // Saving the remote switch must leave the fast price, its status and the image price as
        // they were.
        assertEquals(listOf(1550, true, 2000, true), listOf(prices()["fastPrice"].asInt, prices()["fastStatus"].asBoolean, prices()["imgPrice"].asInt, prices()["remoteStatus"].asBoolean))
        assertEquals("¥15.5", s.text(R.id.tvSpeedPrice))
    }

    @Test
    fun incomeShowsItsSumsAndLeadsToTheDetail() {
        val i = start<IncomeActivity>(fromDoctorsPage("我的收入"))
        // 253 in total and 238 this month come from the seeded fund records; the card line joins
        // the bank name with the card's last four digits.
        waitFor("the income") { i.text(R.id.tvTotalIncome) == "253" }
        assertEquals("238", i.text(R.id.tvMonthIncome))
        assertEquals("中国工商银行(尾号3446)", i.text(R.id.tvBankCard))
        i.click(R.id.llDetail)
        started(IncomeDetailActivity::class.java)
    }

    @Test
    fun incomeDetailListsOneTypeByMonthAndOpensAnOrder() {
        val i = start<IncomeActivity>(fromDoctorsPage("我的收入"))
        i.click(R.id.llDetail)
        val d = start<IncomeDetailActivity>(started(IncomeDetailActivity::class.java))
        // A month change or tab switch can replace the fragment, so the shown page is looked up
        // again each time as the resumed IncomeDetailFragment.
        fun page(): View {
            waitFor("the page") { d.supportFragmentManager.fragments.any { it is IncomeDetailFragment && it.isResumed } }
            return d.supportFragmentManager.fragments.first { it is IncomeDetailFragment && it.isResumed }.requireView()
        }
        fun list() = page().findViewById<RecyclerView>(R.id.rootRecycler)
        assertEquals("本月", (page().findViewById<android.widget.TextView>(R.id.tvMonth)).text.toString())
        // The first tab lists image-text orders, and this month holds exactly one.
        waitFor("this month's image-text orders") { list().adapter!!.itemCount == 1 && "王小明" in MainTestSupport.texts(list()) }
        // Row texts in order: patient, signed amount, order number.
        assertEquals(listOf("王小明", "+20", "订单号：CO20250301001"), MainTestSupport.texts(rows(list(), 1)[0]).take(3))

        // January of this year, where one order is moved
        val today = LocalDate.now()
        // Sets the second fund record's day to the signed count of days from today to January 15
        // of this year: on March 1 of a non-leap year that is -45, and before January 15 it is
        // positive.
        db.getAsJsonArray("fundRecords")[1].asJsonObject.addProperty("day", ChronoUnit.DAYS.between(today, LocalDate.of(today.year, 1, 15)))
        // Confirming the month dialog without moving it must land on January of this year, as the
        // label wait below shows.
        page().findViewById<View>(R.id.tvMonth).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).findViewById<View>(R.id.tvConfirm).performClick()
        // When the test runs in January, the month picked is the current one, which the screen
        // labels 本月.
        val label = if (today.monthValue == 1) "本月" else "${today.year}年1月"
        waitFor("January") { page().findViewById<android.widget.TextView>(R.id.tvMonth).text.toString() == label }
        fun shown() = (list().adapter as IncomeDetailAdapter).data
        // The moved record (孙强) must appear, and createTime of every shown row must start with
        // this year and -01.
        waitFor("January's orders") { shown().any { it.patientName == "孙强" } }
        assertTrue(shown().all { it.createTime!!.startsWith("${today.year}-01") })

        // drug orders: newest first; a row opens its order
        d.findViewById<ViewPager2>(R.id.vpContent).setCurrentItem(5, false)
        // Page 5 lists drug orders; setCurrentItem without smooth scrolling lands there at once,
        // and two orders are expected, newest first.
        waitFor("the drug orders") { list().adapter!!.itemCount == 2 }
        rows(list(), 2)[0].performClick()
        // The first row opens the order screen with its id, D3002, and consultType 6, the drug
        // type also used in the order-detail test.
        val order = started(IncomeOrderActivity::class.java)
        assertEquals(listOf("D3002", 6), listOf(order.getStringExtra("orderId"), order.getIntExtra("consultType", 0)))
    }

    @Test
    fun orderDetailShowsConsultationAndDrugOrders() {
        MainTestSupport.signIn()
        // Builds the order screen directly from orderId and consultType rather than through a
        // list.
        fun open(type: Int, id: String) = start<IncomeOrderActivity>(
            Intent(app(), IncomeOrderActivity::class.java).putExtra("orderId", id).putExtra("consultType", type)
        )
        // consultType 1 with a numeric id is a consultation order.
        val c = open(1, "2301")
        waitFor("the consultation order") { c.text(R.id.tvName) == "王小明" }
        // Views read in order: sex, type, price label, price, discount, paid amount, order code
        // and payment type.
        assertEquals(
            listOf("男", "图文问诊", "问诊单价", "20", "-¥0.00", "¥20", "CO20250301001", "微信支付"),
            listOf(R.id.tvSex, R.id.tvType, R.id.tvPriceType, R.id.tvPrice, R.id.tvPreferential, R.id.tvPay, R.id.tvOrderCode, R.id.tvPayType).map { c.text(it) }
        )
        // Consultation orders hide the whole drug block.
        assertEquals(View.GONE, c.findViewById<View>(R.id.groupDrugInfo).visibility)

        val w = open(6, "D3001")
        // D3001 is a western order: 56 minus 6 off gives 50 paid.
        waitFor("the western order") { w.text(R.id.tvDrugInfoTitle) == "西/成药处方" }
        assertEquals(listOf("药品订单", "药品金额", "56", "-¥6", "¥50", "微信支付"),
            listOf(R.id.tvType, R.id.tvPriceType, R.id.tvPrice, R.id.tvPreferential, R.id.tvPay, R.id.tvPayType).map { w.text(it) })
        assertEquals(listOf("阿莫西林胶囊 0.25g*24粒", "x2盒", "口服 一日三次"), MainTestSupport.texts(rows(w.findViewById(R.id.rvDrug), 2)[0]))
        // The western order has no preparation text; only the herbal order fills it.
        assertEquals(View.GONE, w.findViewById<View>(R.id.tvDrugInfo).visibility)

        val h = open(6, "D3002")
        waitFor("the herbal order") { h.text(R.id.tvDrugInfoTitle) == "中草药处方" }
        assertEquals(listOf("黄芪 15g", "当归 10g", "甘草 6g"), rows(h.findViewById(R.id.rvDrug), 3).flatMap { MainTestSupport.texts(it) })
        // The herbal order's preparation details are joined with newlines, one field per line,
        // with labels from the third line on.
        assertEquals("代煎\n饮片\n付数：7\n频次：一日两次\n服法：饭后温服\n煎法：黄芪先煎", h.text(R.id.tvDrugInfo))
        assertEquals("优惠券支付", h.text(R.id.tvPayType))

        // a consultation order asked for as a drug order is not there
        open(6, "2301")
        // Asking for 2301 as a drug order must end in a toast rather than a shown order.
        waitFor("the refusal") { toast() == "订单不存在" }
    }

    @Test
    fun bankCardIsCheckedAndSaved() {
        val i = start<IncomeActivity>(fromDoctorsPage("我的收入"))
        waitFor("the income") { i.text(R.id.tvBankCard) == "中国工商银行(尾号3446)" }
        i.click(R.id.llBankCard)
        forResult<BankCardActivity>(i) { b ->
            waitFor("the card") { b.text(R.id.editBankCard) == "6222020200112233446" }
            assertEquals("李医生", b.text(R.id.editMasterBankName))
            // The good values fill every field first, so each bad value is the only fault when
            // saving; the card number is typed with spaces and is stored without them, as the
            // final check shows.
            val good = mapOf(
                R.id.editBankCard to "6217 0000 0000 0000 004", R.id.editBankName to "中国建设银行", R.id.editNewBankName to "建设银行示范支行",
                R.id.editMasterBankName to "李医生", R.id.editPersonCard to "110101198001011232"
            )
            // Each triple is a field, a wrong value and the toast expected; the two card numbers
            // differ only in their last digit, as do the two ID numbers.
            val bad = listOf(
                Triple(R.id.editBankCard, "", "请输入银行卡号"), Triple(R.id.editBankCard, "6217000000000000005", "银行卡号不正确"),
                Triple(R.id.editBankName, "", "请输入银行名称"), Triple(R.id.editNewBankName, "", "请输入开户行名称"),
                Triple(R.id.editMasterBankName, "", "请输入卡主名称"), Triple(R.id.editPersonCard, "", "请输入身份证号"),
                Triple(R.id.editPersonCard, "110101198001011233", "请输入正确的身份证号")
            )
            good.forEach { (id, v) -> b.type(id, v) }
            // After each refusal the field is set back to its good value before the next case.
            for ((id, value, message) in bad) {
                b.type(id, value)
                b.click(R.id.tvBarRight)
                assertEquals(message, toast())
                b.type(id, good.getValue(id))
            }
            // With all good values the save goes through and the screen finishes, which ends
            // forResult.
            b.click(R.id.tvBarRight)
        }
        assertEquals("银行卡信息提交成功", toast())
        // The income screen shows the new bank with the last four digits, 0004.
        waitFor("the new card") { i.text(R.id.tvBankCard) == "中国建设银行(尾号0004)" }
        val card = db.getAsJsonObject("bankCards").getAsJsonObject("1001")
        // The record kept under doctor 1001 keeps its id B1001 while its card number and branch
        // change.
        assertEquals(listOf("B1001", "6217000000000000004", "建设银行示范支行"), listOf("id", "cardId", "bankAddress").map { card[it].asString })
    }
}
