/*
 * Fills the router's path table for the "home" group with routes to screens, one fragment and
 * three service providers. A single loadInto call writes every entry into the map passed in, and
 * the router later looks routes up in that map by path. Each entry pairs a route type and target
 * class with an optional parameter table that names the extras the target reads, each tagged with
 * an integer type code. The method keeps no state of its own, so a second call just writes the
 * same keys again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xy51.medical.doctor.home.patient.view.activity.AddDrugsChineseActivity;
import com.xy51.medical.doctor.home.patient.view.activity.AddDrugsListActivity;
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientInfoActivity;
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientRecipeActivity;
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientRecordActivity;
import com.xy51.medical.doctor.home.patient.view.activity.ReturnDiagnosisActivity;
import com.xy51.medical.doctor.home.patient.view.activity.chat.ChatActivity;
import com.xy51.medical.doctor.home.service_impl.AreaServiceImpl;
import com.xy51.medical.doctor.home.service_impl.IMServiceImpl;
import com.xy51.medical.doctor.home.service_impl.OSSServiceImpl;
import com.xy51.medical.doctor.home.view.activity.AddCommonDrugsActivity;
import com.xy51.medical.doctor.home.view.activity.AddDrugListActivity;
import com.xy51.medical.doctor.home.view.activity.ArticleDraftActivity;
import com.xy51.medical.doctor.home.view.activity.ArticleListActivity;
import com.xy51.medical.doctor.home.view.activity.ArticleMineActivity;
import com.xy51.medical.doctor.home.view.activity.ArticlePublishActivity;
import com.xy51.medical.doctor.home.view.activity.AuditDetailActivity;
import com.xy51.medical.doctor.home.view.activity.AuditPageActivity;
import com.xy51.medical.doctor.home.view.activity.BusinessCardActivity;
import com.xy51.medical.doctor.home.view.activity.CommonDrugsActivity;
import com.xy51.medical.doctor.home.view.activity.ConsultationActivity;
import com.xy51.medical.doctor.home.view.activity.DoseActivity;
import com.xy51.medical.doctor.home.view.activity.DoseCommonActivity;
import com.xy51.medical.doctor.home.view.activity.EditRecipeChineseActivity;
import com.xy51.medical.doctor.home.view.activity.HistoryRecipeActivity;
import com.xy51.medical.doctor.home.view.activity.InviteActivity;
import com.xy51.medical.doctor.home.view.activity.MeetingCalendarSignActivity;
import com.xy51.medical.doctor.home.view.activity.MeetingDetailActivity;
import com.xy51.medical.doctor.home.view.activity.MeetingDetailContentActivity;
import com.xy51.medical.doctor.home.view.activity.MeetingSignInActivity;
import com.xy51.medical.doctor.home.view.activity.RecipeCardInfoActivity;
import com.xy51.medical.doctor.home.view.activity.RecordDetailActivity;
import com.xy51.medical.doctor.home.view.activity.RecordPageActivity;
import com.xy51.medical.doctor.home.view.activity.SelectArticleCateActivity;
import com.xy51.medical.doctor.home.view.activity.SelectJbDetailActivity;
import com.xy51.medical.doctor.home.view.activity.SelectShopActivity;
import com.xy51.medical.doctor.home.view.activity.SolicitationDetailActivity;
import com.xy51.medical.doctor.home.view.activity.SolicitationListActivity;
import com.xy51.medical.doctor.home.view.activity.StrategyActivity;
import com.xy51.medical.doctor.home.view.activity.SurveyActivity;
import com.xy51.medical.doctor.home.view.activity.TemplateAddActivity;
import com.xy51.medical.doctor.home.view.activity.TemplateLibActivity;
import com.xy51.medical.doctor.home.view.activity.TemplateListActivity;
import com.xy51.medical.doctor.home.view.activity.WesternTemplateActivity;
import com.xy51.medical.doctor.home.view.fragment.HomeFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields: every route exists only as literal values inside loadInto, so changing a route
 * means editing its one put line.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * Each route is written with Map.put, so a key already present in atlas is replaced rather than
   * kept. The keys in this method are all distinct, so no entry replaces another within one call.
   * Every entry passes priority -1 and extra -2147483648, which is Integer.MIN_VALUE, the int with
   * only its sign bit set.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path that callers use, while the path stored inside the
    // RouteMeta is its all-lowercase form, e.g. addCommonDrugsActivity becomes
    // addcommondrugsactivity. A null parameter table means the target declares no extras.
    atlas.put("/home/addCommonDrugsActivity", RouteMeta.build(RouteType.ACTIVITY, AddCommonDrugsActivity.class, "/home/addcommondrugsactivity", "home", null, -1, -2147483648));
    // The parameter table is an anonymous HashMap subclass filled by an instance initializer. All
    // four of its keys carry type code 8, so classId, deptId, disId and keyword are treated as the
    // same kind of value.
    atlas.put("/home/addDrugListActivity", RouteMeta.build(RouteType.ACTIVITY, AddDrugListActivity.class, "/home/adddruglistactivity", "home", new HashMap<String, Integer>() {{put("classId", 8); put("deptId", 8); put("disId", 8); put("keyword", 8); }}, -1, -2147483648));
    // Mixes three type codes: drugs takes 9, drugType takes 3, and shopName, shopId and userId
    // take 8. So drugs and drugType are handled as different kinds of value from the other three.
    atlas.put("/home/addDrugsChineseActivity", RouteMeta.build(RouteType.ACTIVITY, AddDrugsChineseActivity.class, "/home/adddrugschineseactivity", "home", new HashMap<String, Integer>() {{put("drugs", 9); put("shopName", 8); put("shopId", 8); put("drugType", 3); put("userId", 8); }}, -1, -2147483648));
    // Across this group a key's code follows its name, not its route. For example, patientId is 8
    // on every route that lists it, and status is always 3.
    atlas.put("/home/addDrugsListActivity", RouteMeta.build(RouteType.ACTIVITY, AddDrugsListActivity.class, "/home/adddrugslistactivity", "home", new HashMap<String, Integer>() {{put("patientId", 8); put("medicineType", 3); }}, -1, -2147483648));
    // A PROVIDER entry names a service implementation rather than a screen, so the router hands it
    // back as an object instead of starting it. Like the other two providers here, it declares no
    // parameter table.
    atlas.put("/home/areaService", RouteMeta.build(RouteType.PROVIDER, AreaServiceImpl.class, "/home/areaservice", "home", null, -1, -2147483648));
    atlas.put("/home/articleDraftActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleDraftActivity.class, "/home/articledraftactivity", "home", null, -1, -2147483648));
    atlas.put("/home/articleListActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleListActivity.class, "/home/articlelistactivity", "home", null, -1, -2147483648));
    atlas.put("/home/articleMineActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleMineActivity.class, "/home/articlemineactivity", "home", null, -1, -2147483648));
    // articleId is the only extra and is tagged 8, the same code every key ending in Id carries in
    // this group.
    atlas.put("/home/articlePublishActivity", RouteMeta.build(RouteType.ACTIVITY, ArticlePublishActivity.class, "/home/articlepublishactivity", "home", new HashMap<String, Integer>() {{put("articleId", 8); }}, -1, -2147483648));
    // checkStatus is the only key in the group tagged 0, while status here takes 3 and id takes 8.
    atlas.put("/home/auditDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AuditDetailActivity.class, "/home/auditdetailactivity", "home", new HashMap<String, Integer>() {{put("checkStatus", 0); put("id", 8); put("status", 3); }}, -1, -2147483648));
    atlas.put("/home/auditPageActivity", RouteMeta.build(RouteType.ACTIVITY, AuditPageActivity.class, "/home/auditpageactivity", "home", null, -1, -2147483648));
    atlas.put("/home/businessCardActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessCardActivity.class, "/home/businesscardactivity", "home", null, -1, -2147483648));
    atlas.put("/home/commonDrugsActivity", RouteMeta.build(RouteType.ACTIVITY, CommonDrugsActivity.class, "/home/commondrugsactivity", "home", null, -1, -2147483648));
    atlas.put("/home/consultationActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultationActivity.class, "/home/consultationactivity", "home", null, -1, -2147483648));
    // drugListEntity carries code 10, the same code used by entity, chatCardInfoEntity and
    // recipeEntity on the routes below.
    atlas.put("/home/doseActivity", RouteMeta.build(RouteType.ACTIVITY, DoseActivity.class, "/home/doseactivity", "home", new HashMap<String, Integer>() {{put("drugListEntity", 10); }}, -1, -2147483648));
    atlas.put("/home/doseCommonActivity", RouteMeta.build(RouteType.ACTIVITY, DoseCommonActivity.class, "/home/dosecommonactivity", "home", new HashMap<String, Integer>() {{put("entity", 10); }}, -1, -2147483648));
    atlas.put("/home/editRecipeChineseActivity", RouteMeta.build(RouteType.ACTIVITY, EditRecipeChineseActivity.class, "/home/editrecipechineseactivity", "home", new HashMap<String, Integer>() {{put("useTitle", 8); put("orderId", 8); put("patientId", 8); put("appealStr", 8); put("userId", 8); put("entity", 10); }}, -1, -2147483648));
    atlas.put("/home/historyRecipeActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryRecipeActivity.class, "/home/historyrecipeactivity", "home", new HashMap<String, Integer>() {{put("orderId", 8); put("patientId", 8); put("type", 3); put("appealStr", 8); put("userId", 8); }}, -1, -2147483648));
    // This is the only FRAGMENT route in the group, so a lookup by this path yields a fragment for
    // a host to attach rather than a started screen.
    atlas.put("/home/homeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/homefragment", "home", null, -1, -2147483648));
    atlas.put("/home/homePatientInfoActivity", RouteMeta.build(RouteType.ACTIVITY, HomePatientInfoActivity.class, "/home/homepatientinfoactivity", "home", new HashMap<String, Integer>() {{put("orderId", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/home/homePatientRecipeActivity", RouteMeta.build(RouteType.ACTIVITY, HomePatientRecipeActivity.class, "/home/homepatientrecipeactivity", "home", new HashMap<String, Integer>() {{put("orderId", 8); put("patientId", 8); put("userId", 8); put("chatCardInfoEntity", 10); }}, -1, -2147483648));
    atlas.put("/home/homePatientRecordActivity", RouteMeta.build(RouteType.ACTIVITY, HomePatientRecordActivity.class, "/home/homepatientrecordactivity", "home", new HashMap<String, Integer>() {{put("patientId", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/home/imService", RouteMeta.build(RouteType.PROVIDER, IMServiceImpl.class, "/home/imservice", "home", null, -1, -2147483648));
    atlas.put("/home/inviteActivity", RouteMeta.build(RouteType.ACTIVITY, InviteActivity.class, "/home/inviteactivity", "home", null, -1, -2147483648));
    atlas.put("/home/meetingCalendarSignActivity", RouteMeta.build(RouteType.ACTIVITY, MeetingCalendarSignActivity.class, "/home/meetingcalendarsignactivity", "home", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    // startTime and endTime are tagged 8 like id, while status takes 3, so the two times share
    // id's code rather than status's.
    atlas.put("/home/meetingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MeetingDetailActivity.class, "/home/meetingdetailactivity", "home", new HashMap<String, Integer>() {{put("startTime", 8); put("endTime", 8); put("id", 8); put("status", 3); }}, -1, -2147483648));
    atlas.put("/home/meetingDetailContentActivity", RouteMeta.build(RouteType.ACTIVITY, MeetingDetailContentActivity.class, "/home/meetingdetailcontentactivity", "home", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/home/meetingSignInActivity", RouteMeta.build(RouteType.ACTIVITY, MeetingSignInActivity.class, "/home/meetingsigninactivity", "home", null, -1, -2147483648));
    atlas.put("/home/ossService", RouteMeta.build(RouteType.PROVIDER, OSSServiceImpl.class, "/home/ossservice", "home", null, -1, -2147483648));
    // The target is named by its fully qualified class rather than an import. This route and the
    // online one after it each declare only an id tagged 8.
    atlas.put("/home/offlineRecordDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.xy51.medical.doctor.home.patient.view.activity.OfflineRecordDetailsActivity.class, "/home/offlinerecorddetailsactivity", "home", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/home/onlineRecordDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.xy51.medical.doctor.home.patient.view.activity.OnlineRecordDetailsActivity.class, "/home/onlinerecorddetailsactivity", "home", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    // Declares six extras, tied with editRecipeChineseActivity for the largest table here:
    // recipeEntity takes 10, type takes 3, and the four remaining keys take 8.
    atlas.put("/home/recipeCardInfoActivity", RouteMeta.build(RouteType.ACTIVITY, RecipeCardInfoActivity.class, "/home/recipecardinfoactivity", "home", new HashMap<String, Integer>() {{put("orderId", 8); put("patientId", 8); put("id", 8); put("recipeEntity", 10); put("type", 3); put("userId", 8); }}, -1, -2147483648));
    atlas.put("/home/recordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RecordDetailActivity.class, "/home/recorddetailactivity", "home", new HashMap<String, Integer>() {{put("id", 8); put("status", 3); }}, -1, -2147483648));
    atlas.put("/home/recordPageActivity", RouteMeta.build(RouteType.ACTIVITY, RecordPageActivity.class, "/home/recordpageactivity", "home", null, -1, -2147483648));
    atlas.put("/home/returnDiagnosisActivity", RouteMeta.build(RouteType.ACTIVITY, ReturnDiagnosisActivity.class, "/home/returndiagnosisactivity", "home", null, -1, -2147483648));
    atlas.put("/home/selectArticleCateActivity", RouteMeta.build(RouteType.ACTIVITY, SelectArticleCateActivity.class, "/home/selectarticlecateactivity", "home", null, -1, -2147483648));
    atlas.put("/home/selectJbDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SelectJbDetailActivity.class, "/home/selectjbdetailactivity", "home", new HashMap<String, Integer>() {{put("jbId", 8); put("ids", 8); }}, -1, -2147483648));
    // drugList carries code 9, the same as drugs on addDrugsChineseActivity, while type takes 3
    // and shopId and userId take 8.
    atlas.put("/home/selectShopActivity", RouteMeta.build(RouteType.ACTIVITY, SelectShopActivity.class, "/home/selectshopactivity", "home", new HashMap<String, Integer>() {{put("shopId", 8); put("drugList", 9); put("type", 3); put("userId", 8); }}, -1, -2147483648));
    atlas.put("/home/solicitationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SolicitationDetailActivity.class, "/home/solicitationdetailactivity", "home", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/home/solicitationListActivity", RouteMeta.build(RouteType.ACTIVITY, SolicitationListActivity.class, "/home/solicitationlistactivity", "home", null, -1, -2147483648));
    atlas.put("/home/strategyActivity", RouteMeta.build(RouteType.ACTIVITY, StrategyActivity.class, "/home/strategyactivity", "home", null, -1, -2147483648));
    atlas.put("/home/surveyActivity", RouteMeta.build(RouteType.ACTIVITY, SurveyActivity.class, "/home/surveyactivity", "home", null, -1, -2147483648));
    // templateType and type both take 3, while templateId takes 8, matching the rule that keys
    // ending in Id are tagged 8.
    atlas.put("/home/templateAddActivity", RouteMeta.build(RouteType.ACTIVITY, TemplateAddActivity.class, "/home/templateaddactivity", "home", new HashMap<String, Integer>() {{put("templateType", 3); put("templateId", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/home/templateLibActivity", RouteMeta.build(RouteType.ACTIVITY, TemplateLibActivity.class, "/home/templatelibactivity", "home", null, -1, -2147483648));
    atlas.put("/home/templateListActivity", RouteMeta.build(RouteType.ACTIVITY, TemplateListActivity.class, "/home/templatelistactivity", "home", new HashMap<String, Integer>() {{put("page", 3); put("type", 3); }}, -1, -2147483648));
    // The path name does not follow the target class: /home/waitForActivity leads to ChatActivity.
    // A lookup by this path therefore starts ChatActivity, with a single orderId extra tagged 8.
    atlas.put("/home/waitForActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/home/waitforactivity", "home", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, -2147483648));
    // type with 3 and userId with 8 match the codes those same keys carry on selectShopActivity
    // and historyRecipeActivity.
    atlas.put("/home/westernTemplateActivity", RouteMeta.build(RouteType.ACTIVITY, WesternTemplateActivity.class, "/home/westerntemplateactivity", "home", new HashMap<String, Integer>() {{put("type", 3); put("userId", 8); }}, -1, -2147483648));
  }
}
