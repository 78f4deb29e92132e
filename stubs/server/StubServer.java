// Stand-in for the app's backend (the service behind the `server_url` setting): a small HTTP server on 127.0.0.1
// built on the JDK's com.sun.net.httpserver. Its state lives in memory, loaded at start from stubs/server/seed.json;
// each path the app calls has one handler in routes(). Run alone with `main [port]`, or in-process with start(port).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    public static final int DEFAULT_PORT = 18080;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Random RANDOM = new Random();
    /** The first day of the seed's consultations: it stands for the day the server starts. */
    static final LocalDate SEED_DAY = LocalDate.of(2025, 3, 1);
    private static StubServer shared;

    private final HttpServer http;
    private final Path seedFile;
    /** The state: the seed file's top-level object, changed in place by the handlers. */
    private final JsonObject db;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    /** One table of handlers, keyed "METHOD /path"; a key ending in "/*" takes every path below it. */
    private void routes() {
        routes.put("GET /shopstore/doctor/banner/list", this::bannerList);
        routes.put("GET /files/*", this::file);
        routes.put("GET /cms/doctor/news/info", this::newsInfo);
        routes.put("GET /cms/doctor/know/info/*", this::knowInfo);
        routes.put("POST /cms/doctor/know/addCount/*", this::knowAddCount);
        routes.put("GET /system/m/dictionary/group", this::dictionary);
        routes.put("GET /user/doctor/authInfo", this::doctorInfo);
        routes.put("GET /user/doctor/message/list", this::messageList);
        routes.put("GET /user/doctor/message/info/*", this::messageInfo);
        routes.put("GET /user/doctor/message/updateMessageStatus/*", this::updateMessageStatus);
        routes.put("POST /system/api/doctor/send-sms", this::sendSms);
        routes.put("POST /system/api/doctor/login", this::login);
        routes.put("POST /system/api/doctor/login-sms", this::loginSms);
        routes.put("POST /system/api/doctor/login-wechat", this::loginWeChat);
        routes.put("POST /system/api/doctor/register-sms", this::register);
        routes.put("POST /system/api/doctor/reset-pwd-code", this::resetPwdCode);
        routes.put("POST /system/api/doctor/reset-pwd", this::resetPwd);
        routes.put("POST /system/api/doctor/update-pwd", this::updatePwd);
        routes.put("POST /system/api/doctor/bind-phone", this::bindPhone);
        // main screen: workbench, patients, the doctor's page, version, session, IM
        routes.put("GET /user/doctor/message/count", this::unreadCount);
        routes.put("GET /hospital/doctor/con/order/getDocConOrderList", this::pendingOrders);
        routes.put("GET /hospital/doctor/con/order/getDocConIndexOrderList", this::ongoingOrders);
        routes.put("GET /hospital/doctor/con/order/getMakeCalendar", this::appointmentCalendar);
        routes.put("GET /hospital/doctor/con/order/getAppointmentList", this::appointmentsOfDay);
        routes.put("POST /hospital/doctor/con/order/receiveConOrder", this::receiveOrder);
        routes.put("GET /hospital/doctor/patient/list", this::patientList);
        routes.put("GET /hospital/doctor/autograph/newInfo", this::autograph);
        routes.put("GET /hospital/doctor/doctorinfo/getDoctorPrice", this::servicePrice);
        routes.put("GET /hospital/doctor/arrange/schedulingAndPresNoPass", this::schedulingAndPresNoPass);
        routes.put("GET /system/p/version/latest/*", this::latestVersion);
        routes.put("POST /system/api/doctor/refresh-token", this::refreshToken);
        routes.put("GET /system/m/tim/getUsersig", this::userSig);
        routes.put("GET /hospital/doctor/pres/getPrIdOrMedicineByOrderId/*", this::prIdByOrder);
        routes.put("GET /hospital/doctor/pres/info/*", this::recipeInfo);
        routes.put("POST /hospital/doctor/pres/add", this::addRecipe);
        routes.put("POST /hospital/doctor/pres/update", this::updateRecipe);
        routes.put("POST /hospital/fdd/auth/templateUpload/*", this::templateUpload);
        routes.put("GET /hospital/fdd/auth/signPage/*", this::signPage);
        routes.put("POST /hospital/fdd/auth/signPage/*", this::signPrescription);
        routes.put("GET /hospital/fdd/auth/hasSign/*", this::hasSign);
        routes.put("GET /hospital/doctor/pres/getCheckStatus/*", this::hasSign);
        routes.put("POST /shopstore/api/doctor/drugs/selectSkuByShop", this::selectSkuByShop);
        routes.put("POST /shopstore/api/doctor/drugs/selectSkuByShopApp", this::selectSkuByShop);
        routes.put("GET /hospital/doctor/pres/checkInfo/*", this::auditInfo);
        routes.put("POST /hospital/doctor/pres/check", this::auditCheck);
        routes.put("GET /hospital/fdd/auth/extSign/*", this::auditSignUrl);
        routes.put("GET /hospital/fdd/sign/*", this::auditSignPage);
        routes.put("GET /hospital/doctor/con/order/getApiChatConCardInfo", this::chatCard);
        routes.put("POST /hospital/doctor/con/order/checkConOrder", this::checkConOrder);
        routes.put("POST /hospital/doctor/con/order/endConOrder", this::endConOrder);
        routes.put("POST /hospital/doctor/con/order/addRoom", this::addRoom);
        routes.put("POST /hospital/doctor/pres/updateSendStatus", this::sendRecipe);
        routes.put("GET /hospital/doctor/pres/chatInfo/*", this::chatRecipe);
        routes.put("GET /hospital/doctor/pres/getPresStatus", this::presStatus);
        // patients: detail, remark, groups, group messages
        routes.put("GET /hospital/doctor/patient/info/*", this::patientInfo);
        routes.put("POST /hospital/doctor/patient/updateRemark", this::updateRemark);
        routes.put("GET /hospital/doctor/patient/allList", this::patientAllList);
        routes.put("POST /hospital/doctor/group/updatePatientGroup", this::updatePatientGroup);
        routes.put("GET /hospital/doctor/group/list", this::groupList);
        routes.put("POST /hospital/doctor/group/add", this::groupAdd);
        routes.put("POST /hospital/doctor/group/update", this::groupUpdate);
        routes.put("POST /hospital/doctor/group/delete/*", this::groupDelete);
        routes.put("GET /hospital/doctor/group/patientList", this::groupPatientList);
        routes.put("POST /hospital/doctor/group/sendMessage", this::groupSend);
        routes.put("GET /hospital/doctor/group/messageList", this::groupMessageList);
        routes.put("GET /hospital/doctor/group/messageInfo/*", this::groupMessageInfo);
        // chatb: quick phrases in the chat input, a consultation's members, its electronic medical record
        routes.put("GET /user/doctor/quick/cateList", this::quickCateList);
        routes.put("GET /user/doctor/quick/list", this::quickList);
        routes.put("POST /user/doctor/quick/add", this::quickAdd);
        routes.put("GET /hospital/doctor/con/order/getGroupMember", this::groupMembers);
        // recipe: the pickers of the prescribing screen (diagnoses, drugs, herbs, templates, shops)
        routes.put("GET /hospital/doctor/db/disease/listCate", this::diseaseCategories);
        routes.put("GET /hospital/doctor/db/disease/pageList", this::diseasePage);
        routes.put("GET /shopstore/doctor/drugs/category/firstList", this::drugCategories);
        routes.put("GET /shopstore/api/doctor/drugs/pres/sku-list", this::drugPage);
        routes.put("GET /shopstore/api/doctor/drugs/spu-usage/*", this::drugUsage);
        routes.put("GET /shopstore/doctor/drugs/category/selectCategoryByPlf", this::herbCategories);
        routes.put("GET /shopstore/api/doctor/drugs/pres/sku-list-herbal", this::platformHerbs);
        routes.put("POST /shopstore/seller/drugs/selectHerbalByShopId", this::shopHerbs);
        routes.put("POST /hospital/doctor/mutex-setting/selectMutexSettingBySkuName", this::herbMutex);
        routes.put("POST /shopstore/api/doctor/drugs/selectShopBySku", this::shopsForHerbs);
        routes.put("GET /hospital/doctor/pres/template/list", this::templateList);
        routes.put("GET /hospital/doctor/pres/template/info/*", this::templateInfo);
        routes.put("POST /hospital/doctor/pres/template/add", this::addTemplate);
        routes.put("POST /hospital/doctor/pres/template/update", this::updateTemplate);
        routes.put("POST /hospital/doctor/pres/template/delete/*", this::deleteTemplate);
        // chata: the patient information of a consultation and the patient's consultations
        routes.put("GET /hospital/doctor/con/order/getApiConCardDetail", this::conCardDetail);
        // records: prescription records, the audit list, a patient's online and offline records and their details
        routes.put("GET /hospital/doctor/pres/presRecord", this::recordList);
        routes.put("GET /hospital/doctor/pres/presRecordInfo/*", this::recordInfo);
        routes.put("GET /hospital/doctor/pres/checkList", this::auditList);
        routes.put("GET /hospital/doctor/con/order/getPatientConRecord", this::onlineRecords);
        routes.put("GET /hospital/doctor/med/offlineList", this::offlineRecords);
        routes.put("GET /hospital/doctor/med/info/*", this::medInfo);
        routes.put("GET /hospital/doctor/med/offlineInfo/*", this::medOfflineInfo);
        routes.put("POST /hospital/doctor/med/createCases/*", this::createCases);
        routes.put("GET /hospital/doctor/med/sign/*", this::caseSignPage);
        routes.put("POST /hospital/doctor/med/sign/*", this::signCases);
        routes.put("GET /hospital/doctor/med/pdf/*", this::medPdf);
        // mine: areas, uploads, hospitals and departments, the doctor's information, signature, account, help, reviews
        routes.put("GET /system/m/db-province/all", this::provinces);
        routes.put("GET /system/m/db-city/pcode/*", this::citiesOf);
        routes.put("POST /system/m/ct/oss/upload", this::upload);
        routes.put("GET /files/oss/*", this::uploaded);
        routes.put("GET /hospital/doctor/hospital-shop/getApiHospitalList", this::hospitalList);
        routes.put("GET /hospital/doctor/org/dept/list", this::deptList);
        routes.put("GET /hospital/doctor/org/dept/linkDisease/*", this::deptDiseases);
        routes.put("POST /hospital/doctor/doctorinfo/addDoctorInfo", this::addDoctorInfo);
        routes.put("POST /user/doctor/editAuth", this::editAuth);
        routes.put("POST /hospital/doctor/autograph/addOrUpdate", this::addAutograph);
        routes.put("POST /system/api/doctor/cancel-account", this::cancelAccount);
        routes.put("GET /cms/doctor/know/listHelp", this::helpList);
        routes.put("GET /user/doctor/comment/pageList", this::commentList);
        routes.put("POST /user/doctor/comment/addReply", this::addReply);
        // content: articles (the info path also serves help documents), knowledge feed, survey, solicitation, meetings, invitations, card
        routes.put("GET /cms/doctor/know/pageList", this::myArticles);
        routes.put("POST /cms/doctor/know/delete/*", this::deleteArticle);
        routes.put("GET /cms/doctor/know/info/*", this::articleInfo);
        routes.put("POST /cms/doctor/know/add", this::addArticle);
        routes.put("POST /cms/doctor/know/edit", this::editArticle);
        routes.put("GET /cms/doctor/know/listCate", this::articleCates);
        routes.put("GET /cms/doctor/know/listCase", this::recommendArticles);
        routes.put("GET /cms/doctor/know/pageListIntro", this::introArticles);
        routes.put("GET /h5/16", this::articlePage);
        routes.put("GET /cms/doctor/survey/checkActiveStatus/*", this::surveyActiveStatus);
        routes.put("GET /cms/doctor/survey/questionList", this::surveyQuestions);
        routes.put("GET /cms/doctor/survey/isFinished", this::surveyFinished);
        routes.put("GET /cms/doctor/survey/listMyOption", this::surveyMyOptions);
        routes.put("POST /cms/doctor/survey/finish", this::surveyFinish);
        routes.put("GET /cms/doctor/case/docList", this::solicitationList);
        routes.put("POST /cms/doctor/case/info/*", this::solicitationInfo);
        routes.put("POST /cms/doctor/case/add", this::solicitationJoin);
        routes.put("GET /cms/doctor/meeting/docList", this::meetingList);
        routes.put("GET /cms/doctor/meeting/record", this::meetingRecords);
        routes.put("GET /cms/doctor/meeting/detail", this::meetingDetail);
        routes.put("GET /cms/doctor/meeting/isCheck/*", this::meetingIsSigned);
        routes.put("POST /cms/doctor/meeting/check/*", this::meetingSign);
        routes.put("GET /user/doctor/invite/list", this::inviteList);
        routes.put("GET /shopstore/doctor/userGift/doctor/card", this::doctorCard);
        // sched: the month's shifts, a day's slots, saving slots, the week, a day's bookings on or off, voice and video
        routes.put("GET /hospital/doctor/arrange/infoList", this::arrangeMonth);
        routes.put("GET /hospital/doctor/arrange/info", this::arrangeSlots);
        routes.put("POST /hospital/doctor/arrange/addSchedule", this::addSchedule);
        routes.put("GET /hospital/doctor/arrange/listWeek", this::arrangeWeek);
        routes.put("POST /hospital/doctor/arrange/updateStatus", this::arrangeStatus);
        routes.put("POST /hospital/doctor/doctorinfo/updateVoiceVideoStatus", this::voiceVideoStatus);
        // auth: certification documents, the batch upload, real-name authentication and the certificate
        routes.put("GET /user/doctor/auth/info", this::authInfo);
        routes.put("POST /user/doctor/auth/update", this::updateAuth);
        routes.put("POST /system/m/ct/oss/upload-batch", this::uploadBatch);
        routes.put("POST /hospital/fdd/auth/realNameAuth", this::realNameAuth);
        routes.put("POST /hospital/fdd/auth/authCertApply", this::authCertApply);
        // multi: the past prescriptions of a patient to pick from
        routes.put("GET /hospital/doctor/pres/historicalPres", this::historicalPres);
        // income: service prices, income and its orders, bank card
        routes.put("POST /hospital/doctor/doctorinfo/editDoctorPrice", this::editServicePrice);
        routes.put("GET /user/doctor/fund/record/myIncome", this::myIncome);
        routes.put("GET /user/doctor/fund/record/detail", this::incomeOrders);
        routes.put("GET /user/doctor/fund/record/orderDetails", this::consultOrderDetail);
        routes.put("GET /user/doctor/fund/record/drugsDetail", this::drugOrderDetail);
        routes.put("GET /user/doctor/bank/card/info", this::bankCard);
        routes.put("POST /user/doctor/bank/card/addOrUpdate", this::saveBankCard);
        // tmpl: the system's templates added to the doctor's templates
        routes.put("POST /hospital/doctor/pres/template/addSysTemp", this::addSystemTemplates);
        // drugs: the doctor's common drugs, the drug search by category, department, disease and name
        routes.put("GET /shopstore/api/doctor/drugs/sku-used-list", this::commonDrugs);
        routes.put("POST /shopstore/api/doctor/drugs/add-used-sku", this::addCommonDrug);
        routes.put("POST /shopstore/api/doctor/drugs/update-used-sku", this::changeCommonDrug);
        routes.put("POST /shopstore/api/doctor/drugs/delete-used-sku/*", this::deleteCommonDrug);
        routes.put("GET /shopstore/api/doctor/drugs/spu-list", this::drugSearch);
        // quick: phrases edited, deleted and reordered; categories added, renamed, deleted and reordered
        routes.put("POST /user/doctor/quick/edit", this::quickEdit);
        routes.put("POST /user/doctor/quick/delete/*", this::quickDelete);
        routes.put("POST /user/doctor/quick/updateSort", this::quickSort);
        routes.put("POST /user/doctor/quick/addCate", this::quickCateAdd);
        routes.put("POST /user/doctor/quick/editCate", this::quickCateEdit);
        routes.put("POST /user/doctor/quick/deleteCate/*", this::quickCateDelete);
        routes.put("POST /user/doctor/quick/updateCateSort", this::quickCateSort);
    }

    // ---- handlers: each returns the envelope's data (or a Raw reply), or throws Fail ----

    /** Banners of the asked type ({@code type}), ordered by {@code sort}. */
    private Object bannerList(Request req) {
        String type = req.query("type");
        JsonArray out = new JsonArray();
        db.getAsJsonArray("banners").asList().stream()
                .map(JsonElement::getAsJsonObject)
                .filter(b -> type == null || type.equals(b.get("type").getAsString()))
                .sorted(Comparator.comparingInt(b -> b.get("sort").getAsInt()))
                .forEach(out::add);
        return out;
    }

    /** A file under stubs/server/files/, else for a *.png name a small generated single-colour picture. */
    private Object file(Request req) throws IOException {
        String name = Path.of(req.path).getFileName().toString();
        Path file = seedFile.resolveSibling("files").resolve(name);
        if (Files.isRegularFile(file)) {
            String type = Files.probeContentType(file);
            return new Raw(type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
        }
        if (!name.endsWith(".png")) throw new Fail(404, "no file " + name);
        return new Raw("image/png", png(360, 640, 0x406080 + (name.hashCode() & 0x3f3f3f)));
    }

    /** The system document of {@code type} (privacy policy, agreements, ...). */
    private Object newsInfo(Request req) {
        JsonElement doc = db.getAsJsonObject("documents").get(req.query("type"));
        if (doc == null) throw new Fail(500, "文档不存在");
        return doc;
    }

    /** The help document whose id ends the path. */
    private Object knowInfo(Request req) {
        return know(req);
    }

    /** One more read of a help document; no data. */
    private Object knowAddCount(Request req) {
        JsonObject doc = know(req);
        doc.addProperty("readCount", doc.get("readCount").getAsInt() + 1);
        return null;
    }

    private JsonObject know(Request req) {
        String id = Path.of(req.path).getFileName().toString();
        return db.getAsJsonArray("know").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(k -> id.equals(k.get("id").getAsString())).findFirst()
                .orElseThrow(() -> new Fail(500, "文档不存在"));
    }

    /** The entries of the dictionary group {@code code}. */
    private Object dictionary(Request req) {
        JsonElement group = db.getAsJsonObject("dictionary").get(req.query("code"));
        return group == null ? new JsonArray() : group;
    }

    /** The signed-in doctor's profile, without the password. */
    private Object doctorInfo(Request req) {
        JsonObject info = doctor(req).deepCopy();
        info.remove("password");
        return info;
    }

    // ---- accounts: SMS codes, sign-in, registration, passwords, phone and WeChat binding ----

    /**
     * Issues a 6-digit SMS code of {@code type} (1 login, 2 register, 3 bind phone, 4 own phone) for {@code phone},
     * kept in smsCodes["phone:type"] until used; the SMS itself is only logged.
     */
    private Object sendSms(Request req) {
        String phone = req.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(500, "请输入正确的手机号");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        db.getAsJsonObject("smsCodes").addProperty(phone + ":" + req.param("type"), code);
        System.out.println("[stub-server] SMS code " + code + " to " + phone + " (type " + req.param("type") + ")");
        return null;
    }

    /** Uses up the SMS code of {@code type} sent to {@code phone}; fails unless {@code code} is that code. */
    private void useSmsCode(String phone, String type, String code) {
        JsonElement sent = db.getAsJsonObject("smsCodes").get(phone + ":" + type);
        if (sent == null || !sent.getAsString().equals(code)) throw new Fail(500, "验证码错误");
        db.getAsJsonObject("smsCodes").remove(phone + ":" + type);
    }

    private JsonObject doctorByPhone(String phone) {
        return db.getAsJsonArray("doctors").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(d -> d.get("phone").getAsString().equals(phone)).findFirst().orElse(null);
    }

    private JsonObject registered(String phone) {
        JsonObject d = doctorByPhone(phone);
        if (d == null) throw new Fail(500, "该手机号未注册");
        return d;
    }

    /** A new session of doctor {@code d}: its token in sessions, a refresh token, the IM account. */
    private JsonObject session(JsonObject d) {
        String id = d.get("id").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("token", UUID.randomUUID().toString());
        out.addProperty("refreshToken", UUID.randomUUID().toString());
        out.add("imId", d.get("imId"));
        db.getAsJsonObject("sessions").addProperty(out.get("token").getAsString(), id);
        db.getAsJsonObject("refreshTokens").addProperty(out.get("refreshToken").getAsString(), id);
        return out;
    }

    private static void checkPasswords(String pwd, String rpwd) {
        if (pwd == null || pwd.isEmpty()) throw new Fail(500, "请输入密码");
        if (!pwd.equals(rpwd)) throw new Fail(500, "两次输入的密码不一致");
    }

    private Object login(Request req) {
        JsonObject d = doctorByPhone(req.param("phone"));
        if (d == null || !d.get("password").getAsString().equals(req.param("pwd"))) throw new Fail(500, "手机号或密码错误");
        return session(d);
    }

    private Object loginSms(Request req) {
        JsonObject d = registered(req.param("phone"));
        useSmsCode(req.param("phone"), "1", req.param("code"));
        return session(d);
    }

    /** The session of the account that wechat links {@code unionid} to; no data when none is linked. */
    private Object loginWeChat(Request req) {
        JsonElement id = db.getAsJsonObject("wechat").get(req.param("unionid"));
        if (id == null) return null;
        return session(db.getAsJsonArray("doctors").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(d -> d.get("id").getAsString().equals(id.getAsString())).findFirst().orElseThrow());
    }

    /** A new account (profile still empty, not certified, its counts at zero), signed in. */
    private Object register(Request req) {
        String phone = req.param("phone");
        if (doctorByPhone(phone) != null) throw new Fail(500, "该手机号已注册");
        checkPasswords(req.param("pwd"), req.param("rpwd"));
        useSmsCode(phone, "2", req.param("code"));
        JsonArray doctors = db.getAsJsonArray("doctors");
        String id = String.valueOf(doctors.asList().stream().mapToInt(d -> d.getAsJsonObject().get("id").getAsInt()).max().orElse(1000) + 1);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("phone", phone);
        d.addProperty("password", req.param("pwd"));
        d.addProperty("imId", "doctor" + id);
        d.addProperty("qualificationsStatus", 0);
        d.addProperty("answerTime", "0");
        d.addProperty("goodRate", "0%");
        d.addProperty("serviceCount", 0);
        doctors.add(d);
        return session(d);
    }

    /** Checks the own-phone code (type 4); the data is a reset code for that phone, kept in resetCodes. */
    private Object resetPwdCode(Request req) {
        String phone = registered(req.param("phone")).get("phone").getAsString();
        useSmsCode(phone, "4", req.param("code"));
        String reset = UUID.randomUUID().toString();
        db.getAsJsonObject("resetCodes").addProperty(reset, phone);
        return reset;
    }

    /** The phone a reset code was issued for, using it up. */
    private String useResetCode(String code) {
        JsonElement phone = code == null ? null : db.getAsJsonObject("resetCodes").remove(code);
        if (phone == null) throw new Fail(500, "验证已失效，请重新获取验证码");
        return phone.getAsString();
    }

    private Object resetPwd(Request req) {
        checkPasswords(req.param("pwd"), req.param("rpwd"));
        registered(useResetCode(req.param("code"))).addProperty("password", req.param("pwd"));
        return null;
    }

    private Object updatePwd(Request req) {
        JsonObject d = doctor(req);
        checkPasswords(req.param("pwd"), req.param("rpwd"));
        d.addProperty("password", req.param("pwd"));
        return null;
    }

    /**
     * With {@code unionid}: links that WeChat identity to the account of {@code phone} and signs it in. With
     * {@code fcode} (a reset code of the signed-in doctor's own phone): moves that account to {@code phone}.
     */
    private Object bindPhone(Request req) {
        String phone = req.param("phone");
        String unionid = req.param("unionid");
        if (unionid != null) {
            JsonObject d = registered(phone);
            useSmsCode(phone, "3", req.param("code"));
            db.getAsJsonObject("wechat").add(unionid, d.get("id"));
            return session(d);
        }
        JsonObject d = doctor(req);
        if (doctorByPhone(phone) != null) throw new Fail(500, "该手机号已被绑定");
        useSmsCode(phone, "3", req.param("code"));
        if (!useResetCode(req.param("fcode")).equals(d.get("phone").getAsString())) throw new Fail(500, "验证已失效，请重新获取验证码");
        d.addProperty("phone", phone);
        return null;
    }

    /** Page {@code page} of {@code limit} of the signed-in doctor's messages. */
    private Object messageList(Request req) {
        JsonArray all = new JsonArray();
        mine("messages", doctorId(req)).forEach(all::add);
        return page(all, req.intQuery("page", 1), req.intQuery("limit", 10));
    }

    /** The signed-in doctor's message whose id ends the path, now read. */
    private Object messageInfo(Request req) {
        JsonObject message = message(req);
        message.addProperty("status", 1);
        return message;
    }

    /** Marks the signed-in doctor's message whose id ends the path as read (status 1); no data. */
    private Object updateMessageStatus(Request req) {
        message(req).addProperty("status", 1);
        return null;
    }

    private JsonObject message(Request req) {
        String id = Path.of(req.path).getFileName().toString();
        return mine("messages", doctorId(req)).filter(m -> id.equals(m.get("id").getAsString())).findFirst()
                .orElseThrow(() -> new Fail(500, "消息不存在"));
    }

    // ---- main screen ----

    /** How many of the doctor's messages are unread (status 0). */
    private Object unreadCount(Request req) {
        String id = doctorId(req);
        return mine("messages", id).filter(m -> m.get("status").getAsInt() == 0).count();
    }

    /**
     * 待接诊 and 问诊记录: page {@code page} of {@code limit} of the doctor's consultations of {@code status} (default 1,
     * pending), each with its order time as paytime, and the total.
     */
    private Object pendingOrders(Request req) {
        JsonArray all = new JsonArray();
        consultations(req, req.intQuery("status", 1)).map(c -> {
            JsonObject o = c.deepCopy();
            o.add("paytime", c.get("date"));
            return o;
        }).forEach(all::add);
        JsonObject out = new JsonObject();
        out.add("list", page(all, req.intQuery("page", 1), req.intQuery("limit", 10)));
        out.addProperty("total", all.size());
        return out;
    }

    /** 问诊中: the doctor's ongoing consultations (status 3), latest first, at most {@code count} when given. */
    private Object ongoingOrders(Request req) {
        JsonArray out = new JsonArray();
        consultations(req, 3).sorted(Comparator.comparing((JsonObject c) -> c.get("date").getAsString()).reversed())
                .limit(req.intQuery("count", Integer.MAX_VALUE)).forEach(out::add);
        return out;
    }

    /**
     * 预约日历: the days from today, a week on or to the last booking, each with its booked consultations' (status 2)
     * joint, else video or voice counts, and its shifts.
     */
    private Object appointmentCalendar(Request req) {
        String id = doctorId(req);
        Map<String, JsonObject> days = new TreeMap<>();
        LocalDate today = LocalDate.now();
        LocalDate last = consultations(req, 2).map(c -> LocalDate.parse(c.get("subscribeTime").getAsString().substring(0, 10)))
                .filter(d -> d.isAfter(today.plusDays(6))).max(Comparator.naturalOrder()).orElse(today.plusDays(6));
        for (LocalDate day = today; !day.isAfter(last); day = day.plusDays(1)) days.put(day.toString(), calendarDay(id, day.toString()));
        consultations(req, 2).forEach(c -> {
            JsonObject d = days.get(c.get("subscribeTime").getAsString().substring(0, 10));
            if (d == null) return; // booked before today
            int type = c.get("consultType").getAsInt();
            if (c.get("showHzFlag").getAsInt() == 1) inc(d, "hzNum");
            else if (type == 3) inc(d, "videoConsultationNum");
            else if (type == 2) inc(d, "voiceConsultationNum");
        });
        JsonArray out = new JsonArray();
        days.values().forEach(out::add);
        return out;
    }

    private JsonObject calendarDay(String doctorId, String day) {
        JsonObject d = new JsonObject();
        d.addProperty("isScheduling", mine("arrangements", doctorId).filter(a -> day.equals(a.get("arrangeDay").getAsString())).count());
        d.addProperty("subscribeTime", day);
        d.addProperty("videoConsultationNum", 0);
        d.addProperty("voiceConsultationNum", 0);
        d.addProperty("hzNum", 0);
        LocalDate date = LocalDate.parse(day);
        d.addProperty("workDay", date.getMonthValue() + "/" + date.getDayOfMonth() + "（周" + "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1) + "）");
        return d;
    }

    private static void inc(JsonObject o, String key) {
        o.addProperty(key, o.get(key).getAsInt() + 1);
    }

    /** The doctor's booked consultations (status 2) on the day {@code subscribeTime} (yyyy-MM-dd), by time. */
    private Object appointmentsOfDay(Request req) {
        String day = req.query("subscribeTime");
        JsonArray out = new JsonArray();
        consultations(req, 2).filter(c -> c.get("subscribeTime").getAsString().startsWith(day))
                .sorted(Comparator.comparing((JsonObject c) -> c.get("subscribeTime").getAsString())).forEach(out::add);
        return out;
    }

    /**
     * 接诊: the doctor's pending or booked consultation {@code id} starts now (ongoing, 3) and ends in a day; data is its
     * IM group.
     */
    private Object receiveOrder(Request req) {
        String id = req.json().get("id").getAsString();
        JsonObject c = mine("consultations", doctorId(req)).filter(o -> id.equals(o.get("id").getAsString())).findFirst()
                .orElseThrow(() -> new Fail(500, "订单不存在"));
        int status = c.get("status").getAsInt();
        if (status != 1 && status != 2) throw new Fail(500, "该订单已接诊或已结束");
        start(c);
        return c.get("imGroupId").getAsString();
    }

    /** The consultation is ongoing (3) from now until a day later. */
    private static void start(JsonObject c) {
        c.addProperty("status", 3);
        c.addProperty("startConTime", LocalDateTime.now().format(SECONDS));
        c.addProperty("endConTime", LocalDateTime.now().plusDays(1).format(SECONDS));
    }

    /** 患者列表: page {@code page} of {@code limit} of the doctor's patients whose name holds {@code patientName}. */
    private Object patientList(Request req) {
        String name = req.query("patientName");
        JsonArray all = new JsonArray();
        mine("patients", doctorId(req)).filter(p -> name == null || p.get("name").getAsString().contains(name)).forEach(all::add);
        JsonObject out = new JsonObject();
        out.add("list", page(all, req.intQuery("page", 1), req.intQuery("limit", 10)));
        out.addProperty("total", all.size());
        return out;
    }

    /** The doctor's signature image, null when none is stored. */
    private Object autograph(Request req) {
        return db.getAsJsonObject("autographs").get(doctorId(req));
    }

    /** The doctor's consultation services: price (fen) and on/off of each kind. */
    private Object servicePrice(Request req) {
        return db.getAsJsonObject("servicePrices").get(doctorId(req));
    }

    /** presNoPass 1 when a prescription of the doctor was rejected (status 3); scheduling 1 when shifts are set. */
    private Object schedulingAndPresNoPass(Request req) {
        String id = doctorId(req);
        JsonObject out = new JsonObject();
        out.addProperty("presNoPass", mine("prescriptions", id).anyMatch(p -> p.get("status").getAsInt() == 3) ? 1 : 0);
        out.addProperty("scheduling", mine("arrangements", id).findAny().isPresent() ? 1 : 0);
        return out;
    }

    /** The highest version of the platform and environment that end the path; null when there is none. */
    private Object latestVersion(Request req) {
        String[] parts = req.path.split("/");
        String platform = parts[parts.length - 2], env = parts[parts.length - 1];
        return db.getAsJsonArray("versions").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(v -> platform.equals(v.get("platform").getAsString()) && env.equals(v.get("env").getAsString()))
                .max(Comparator.comparing(v -> v.get("version").getAsString(), StubServer::compareVersions)).orElse(null);
    }

    /** Compares dotted versions part by part as numbers ("1.0.10" > "1.0.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * A new session token and refresh token for a valid {@code refreshToken}, which is used up; code 401 for an unknown
     * one. The old session token stays valid, so requests already on their way do not fail.
     */
    private Object refreshToken(Request req) {
        JsonElement given = req.json().get("refreshToken");
        JsonElement id = given == null ? null : db.getAsJsonObject("refreshTokens").remove(given.getAsString());
        if (id == null) throw new Fail(401, "登录已过期，请重新登录");
        JsonObject out = new JsonObject();
        out.addProperty("token", UUID.randomUUID().toString());
        out.addProperty("refreshToken", UUID.randomUUID().toString());
        db.getAsJsonObject("sessions").add(out.get("token").getAsString(), id);
        db.getAsJsonObject("refreshTokens").add(out.get("refreshToken").getAsString(), id);
        return out;
    }

    /** The IM user signature of the session's doctor: HMAC-SHA256 of the doctor's IM id under the IM secret. */
    private Object userSig(Request req) throws IOException {
        String imId = doctor(req).get("imId").getAsString();
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(db.getAsJsonObject("tim").get("secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(imId.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    // ---- prescriptions: written from a consultation, signed on the e-signature page ----
    // A prescription: id, doctorId, orderId, status (0 written, not signed; 1 signed, awaiting review; 2 passed;
    // 3 rejected), the form as sent (chiefComplaint, diagnosis, diagnosisCode, doctorAdvice, opinion, child: western
    // rows, herbalChild: the herbal part) and the patient of the order.

    /** The prescription of a consultation of the doctor (prId "" when none yet), its drug type and the drugs it asks for. */
    private Object prIdByOrder(Request req) {
        JsonObject order = order(req, lastPart(req));
        String orderId = order.get("id").getAsString();
        JsonObject asked = db.getAsJsonObject("orderMedicines").getAsJsonObject(orderId);
        JsonObject out = new JsonObject();
        out.addProperty("prId", mine("prescriptions", doctorId(req))
                .filter(p -> p.has("orderId") && orderId.equals(p.get("orderId").getAsString()))
                .reduce((a, b) -> b).map(p -> p.get("id").getAsString()).orElse(""));
        out.addProperty("medicineType", asked == null ? 1 : asked.get("medicineType").getAsInt());
        out.add("child", asked == null ? new JsonArray() : asked.get("child"));
        return out;
    }

    /** The form of one of the doctor's prescriptions; fromType 2 while it may still be changed (not signed, or rejected). */
    private Object recipeInfo(Request req) {
        JsonObject p = prescription(req, lastPart(req)).deepCopy();
        int status = p.get("status").getAsInt();
        p.addProperty("fromType", status == 0 || status == 3 ? 2 : 1);
        return p;
    }

    /** Stores a new prescription for a consultation of the doctor; data is its id. */
    private Object addRecipe(Request req) {
        JsonObject form = req.json();
        JsonObject order = order(req, form.has("orderId") ? form.get("orderId").getAsString() : "");
        JsonObject p = new JsonObject();
        int id = db.getAsJsonArray("prescriptions").asList().stream()
                .mapToInt(o -> Integer.parseInt(o.getAsJsonObject().get("id").getAsString())).max().orElse(5000) + 1;
        p.addProperty("id", String.valueOf(id));
        p.addProperty("doctorId", doctorId(req));
        p.addProperty("patientName", order.get("name").getAsString());
        p.addProperty("sex", order.get("sex").getAsString());
        fill(p, form);
        db.getAsJsonArray("prescriptions").add(p);
        return p.get("id").getAsString();
    }

    /** Replaces the form of the doctor's prescription {@code prId}; it has to be signed again. */
    private Object updateRecipe(Request req) {
        JsonObject form = req.json();
        fill(prescription(req, form.has("prId") ? form.get("prId").getAsString() : ""), form);
        return null;
    }

    /** Takes the form's fields into {@code p} and sets it back to written, not signed. */
    private void fill(JsonObject p, JsonObject form) {
        boolean western = form.has("child") && !form.getAsJsonArray("child").isEmpty();
        JsonObject herbal = form.has("herbalChild") ? form.getAsJsonObject("herbalChild") : null;
        if (!western && (herbal == null || herbal.getAsJsonArray("herbalChildList").isEmpty())) throw new Fail(500, "请添加药品");
        for (String key : new String[] {"orderId", "chiefComplaint", "diagnosis", "diagnosisCode", "doctorAdvice", "opinion"}) {
            p.add(key, form.get(key));
        }
        p.add("child", western ? form.get("child") : null);
        if (herbal != null) {
            // the screen reads a herb's name as "name" and the shop's name as "shopName"
            herbal.getAsJsonArray("herbalChildList").forEach(h -> h.getAsJsonObject().add("name", h.getAsJsonObject().get("skuName")));
            herbSkus().filter(s -> s.get("shopId").getAsString().equals(herbal.get("shopId").getAsString())).findFirst()
                    .ifPresent(s -> herbal.add("shopName", s.get("shopName")));
        }
        p.add("herbalChild", herbal);
        p.addProperty("status", 0);
        p.remove("signKey");
    }

    /** Prepares the signing of one of the doctor's prescriptions: the one-time page where the doctor signs it. */
    private Object templateUpload(Request req) {
        JsonObject p = prescription(req, lastPart(req));
        p.addProperty("signKey", UUID.randomUUID().toString());
        JsonObject out = new JsonObject();
        out.addProperty("templateUrl", "http://127.0.0.1:" + port() + "/hospital/fdd/auth/signPage/" + p.get("signKey").getAsString());
        return out;
    }

    /** The signing page: the prescription and a button that posts the signature back to this address. */
    private Object signPage(Request req) {
        JsonObject p = signing(req);
        String html = "<html><body><h3>处方签名</h3><p>" + p.get("patientName").getAsString() + "：" + p.get("diagnosis").getAsString()
                + "</p><form method=\"post\"><button type=\"submit\">确认签署</button></form></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The doctor signed on the page: the prescription goes to review (status 1); the page is used up. */
    private Object signPrescription(Request req) {
        JsonObject p = signing(req);
        p.addProperty("status", 1);
        p.remove("signKey");
        return new Raw("text/html; charset=utf-8", "<html><body>签署完成</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject signing(Request req) {
        String key = lastPart(req);
        return db.getAsJsonArray("prescriptions").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(p -> p.has("signKey") && key.equals(p.get("signKey").getAsString())).findFirst()
                .orElseThrow(() -> new Fail(404, "签署链接已失效"));
    }

    /** Whether the doctor's prescription is signed (not written-only, nor rejected and not yet signed again). */
    private Object hasSign(Request req) {
        int status = prescription(req, lastPart(req)).get("status").getAsInt();
        return status == 1 || status == 2;
    }

    /** For each herb sent ({@code list} of skuId, num), the SKU of the same herb that the shop {@code shopId} sells. */
    private Object selectSkuByShop(Request req) {
        JsonObject body = req.json();
        String shopId = body.get("shopId").getAsString();
        JsonArray out = new JsonArray();
        body.getAsJsonArray("list").forEach(item -> herbSkus()
                .filter(s -> s.get("skuId").getAsString().equals(item.getAsJsonObject().get("skuId").getAsString()))
                .findFirst()
                .flatMap(sku -> herbSkus().filter(s -> s.get("shopId").getAsString().equals(shopId)
                        && s.get("skuName").getAsString().equals(sku.get("skuName").getAsString())).findFirst())
                .ifPresent(out::add));
        return out;
    }

    private Stream<JsonObject> herbSkus() {
        return db.getAsJsonArray("herbSkus").asList().stream().map(JsonElement::getAsJsonObject);
    }

    // ---- the consultation chat ----

    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * The card of the doctor's consultation {@code orderId}: the patient (orderPatients names the patient and user),
     * the complaint, the booked time and endTime, when the consultation ends: its set end, else the end of the booked
     * slot, else a day after it was ordered.
     */
    private Object chatCard(Request req) {
        JsonObject c = order(req, String.valueOf(req.query("orderId")));
        JsonObject card = new JsonObject();
        card.addProperty("patientName", c.get("name").getAsString());
        card.addProperty("sex", Integer.parseInt(c.get("sex").getAsString()));
        for (String key : new String[] {"birthday", "conditions", "subscribeTime", "subscribeEndTime", "doctorId"}) card.add(key, c.get(key));
        JsonElement who = db.getAsJsonObject("orderPatients").get(c.get("id").getAsString());
        if (who != null) {
            card.add("patientId", who.getAsJsonObject().get("patientId"));
            card.add("userId", who.getAsJsonObject().get("userId"));
        }
        String end;
        if (!c.get("endConTime").isJsonNull()) end = c.get("endConTime").getAsString();
        else if (!c.get("subscribeTime").isJsonNull())
            end = c.get("subscribeTime").getAsString().substring(0, 11) + c.get("subscribeEndTime").getAsString() + ":00";
        else end = LocalDateTime.parse(c.get("date").getAsString() + ":00", SECONDS).plusDays(1).format(SECONDS);
        card.addProperty("endTime", end);
        card.add("downloadUrl", c.get("downloadUrl"));
        return card;
    }

    /**
     * 接诊 / 退诊 in the chat, for a pending or booked consultation {@code id}: {@code status} 1 starts it now (ongoing,
     * ending in a day), 3 accepts it for its booked time (booked), 2 refuses it for {@code reason} (已退诊, 9). No data.
     */
    private Object checkConOrder(Request req) {
        JsonObject c = order(req, String.valueOf(req.param("id")));
        int now = c.get("status").getAsInt();
        if (now != 1 && now != 2) throw new Fail(500, "该订单已接诊或已结束");
        String status = String.valueOf(req.param("status")), reason = req.param("reason");
        switch (status) {
            case "1" -> start(c);
            case "3" -> c.addProperty("status", 2);
            case "2" -> {
                if (reason == null || reason.isBlank()) throw new Fail(500, "请选择退诊原因");
                c.addProperty("status", 9);
                c.addProperty("reason", reason);
            }
            default -> throw new Fail(500, "状态错误");
        }
        return null;
    }

    /** Ends the doctor's consultation {@code id} (finished, 4) unless it has ended or been refused already. No data. */
    private Object endConOrder(Request req) {
        JsonObject c = order(req, String.valueOf(req.param("id")));
        if (c.get("status").getAsInt() > 3) throw new Fail(500, "问诊已结束");
        c.addProperty("status", 4);
        c.addProperty("endConTime", LocalDateTime.now().format(SECONDS));
        return null;
    }

    /** Records the call room {@code roomId} of the doctor's consultation {@code id}. No data. */
    private Object addRoom(Request req) {
        order(req, String.valueOf(req.param("id"))).addProperty("roomId", req.param("roomId"));
        return null;
    }

    /** The doctor's signed prescription {@code presId} is sent into its chat (sent true). No data. */
    private Object sendRecipe(Request req) {
        JsonObject p = prescription(req, String.valueOf(req.param("presId")));
        int status = p.get("status").getAsInt();
        if (status != 1 && status != 2) throw new Fail(500, "处方未签署");
        p.addProperty("sent", true);
        return null;
    }

    /** What the chat's recipe card shows of the doctor's prescription whose id ends the path: the patient and diagnosis. */
    private Object chatRecipe(Request req) {
        JsonObject p = prescription(req, lastPart(req));
        JsonObject out = new JsonObject();
        out.add("name", p.get("patientName"));
        out.add("diagnosis", p.get("diagnosis"));
        return out;
    }

    /** The status of each of the doctor's prescriptions named in {@code ids} (comma separated). */
    private Object presStatus(Request req) {
        java.util.List<String> ids = java.util.List.of(String.valueOf(req.query("ids")).split(","));
        JsonArray out = new JsonArray();
        mine("prescriptions", doctorId(req)).filter(p -> ids.contains(p.get("id").getAsString())).forEach(p -> {
            JsonObject o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("status", p.get("status"));
            out.add(o);
        });
        return out;
    }

    /** The doctor's consultation {@code id}. */
    private JsonObject order(Request req, String id) {
        return mine("consultations", doctorId(req)).filter(c -> id.equals(c.get("id").getAsString())).findFirst()
                .orElseThrow(() -> new Fail(500, "订单不存在"));
    }

    /** The doctor's prescription {@code id}. */
    private JsonObject prescription(Request req, String id) {
        return mine("prescriptions", doctorId(req)).filter(p -> id.equals(p.get("id").getAsString())).findFirst()
                .orElseThrow(() -> new Fail(500, "处方不存在"));
    }

    private static String lastPart(Request req) {
        return Path.of(req.path).getFileName().toString();
    }

    // ---- prescription audit (审方): the doctor checks prescriptions put to him (audits) ----

    /** The prescription under audit whose id ends the path, with the checker's name, avatar and time once checked. */
    private Object auditInfo(Request req) {
        return audit(req, Path.of(req.path).getFileName().toString());
    }

    /**
     * Checks a pending prescription ({@code id}) the doctor may check: {@code status} 2 approves, 3 rejects with a
     * {@code reason}; records the checker and the time. No data.
     */
    private Object auditCheck(Request req) {
        JsonObject a = audit(req, req.param("id"));
        String status = req.param("status"), reason = req.param("reason");
        if (a.get("status").getAsInt() != 1 || !a.get("checkStatus").getAsBoolean()) throw new Fail(500, "该处方已审核");
        if (!"2".equals(status) && !"3".equals(status)) throw new Fail(500, "审核状态错误");
        if ("3".equals(status) && (reason == null || reason.isBlank())) throw new Fail(500, "请输入驳回原因");
        JsonObject d = doctor(req);
        a.addProperty("status", Integer.parseInt(status));
        a.addProperty("checkStatus", false);
        a.addProperty("reason", "3".equals(status) ? reason : null);
        a.addProperty("doctorName", d.get("name").getAsString());
        a.addProperty("avatar", d.get("avatar").getAsString());
        a.addProperty("doctorCheckTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return null;
    }

    /** The signing page (on this server) of the approved prescription whose id ends the path. */
    private Object auditSignUrl(Request req) {
        JsonObject a = audit(req, Path.of(req.path).getFileName().toString());
        if (a.get("status").getAsInt() != 2) throw new Fail(500, "处方未审核通过");
        return "http://" + req.exchange.getRequestHeaders().getFirst("Host") + "/hospital/fdd/sign/" + a.get("id").getAsString();
    }

    /** The signing page: opening it signs the approved prescription (signed true). */
    private Object auditSignPage(Request req) {
        String id = Path.of(req.path).getFileName().toString();
        JsonObject a = db.getAsJsonArray("audits").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(o -> id.equals(o.get("id").getAsString()) && o.get("status").getAsInt() == 2).findFirst()
                .orElseThrow(() -> new Fail(404, "no prescription " + id));
        a.addProperty("signed", true);
        return new Raw("text/html; charset=utf-8", ("<html><body>处方 " + id + "（" + a.get("patientName").getAsString()
                + "）已签署</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject audit(Request req, String id) {
        return mine("audits", doctorId(req)).filter(a -> a.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Fail(500, "处方不存在"));
    }

    private String doctorId(Request req) {
        return doctor(req).get("id").getAsString();
    }

    /** The objects of the list {@code key} that belong to the doctor {@code doctorId}. */
    private Stream<JsonObject> mine(String key, String doctorId) {
        return db.getAsJsonArray(key).asList().stream().map(JsonElement::getAsJsonObject)
                .filter(o -> doctorId.equals(o.get("doctorId").getAsString()));
    }

    /** The request doctor's consultations of {@code status} (1 pending, 2 booked, 3 ongoing, 4 finished). */
    private Stream<JsonObject> consultations(Request req, int status) {
        return mine("consultations", doctorId(req)).filter(c -> c.get("status").getAsInt() == status);
    }

    /** The doctor whose session the request's token names; code 401 when there is none. */
    JsonObject doctor(Request req) {
        String token = req.token();
        JsonElement id = token == null ? null : db.getAsJsonObject("sessions").get(token);
        if (id == null) throw new Fail(401, "登录已过期，请重新登录");
        return db.getAsJsonArray("doctors").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(d -> id.getAsString().equals(d.get("id").getAsString())).findFirst()
                .orElseThrow(() -> new Fail(401, "登录已过期，请重新登录"));
    }

    // ---- patients: detail, remark, groups (patientGroups), group messages (groupMessages) ----

    /** 患者详情: the doctor's patient whose id ends the path, with patientDetails' remark and histories and his groups. */
    private Object patientInfo(Request req) {
        JsonObject p = patient(req, lastPart(req)).deepCopy();
        String id = p.get("id").getAsString();
        patientDetail(id).entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        List<JsonObject> groups = mine("patientGroups", doctorId(req)).filter(g -> g.getAsJsonArray("patientIds").contains(p.get("id"))).toList();
        p.addProperty("groupName", groups.stream().map(g -> g.get("name").getAsString()).collect(Collectors.joining(",")));
        p.addProperty("groupIds", groups.stream().map(g -> g.get("id").getAsString()).collect(Collectors.joining(",")));
        return p;
    }

    private JsonObject patient(Request req, String id) {
        return mine("patients", doctorId(req)).filter(p -> p.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Fail(500, "患者不存在"));
    }

    /** What patientDetails holds on the patient (made empty on first use). */
    private JsonObject patientDetail(String patientId) {
        JsonObject all = db.getAsJsonObject("patientDetails");
        if (!all.has(patientId)) all.add(patientId, new JsonObject());
        return all.getAsJsonObject(patientId);
    }

    /** 修改患者备注: the remark of patientId, at most 50 characters (empty clears it). */
    private Object updateRemark(Request req) {
        String id = patient(req, req.param("patientId")).get("id").getAsString();
        String remark = Objects.requireNonNullElse(req.param("remark"), "").trim();
        if (remark.length() > 50) throw new Fail(500, "备注不能超过50个字");
        patientDetail(id).addProperty("remark", remark);
        return null;
    }

    /** 修改患者分组: patientId is in exactly the doctor's groups named by groupIds (comma list, empty for none). */
    private Object updatePatientGroup(Request req) {
        JsonElement id = patient(req, req.param("patientId")).get("id");
        String ids = req.param("groupIds");
        List<String> wanted = ids == null || ids.isBlank() ? List.of() : List.of(ids.split(","));
        List<JsonObject> groups = mine("patientGroups", doctorId(req)).toList();
        for (String g : wanted) {
            if (groups.stream().noneMatch(o -> o.get("id").getAsString().equals(g))) throw new Fail(500, "分组不存在");
        }
        for (JsonObject g : groups) {
            JsonArray members = g.getAsJsonArray("patientIds");
            members.remove(id);
            if (wanted.contains(g.get("id").getAsString())) members.add(id);
        }
        return null;
    }

    /** 分组列表: the doctor's groups with their sizes (patientNum), and how many patients he has (patientAll). */
    private Object groupList(Request req) {
        String doctorId = doctorId(req);
        JsonArray list = new JsonArray();
        mine("patientGroups", doctorId).forEach(g -> {
            JsonObject o = new JsonObject();
            o.add("id", g.get("id"));
            o.add("name", g.get("name"));
            o.addProperty("patientNum", g.getAsJsonArray("patientIds").size());
            list.add(o);
        });
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("patientAll", mine("patients", doctorId).count());
        return out;
    }

    /** 新建分组: an empty group named name; data is its id. */
    private Object groupAdd(Request req) {
        String doctorId = doctorId(req);
        JsonObject g = new JsonObject();
        g.addProperty("id", "g" + UUID.randomUUID().toString().substring(0, 8));
        g.addProperty("doctorId", doctorId);
        g.addProperty("name", groupName(req, doctorId, ""));
        g.add("patientIds", new JsonArray());
        db.getAsJsonArray("patientGroups").add(g);
        return g.get("id").getAsString();
    }

    /** 修改分组名称: the group id gets the name name. */
    private Object groupUpdate(Request req) {
        JsonObject g = group(req, req.param("id"));
        g.addProperty("name", groupName(req, doctorId(req), g.get("id").getAsString()));
        return null;
    }

    /** 删除分组: the group whose id ends the path goes; its patients stay the doctor's. */
    private Object groupDelete(Request req) {
        db.getAsJsonArray("patientGroups").remove(group(req, lastPart(req)));
        return null;
    }

    private JsonObject group(Request req, String id) {
        return mine("patientGroups", doctorId(req)).filter(g -> g.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Fail(500, "分组不存在"));
    }

    /** The request's name, not empty and not the name of another of the doctor's groups than {@code groupId}. */
    private String groupName(Request req, String doctorId, String groupId) {
        String name = Objects.requireNonNullElse(req.param("name"), "").trim();
        if (name.isEmpty()) throw new Fail(500, "分组名称不能为空");
        if (mine("patientGroups", doctorId).anyMatch(g -> name.equals(g.get("name").getAsString()) && !groupId.equals(g.get("id").getAsString())))
            throw new Fail(500, "分组名称已存在");
        return name;
    }

    /** The doctor's patients, those of group {@code groupId} when given. */
    private Stream<JsonObject> groupPatients(Request req, String groupId) {
        Stream<JsonObject> all = mine("patients", doctorId(req));
        if (groupId == null || groupId.isEmpty()) return all;
        JsonArray members = group(req, groupId).getAsJsonArray("patientIds");
        return all.filter(p -> members.contains(p.get("id")));
    }

    /** 全部患者: every patient of the doctor, of group groupId when given. */
    private Object patientAllList(Request req) {
        JsonArray out = new JsonArray();
        groupPatients(req, req.query("groupId")).forEach(out::add);
        return out;
    }

    /** 分组内的患者: page {@code page} of {@code limit} of group groupId's patients whose name holds patientName. */
    private Object groupPatientList(Request req) {
        String name = req.query("patientName");
        JsonArray all = new JsonArray();
        groupPatients(req, req.query("groupId")).filter(p -> name == null || p.get("name").getAsString().contains(name)).forEach(all::add);
        JsonObject out = new JsonObject();
        out.add("list", page(all, req.intQuery("page", 1), req.intQuery("limit", 10)));
        out.addProperty("total", all.size());
        return out;
    }

    /** 群发消息: content to the patients of patientIds (sendType 1) or to all the doctor's patients (sendType 2). */
    private Object groupSend(Request req) {
        String doctorId = doctorId(req);
        JsonObject body = req.json();
        String content = body.has("content") ? body.get("content").getAsString().trim() : "";
        if (content.isEmpty()) throw new Fail(500, "群发内容不能为空");
        int sendType = body.has("sendType") ? body.get("sendType").getAsInt() : 1;
        JsonArray ids = new JsonArray();
        if (sendType == 2) {
            mine("patients", doctorId).forEach(p -> ids.add(p.get("id")));
        } else if (body.has("patientIds")) {
            body.getAsJsonArray("patientIds").forEach(id -> ids.add(patient(req, id.getAsString()).get("id")));
        }
        if (ids.isEmpty()) throw new Fail(500, "请选择患者");
        JsonObject m = new JsonObject();
        m.addProperty("id", "m" + UUID.randomUUID().toString().substring(0, 8));
        m.addProperty("doctorId", doctorId);
        m.addProperty("content", content);
        m.addProperty("sendType", sendType);
        m.add("groupId", body.get("groupId"));
        m.add("patientIds", ids);
        m.addProperty("createTime", LocalDateTime.now().format(SECONDS));
        db.getAsJsonArray("groupMessages").add(m);
        return m.get("id").getAsString();
    }

    /** 群发记录: page {@code page} of {@code limit} of the doctor's messages, latest first, whose text or recipients hold keyword. */
    private Object groupMessageList(Request req) {
        String doctorId = doctorId(req), keyword = Objects.requireNonNullElse(req.query("keyword"), "");
        JsonArray all = new JsonArray();
        mine("groupMessages", doctorId).map(m -> message(doctorId, m))
                .filter(m -> m.get("content").getAsString().contains(keyword) || m.get("patientNames").getAsString().contains(keyword))
                .sorted(Comparator.comparing((JsonObject m) -> m.get("createTime").getAsString()).reversed()).forEach(all::add);
        JsonObject out = new JsonObject();
        out.add("list", page(all, req.intQuery("page", 1), req.intQuery("limit", 10)));
        out.addProperty("total", all.size());
        return out;
    }

    /** 群发详情: the doctor's message whose id ends the path. */
    private Object groupMessageInfo(Request req) {
        String doctorId = doctorId(req), id = lastPart(req);
        return mine("groupMessages", doctorId).filter(m -> m.get("id").getAsString().equals(id)).findFirst()
                .map(m -> message(doctorId, m)).orElseThrow(() -> new Fail(500, "消息不存在"));
    }

    /** A message as the app reads it: text, time, how many recipients and their names. */
    private JsonObject message(String doctorId, JsonObject m) {
        JsonArray ids = m.getAsJsonArray("patientIds");
        JsonObject out = new JsonObject();
        out.add("id", m.get("id"));
        out.add("content", m.get("content"));
        out.add("createTime", m.get("createTime"));
        out.addProperty("patientNum", ids.size());
        out.addProperty("patientNames", mine("patients", doctorId).filter(p -> ids.contains(p.get("id")))
                .map(p -> p.get("name").getAsString()).collect(Collectors.joining("、")));
        return out;
    }

    // ---- chatb: quick phrases in the chat input, a consultation's members, its electronic medical record ----
    // Each doctor has his quick-phrase categories (quickCates: id, doctorId, name, isDefault, sort) holding phrases
    // (quickPhrases: id, cid, content, isDefault, sort). groupMembers lists by consultation id who is in its chat.

    /** The doctor's quick-phrase categories in their order. */
    private Object quickCateList(Request req) {
        JsonArray out = new JsonArray();
        mine("quickCates", doctorId(req)).sorted(Comparator.comparingInt(c -> c.get("sort").getAsInt())).forEach(out::add);
        return out;
    }

    /** The phrases of the doctor's category {@code cid} in their order. */
    private Object quickList(Request req) {
        String cid = quickCate(req, req.query("cid")).get("id").getAsString();
        JsonArray out = new JsonArray();
        String cidName = quickCate(req, cid).get("name").getAsString();
        quickPhrases().filter(q -> cid.equals(q.get("cid").getAsString()))
                .sorted(Comparator.comparingInt(q -> q.get("sort").getAsInt())).map(JsonObject::deepCopy)
                .peek(q -> q.addProperty("cidName", cidName)).forEach(out::add);
        return out;
    }

    /** Adds the phrase {@code content} at the end of the doctor's category {@code cid}. No data. */
    private Object quickAdd(Request req) {
        String cid = quickCate(req, req.param("cid")).get("id").getAsString();
        String content = req.param("content");
        if (content == null || content.isBlank()) throw new Fail(500, "请输入快捷回复内容");
        JsonObject q = new JsonObject();
        q.addProperty("id", String.valueOf(quickPhrases().mapToInt(o -> Integer.parseInt(o.get("id").getAsString())).max().orElse(7000) + 1));
        q.addProperty("cid", cid);
        q.addProperty("content", content);
        q.addProperty("isDefault", "0");
        q.addProperty("sort", quickPhrases().filter(o -> cid.equals(o.get("cid").getAsString())).count() + 1);
        db.getAsJsonArray("quickPhrases").add(q);
        return null;
    }

    private JsonObject quickCate(Request req, String id) {
        return mine("quickCates", doctorId(req)).filter(c -> c.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Fail(500, "分类不存在"));
    }

    private Stream<JsonObject> quickPhrases() {
        return db.getAsJsonArray("quickPhrases").asList().stream().map(JsonElement::getAsJsonObject);
    }

    /** Who is in the chat of the doctor's consultation {@code orderId} (memberType 1 its doctor, 2 the patient, 3 a joint doctor). */
    private Object groupMembers(Request req) {
        JsonObject c = order(req, String.valueOf(req.query("orderId")));
        JsonElement members = db.getAsJsonObject("groupMembers").get(c.get("id").getAsString());
        return members == null ? new JsonArray() : members;
    }


    // ---- recipe: the pickers of the prescribing screen ----

    private Stream<JsonObject> rows(String key) {
        return db.getAsJsonArray(key).asList().stream().map(JsonElement::getAsJsonObject);
    }

    private static boolean has(JsonObject o, String key, String value) {
        return value == null || value.isEmpty() || value.equals(o.get(key).getAsString());
    }

    private static boolean named(JsonObject o, String key, String word) {
        return word == null || word.isEmpty() || o.get(key).getAsString().contains(word);
    }

    /** Page {@code page} (from 1) of {@code limit} rows as {list, total}. */
    private static JsonObject pageOf(Stream<JsonObject> rows, Request req, int limit) {
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject out = new JsonObject();
        out.add("list", page(all, req.intQuery("page", 1), req.intQuery("limit", limit)));
        out.addProperty("total", all.size());
        return out;
    }

    /** The disease categories. */
    private Object diseaseCategories(Request req) {
        return db.get("diseaseCategories");
    }

    /** A page of the diseases of category {@code cateId} whose name holds {@code name}. */
    private Object diseasePage(Request req) {
        return pageOf(rows("diseases").filter(d -> has(d, "cateId", req.query("cateId")) && named(d, "name", req.query("name"))), req, 10);
    }

    /** The western drug categories. */
    private Object drugCategories(Request req) {
        return db.get("drugCategories");
    }

    /** A page of the drugs of {@code medicineType}, of category {@code categoryId}, whose name holds {@code keyword}. */
    private Object drugPage(Request req) {
        return pageOf(rows("drugs").filter(d -> has(d, "medicineType", req.query("medicineType")) && has(d, "categoryId", req.query("categoryId"))
                && named(d, "name", req.query("keyword"))).map(d -> {
                    JsonObject row = d.deepCopy();
                    row.remove("usage");
                    return row;
                }), req, 10);
    }

    /** The usual usage of the drug (spu) that ends the path. */
    private Object drugUsage(Request req) {
        String spuId = lastPart(req);
        return rows("drugs").filter(d -> spuId.equals(d.get("spuId").getAsString())).findFirst()
                .orElseThrow(() -> new Fail(500, "药品不存在")).get("usage");
    }

    /** The herb categories of the platform. */
    private Object herbCategories(Request req) {
        return db.get("herbCategories");
    }

    private static JsonObject herbRow(JsonObject sku) {
        JsonObject row = sku.deepCopy();
        row.add("name", sku.get("skuName"));
        return row;
    }

    /** A page of the platform's herb catalogue (no shop), of category {@code drugClassId}, whose name holds {@code skuName}. */
    private Object platformHerbs(Request req) {
        return pageOf(herbSkus().filter(s -> s.get("shopId").getAsString().isEmpty() && has(s, "drugClassId", req.query("drugClassId"))
                && named(s, "skuName", req.query("skuName"))).map(StubServer::herbRow), req, 25);
    }

    /** The herbs shop {@code shopId} sells, of category {@code drugClassId}, whose name holds {@code name}. */
    private Object shopHerbs(Request req) {
        String shopId = req.param("shopId");
        if (shopId == null || shopId.isEmpty()) throw new Fail(500, "请先选择药店");
        JsonArray out = new JsonArray();
        herbSkus().filter(s -> shopId.equals(s.get("shopId").getAsString()) && has(s, "drugClassId", req.param("drugClassId"))
                && named(s, "skuName", req.param("name"))).map(StubServer::herbRow).forEach(out::add);
        return out;
    }

    /** The herbs that must not be prescribed with {@code skuName} (十八反, 十九畏). */
    private Object herbMutex(Request req) {
        String name = req.param("skuName");
        JsonArray out = new JsonArray();
        db.getAsJsonArray("herbMutex").forEach(pair -> {
            JsonArray two = pair.getAsJsonArray();
            for (int i = 0; i < 2; i++) if (two.get(i).getAsString().equals(name)) out.add(two.get(1 - i));
        });
        return out;
    }

    /** The shops that sell any of the herbs sent ({@code drugList} of skuId, num), those selling most first, then the nearest. */
    private Object shopsForHerbs(Request req) {
        JsonObject body = req.json();
        if (!body.has("drugList") || body.getAsJsonArray("drugList").isEmpty()) throw new Fail(500, "请先选择药材");
        java.util.Set<String> names = new java.util.HashSet<>();
        body.getAsJsonArray("drugList").forEach(d -> herbSkus()
                .filter(s -> s.get("skuId").getAsString().equals(d.getAsJsonObject().get("skuId").getAsString()))
                .findFirst().ifPresent(s -> names.add(s.get("skuName").getAsString())));
        Map<String, Long> stocked = new LinkedHashMap<>();
        rows("shops").forEach(shop -> stocked.put(shop.get("id").getAsString(), herbSkus()
                .filter(s -> shop.get("id").getAsString().equals(s.get("shopId").getAsString()) && names.contains(s.get("skuName").getAsString()))
                .count()));
        JsonArray out = new JsonArray();
        rows("shops").filter(shop -> stocked.get(shop.get("id").getAsString()) > 0)
                .sorted(Comparator.<JsonObject>comparingLong(shop -> -stocked.get(shop.get("id").getAsString()))
                        .thenComparingDouble(shop -> shop.get("distance").getAsDouble()))
                .forEach(out::add);
        return out;
    }

    // A template: id, doctorId, licenseType (1 western, 2 herbal), name, diagnosis, diagnosisCode, info (the drug rows).

    /**
     * A page of the doctor's templates (with {@code type} 1 the system's) of {@code licenseType} whose name holds
     * {@code name}, the newest first.
     */
    private Object templateList(Request req) {
        JsonArray all = new JsonArray();
        ("1".equals(req.query("type")) ? rows("systemTemplates") : mine("templates", doctorId(req))).filter(t -> has(t, "licenseType", req.query("licenseType")) && named(t, "name", req.query("name")))
                .sorted(Comparator.comparingInt((JsonObject t) -> Integer.parseInt(t.get("id").getAsString())).reversed()).forEach(all::add);
        return page(all, req.intQuery("page", 1), req.intQuery("limit", 10));
    }

    private JsonObject template(Request req, String id) {
        return mine("templates", doctorId(req)).filter(t -> id.equals(t.get("id").getAsString())).findFirst()
                .orElseThrow(() -> new Fail(500, "模板不存在"));
    }

    /** One of the doctor's templates or of the system's. */
    private Object templateInfo(Request req) {
        String id = lastPart(req);
        return rows("systemTemplates").filter(t -> id.equals(t.get("id").getAsString())).findFirst().orElseGet(() -> template(req, id));
    }

    /** Stores a new template of the doctor; data is its id. */
    private Object addTemplate(Request req) {
        JsonObject t = new JsonObject();
        int id = rows("templates").mapToInt(o -> Integer.parseInt(o.get("id").getAsString())).max().orElse(6000) + 1;
        t.addProperty("id", String.valueOf(id));
        t.addProperty("doctorId", doctorId(req));
        fillTemplate(t, req.json());
        db.getAsJsonArray("templates").add(t);
        return t.get("id").getAsString();
    }

    /** Replaces name, diagnosis and drugs of the doctor's template {@code id}. */
    private Object updateTemplate(Request req) {
        JsonObject form = req.json();
        fillTemplate(template(req, form.has("id") ? form.get("id").getAsString() : ""), form);
        return null;
    }

    private void fillTemplate(JsonObject t, JsonObject form) {
        for (String key : new String[] {"name", "diagnosis"}) {
            if (!form.has(key) || form.get(key).isJsonNull() || form.get(key).getAsString().isBlank()) {
                throw new Fail(500, key.equals("name") ? "请输入模板名称" : "请选择临床诊断");
            }
        }
        if (!form.has("info") || form.getAsJsonArray("info").isEmpty()) throw new Fail(500, "请添加药品");
        for (String key : new String[] {"licenseType", "name", "diagnosis", "diagnosisCode", "info"}) {
            if (form.has(key)) t.add(key, form.get(key));
        }
    }

    /** Deletes one of the doctor's templates. */
    private Object deleteTemplate(Request req) {
        db.getAsJsonArray("templates").remove(template(req, lastPart(req)));
        return null;
    }

    // ---- chata: the patient information of a consultation and the patient's consultations ----
    // patientHealth: per patient what he told of himself (historyContent, allergyContent, birthContent); orderImages:
    // per consultation the pictures sent with the complaint.

    /**
     * The card of the doctor's consultation {@code orderId} (see chatCard) with the patient's histories, the pictures
     * of the complaint as JSON text ([{"url": ...}]) and the doctor's remark on the patient.
     */
    private Object conCardDetail(Request req) {
        JsonObject card = (JsonObject) chatCard(req);
        String patientId = card.has("patientId") ? card.get("patientId").getAsString() : "";
        JsonObject health = db.getAsJsonObject("patientHealth").getAsJsonObject(patientId);
        for (String key : new String[] {"historyContent", "allergyContent", "birthContent"}) card.add(key, health == null ? null : health.get(key));
        card.addProperty("images", images(String.valueOf(req.query("orderId"))));
        mine("patients", doctorId(req)).filter(p -> patientId.equals(p.get("id").getAsString())).findFirst()
                .ifPresent(p -> card.add("remark", p.get("remark")));
        return card;
    }

    /** The pictures of the consultation {@code orderId} as JSON text. */
    private String images(String orderId) {
        JsonElement list = db.getAsJsonObject("orderImages").get(orderId);
        return list == null ? "[]" : list.toString();
    }

    // ---- records: the doctor's prescriptions by status, audits by status, a patient's medical records ----
    // A prescription's review: checkerName, checkerAvatar, checkTime and the rejection's reason. medicalRecords are the
    // online consultations' records (conId names the consultation, whose prescriptions have that orderId);
    // offlineRecords the hospital visits, each with its details.

    /** 处方记录: page {@code page} of {@code limit} of the doctor's prescriptions of {@code status}, latest first. */
    private Object recordList(Request req) {
        int status = req.intQuery("status", 1);
        JsonArray all = new JsonArray();
        mine("prescriptions", doctorId(req)).filter(p -> p.get("status").getAsInt() == status)
                .sorted(Comparator.comparing((JsonObject p) -> text(p, "createTime")).reversed())
                .map(p -> {
                    JsonObject o = new JsonObject();
                    for (String key : new String[] {"id", "status", "patientName", "sex", "birthday", "diagnosis", "createTime"}) o.add(key, p.get(key));
                    o.addProperty("checkStatus", false);
                    o.addProperty("presType", presType(p));
                    return o;
                }).forEach(all::add);
        return page(all, req.intQuery("page", 1), req.intQuery("limit", 10));
    }

    /** One of the doctor's prescriptions as the record detail reads it, with its checker once reviewed. */
    private Object recordInfo(Request req) {
        JsonObject p = prescription(req, lastPart(req));
        JsonObject o = new JsonObject();
        for (String key : new String[] {"child", "herbalChild", "patientName", "sex", "birthday", "diagnosis", "reason", "imgUrl"}) o.add(key, p.get(key));
        o.addProperty("presType", presType(p));
        o.add("doctorName", p.get("checkerName"));
        o.add("avatar", p.get("checkerAvatar"));
        o.add("doctorCheckTime", p.get("checkTime"));
        return o;
    }

    /** 0 for a western prescription, 1 for an herbal one. */
    private static int presType(JsonObject p) {
        return p.has("child") && p.get("child").isJsonArray() && !p.getAsJsonArray("child").isEmpty() ? 0 : 1;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** 审方列表: page {@code page} of {@code limit} of the prescriptions of {@code status} put to the doctor to check. */
    private Object auditList(Request req) {
        int status = req.intQuery("status", 1);
        JsonArray all = new JsonArray();
        mine("audits", doctorId(req)).filter(a -> a.get("status").getAsInt() == status).forEach(all::add);
        return page(all, req.intQuery("page", 1), req.intQuery("limit", 10));
    }

    /** A patient's online consultation records, latest first, without their details. */
    private Object onlineRecords(Request req) {
        return patientRecords(req, "medicalRecords");
    }

    /** A patient's hospital visits, latest first, without their details. */
    private Object offlineRecords(Request req) {
        return patientRecords(req, "offlineRecords");
    }

    private JsonArray patientRecords(Request req, String key) {
        String patientId = String.valueOf(req.query("patientId"));
        if (mine("patients", doctorId(req)).noneMatch(p -> patientId.equals(p.get("id").getAsString()))) throw new Fail(500, "患者不存在");
        JsonArray out = new JsonArray();
        rows(key).filter(r -> patientId.equals(text(r, "patientId")))
                .sorted(Comparator.comparing((JsonObject r) -> r.get("createTime").getAsString()).reversed())
                .map(r -> {
                    JsonObject o = r.deepCopy();
                    o.remove("details");
                    o.add("orderTime", r.get("createTime"));
                    o.addProperty("images", images(text(r, "conId")));
                    return o;
                }).forEach(out::add);
        return out;
    }

    /** The record of one of the doctor's patients whose {@code field} is {@code value}. */
    private JsonObject record(Request req, String key, String field, String value) {
        String doctorId = doctorId(req);
        return rows(key).filter(r -> value.equals(text(r, field)))
                .filter(r -> mine("patients", doctorId).anyMatch(p -> p.get("id").getAsString().equals(text(r, "patientId"))))
                .findFirst().orElseThrow(() -> new Fail(500, "病历不存在"));
    }

    /**
     * An online record's details, one entry per prescription of its consultation (prId, prCode, presType, imgUrl),
     * or one without a prescription when it has none.
     */
    private Object medInfo(Request req) {
        JsonObject r = record(req, "medicalRecords", "id", lastPart(req));
        JsonArray out = new JsonArray();
        rows("prescriptions").filter(p -> p.has("orderId") && r.get("conId").getAsString().equals(text(p, "orderId"))).forEach(p -> {
            JsonObject o = r.deepCopy();
            o.addProperty("prId", Long.parseLong(p.get("id").getAsString()));
            o.addProperty("prCode", "CF" + p.get("id").getAsString());
            o.addProperty("presType", presType(p));
            o.add("imgUrl", p.get("imgUrl"));
            out.add(o);
        });
        if (out.isEmpty()) out.add(r.deepCopy());
        return out;
    }

    /** A hospital visit's details (one per prescription). */
    private Object medOfflineInfo(Request req) {
        return record(req, "offlineRecords", "id", lastPart(req)).get("details");
    }

    /**
     * Prepares the electronic medical record of the doctor's finished consultation {@code conId} (a new record when it has
     * none yet): data is the one-time page where the doctor signs it.
     */
    private Object createCases(Request req) {
        JsonObject c = order(req, lastPart(req));
        if (c.get("status").getAsInt() != 4) throw new Fail(500, "问诊未结束，不能生成电子病历");
        String conId = c.get("id").getAsString();
        JsonObject r = rows("medicalRecords").filter(o -> conId.equals(text(o, "conId"))).findFirst().orElseGet(() -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", "MR" + conId);
            o.addProperty("conId", conId);
            o.addProperty("code", "WZ" + conId);
            o.add("downloadUrl", null);
            db.getAsJsonArray("medicalRecords").add(o);
            return o;
        });
        if (!r.get("downloadUrl").isJsonNull()) throw new Fail(500, "电子病历已生成");
        r.addProperty("signKey", UUID.randomUUID().toString());
        return "http://" + req.exchange.getRequestHeaders().getFirst("Host") + "/hospital/doctor/med/sign/" + r.get("signKey").getAsString();
    }

    /** The signing page of a medical record: the consultation and a button that posts the signature back here. */
    private Object caseSignPage(Request req) {
        JsonObject c = consultation(text(caseSigning(req), "conId"));
        String html = "<html><body><h3>电子病历签名</h3><p>" + c.get("name").getAsString() + "：" + c.get("conditions").getAsString()
                + "</p><form method=\"post\"><button type=\"submit\">确认签署</button></form></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The doctor signed: the record (and its consultation's chat card) downloads as a PDF from now on. */
    private Object signCases(Request req) {
        JsonObject r = caseSigning(req);
        r.remove("signKey");
        r.addProperty("downloadUrl", "http://" + req.exchange.getRequestHeaders().getFirst("Host") + "/hospital/doctor/med/pdf/" + r.get("id").getAsString());
        consultation(text(r, "conId")).add("downloadUrl", r.get("downloadUrl"));
        return new Raw("text/html; charset=utf-8", "<html><body>电子病历已签署</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    /** The consultation {@code id} (the signing page is opened without the doctor's session). */
    private JsonObject consultation(String id) {
        return rows("consultations").filter(c -> id.equals(c.get("id").getAsString())).findFirst()
                .orElseThrow(() -> new Fail(500, "订单不存在"));
    }

    private JsonObject caseSigning(Request req) {
        String key = lastPart(req);
        return rows("medicalRecords").filter(o -> key.equals(text(o, "signKey"))).findFirst()
                .orElseThrow(() -> new Fail(404, "签署链接已失效"));
    }

    /** The signed medical record as a one-page PDF naming its record number. */
    private Object medPdf(Request req) {
        String id = lastPart(req);
        JsonObject r = rows("medicalRecords").filter(o -> id.equals(o.get("id").getAsString()) && !o.get("downloadUrl").isJsonNull())
                .findFirst().orElseThrow(() -> new Fail(404, "no record " + id));
        String content = "BT /F1 14 Tf 30 100 Td (Medical record " + r.get("code").getAsString() + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return new Raw("application/pdf", pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }

    // ---- mine: areas, uploads, hospitals and departments, the doctor's information, signature, account, help, reviews ----

    /** Files stored by the upload calls, by key ("dir/name"); served under /files/oss/. */
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    private Object provinces(Request req) {
        return db.getAsJsonArray("provinces");
    }

    /** The cities of the province whose code ends the path. */
    private Object citiesOf(Request req) {
        String pcode = lastPart(req);
        JsonArray out = new JsonArray();
        db.getAsJsonArray("cities").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(c -> pcode.equals(c.get("pcode").getAsString())).forEach(out::add);
        return out;
    }

    /** Stores the multipart part "file" under the part "dir" (or the query's dir); data: its key and its address. */
    private Object upload(Request req) {
        Map<String, Part> parts = multipart(req);
        Part file = parts.get("file");
        if (file == null || file.bytes.length == 0) throw new Fail(500, "请选择要上传的文件");
        Part dirPart = parts.get("dir");
        String dir = dirPart != null ? new String(dirPart.bytes, StandardCharsets.UTF_8) : req.query("dir");
        String name = file.filename == null ? "" : file.filename;
        String key = (dir == null || dir.isEmpty() ? "file" : dir) + "/" + UUID.randomUUID()
                + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        uploads.put(key, file.bytes);
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        out.addProperty("url", "http://" + req.exchange.getRequestHeaders().getFirst("Host") + "/files/oss/" + key);
        return out;
    }

    /** An uploaded file by its key (the path after /files/oss/). */
    private Object uploaded(Request req) {
        String key = req.path.substring("/files/oss/".length());
        byte[] bytes = uploads.get(key);
        if (bytes == null) throw new Fail(404, "no file " + key);
        boolean png = bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        return new Raw(png ? "image/png" : "application/octet-stream", bytes);
    }

    /** Page {@code page} of {@code limit} of the hospitals in province {@code pcode} and city {@code ccode} whose name holds {@code name}. */
    private Object hospitalList(Request req) {
        String pcode = req.query("pcode"), ccode = req.query("ccode"), name = req.query("name");
        JsonArray all = new JsonArray();
        db.getAsJsonArray("hospitals").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(h -> pcode == null || pcode.equals(h.get("pcode").getAsString()))
                .filter(h -> ccode == null || ccode.equals(h.get("ccode").getAsString()))
                .filter(h -> name == null || h.get("name").getAsString().contains(name)).forEach(all::add);
        JsonObject out = new JsonObject();
        out.add("list", page(all, req.intQuery("page", 1), req.intQuery("limit", 20)));
        out.addProperty("total", all.size());
        return out;
    }

    private JsonObject hospital(String id) {
        return db.getAsJsonArray("hospitals").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(h -> h.get("id").getAsString().equals(id)).findFirst().orElseThrow(() -> new Fail(500, "医院不存在"));
    }

    /** The departments of hospital {@code hospitalId}: the first level, each with its children. */
    private Object deptList(Request req) {
        String id = hospital(req.query("hospitalId")).get("id").getAsString();
        JsonArray out = new JsonArray();
        db.getAsJsonArray("departments").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(d -> id.equals(d.get("hospitalId").getAsString())).forEach(out::add);
        return out;
    }

    /** The department {@code id} of hospital {@code hospitalId} (any level; null hospital: any hospital). */
    private JsonObject department(String hospitalId, String id) {
        return db.getAsJsonArray("departments").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(d -> hospitalId == null || hospitalId.equals(d.get("hospitalId").getAsString()))
                .flatMap(d -> Stream.concat(Stream.of(d), d.getAsJsonArray("children").asList().stream().map(JsonElement::getAsJsonObject)))
                .filter(d -> d.get("id").getAsString().equals(id)).findFirst().orElseThrow(() -> new Fail(500, "科室不存在"));
    }

    /** The diseases the department whose id ends the path treats (the fields of expertise to pick from). */
    private Object deptDiseases(Request req) {
        String id = department(null, lastPart(req)).get("id").getAsString();
        JsonElement names = db.getAsJsonObject("deptDiseases").get(id);
        return names == null ? new JsonArray() : names;
    }

    /** 填写个人信息: the form is checked and kept on the doctor, whose certification is then under review (1). */
    private Object addDoctorInfo(Request req) {
        JsonObject d = doctor(req);
        JsonObject form = req.json();
        if (d.has("qualificationsStatus") && d.get("qualificationsStatus").getAsInt() == 1) throw new Fail(500, "资料审核中，请勿重复提交");
        String name = form.has("name") ? form.get("name").getAsString().trim() : "";
        if (name.isEmpty()) throw new Fail(500, "请填写姓名");
        if (!form.has("idCard") || !form.get("idCard").getAsString().matches("\\d{17}[\\dXx]")) throw new Fail(500, "身份证号格式不正确");
        JsonObject h = hospital(form.has("hospitalId") ? form.get("hospitalId").getAsString() : null);
        JsonObject dept = department(h.get("id").getAsString(), form.has("deptHosId") ? form.get("deptHosId").getAsString() : "");
        for (String key : new String[] {"name", "idCard", "avatar", "birthday", "education", "specialty", "intro", "practiceUrl",
                "hospitalId", "deptHosId", "deptHosPath"}) {
            if (form.has(key)) d.add(key, form.get(key));
        }
        d.addProperty("workingHospitalName", h.get("name").getAsString());
        d.addProperty("deptName", dept.get("name").getAsString());
        d.addProperty("qualificationsStatus", 1);
        return null;
    }

    /** 编辑信息: the fields of expertise and the introduction, not while the information is under review. */
    private Object editAuth(Request req) {
        JsonObject d = doctor(req);
        if (d.has("qualificationsStatus") && d.get("qualificationsStatus").getAsInt() == 1) throw new Fail(500, "资料审核中，暂不可修改");
        JsonObject form = req.json();
        for (String key : new String[] {"specialty", "intro"}) {
            if (form.has(key)) d.add(key, form.get(key));
        }
        return null;
    }

    /** Keeps {@code imgUrl} as the doctor's newest signature. */
    private Object addAutograph(Request req) {
        String url = req.param("imgUrl");
        if (url == null || url.isEmpty()) throw new Fail(500, "请上传签名");
        JsonObject a = new JsonObject();
        a.addProperty("imgUrl", url);
        a.addProperty("createTime", LocalDateTime.now().format(SECONDS));
        db.getAsJsonObject("autographs").add(doctorId(req), a);
        return null;
    }

    /** 注销账号: the doctor's account goes, with its sessions. */
    private Object cancelAccount(Request req) {
        JsonElement id = doctor(req).get("id");
        db.getAsJsonArray("doctors").asList().removeIf(d -> d.getAsJsonObject().get("id").equals(id));
        for (String key : new String[] {"sessions", "refreshTokens"}) {
            db.getAsJsonObject(key).entrySet().removeIf(e -> e.getValue().equals(id));
        }
        return null;
    }

    /** The help entries: id and title of each help document. */
    private Object helpList(Request req) {
        JsonArray out = new JsonArray();
        db.getAsJsonArray("know").forEach(k -> {
            JsonObject e = new JsonObject();
            e.add("id", k.getAsJsonObject().get("id"));
            e.add("name", k.getAsJsonObject().get("name"));
            out.add(e);
        });
        return out;
    }

    /** Page {@code page} of {@code limit} of the doctor's reviews, newest first, and how many there are. */
    private Object commentList(Request req) {
        JsonArray all = new JsonArray();
        mine("comments", doctorId(req)).sorted(Comparator.comparing((JsonObject c) -> c.get("createTime").getAsString()).reversed())
                .forEach(all::add);
        JsonObject out = new JsonObject();
        out.add("list", page(all, req.intQuery("page", 1), req.intQuery("limit", 10)));
        out.addProperty("total", all.size());
        return out;
    }

    /** The doctor's reply to review {@code id}; a review is answered once. */
    private Object addReply(Request req) {
        String id = req.param("id"), reply = req.param("reply");
        JsonObject c = mine("comments", doctorId(req)).filter(o -> o.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Fail(500, "评价不存在"));
        if (reply == null || reply.trim().isEmpty()) throw new Fail(500, "请输入回复内容");
        if (c.has("reply") && !c.get("reply").isJsonNull()) throw new Fail(500, "该评价已回复");
        c.addProperty("reply", reply.trim());
        return null;
    }

    /** One part of a multipart body. */
    static final class Part {
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, Part> multipart(Request req) {
        Map<String, Part> out = new LinkedHashMap<>();
        multipartList(req).forEach(e -> out.put(e.getKey(), e.getValue()));
        return out;
    }

    /** Every part of a multipart/form-data body in order, with its name (a name may come more than once). */
    static List<Map.Entry<String, Part>> multipartList(Request req) {
        String type = req.exchange.getRequestHeaders().getFirst("Content-Type");
        List<Map.Entry<String, Part>> out = new java.util.ArrayList<>();
        if (type == null || !type.contains("boundary=")) return out;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so the bytes of each part come back unchanged
        String body = new String(req.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = new String(part.substring(0, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String content = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            out.add(Map.entry(name.group(1), new Part(file.find() ? file.group(1) : null, content.getBytes(StandardCharsets.ISO_8859_1))));
        }
        return out;
    }

    // ---- content: articles, knowledge feed, survey, solicitation, meetings, invitations, business card ----
    // An article's status: 0 draft, 1 under review, 2 published. Solicitations and meetings give their days as offsets
    // from today (fromDay, toDay), so that on any run one is open, one coming and one past.

    /** 我的文章: page {@code page} of {@code limit} of the doctor's articles of status {@code isReview}, last edited first. */
    private Object myArticles(Request req) {
        int status = req.intQuery("isReview", 2);
        JsonArray all = new JsonArray();
        mine("articles", doctorId(req)).filter(a -> a.get("status").getAsInt() == status)
                .sorted(Comparator.comparing(StubServer::lastEdited).reversed()).forEach(all::add);
        return page(all, req.intQuery("page", 1), req.intQuery("limit", 10));
    }

    private static String lastEdited(JsonObject a) {
        String updated = a.get("updateTime").getAsString();
        return updated.isEmpty() ? a.get("createTime").getAsString() : updated;
    }

    /** Deletes the doctor's article whose id ends the path; no data. */
    private Object deleteArticle(Request req) {
        db.getAsJsonArray("articles").remove(myArticle(req, pathTail(req)));
        return null;
    }

    /** The article whose id ends the path (the doctor's own or a published one), else the help document of that id. */
    private Object articleInfo(Request req) {
        String id = pathTail(req);
        JsonObject a = itemById("articles", id);
        if (a == null) return knowInfo(req);
        if (a.get("status").getAsInt() != 2 && !doctorId(req).equals(a.get("doctorId").getAsString())) throw new Fail(500, "文章不存在");
        return a;
    }

    /** 发布文章: a new article of the doctor, kept as a draft (status 0) or sent for review (status 1); data is its id. */
    private Object addArticle(Request req) {
        JsonObject a = new JsonObject();
        writeArticle(a, req.json());
        JsonArray all = db.getAsJsonArray("articles");
        int id = all.asList().stream().mapToInt(o -> Integer.parseInt(itemId(o.getAsJsonObject()))).max().orElse(8000) + 1;
        a.addProperty("id", String.valueOf(id));
        a.addProperty("doctorId", doctorId(req));
        a.addProperty("seeCount", 0);
        a.addProperty("collectCount", 0);
        a.addProperty("createTime", timeNow());
        a.addProperty("updateTime", "");
        all.add(a);
        return a.get("id").getAsString();
    }

    /** 编辑文章: the doctor's draft or article under review ({@code id}) takes the form; data is its id. */
    private Object editArticle(Request req) {
        JsonObject body = req.json();
        JsonObject a = myArticle(req, jsonText(body, "id"));
        if (a.get("status").getAsInt() == 2) throw new Fail(500, "已发布的文章不能编辑");
        writeArticle(a, body);
        a.addProperty("updateTime", timeNow());
        return a.get("id").getAsString();
    }

    /**
     * Checks the form (name, content, cateId, type 1 pictures / 2 one video, imgList, status 0 draft / 1 for review)
     * and writes it into the article; the first file is the cover. A draft needs only its title.
     */
    private void writeArticle(JsonObject a, JsonObject body) {
        int status = body.has("status") ? body.get("status").getAsInt() : 1;
        int type = body.has("type") ? body.get("type").getAsInt() : 1;
        String name = jsonText(body, "name"), content = jsonText(body, "content");
        JsonObject cate = itemById("articleCates", jsonText(body, "cateId"));
        JsonArray files = body.has("imgList") && body.get("imgList").isJsonArray() ? body.getAsJsonArray("imgList") : new JsonArray();
        if (status != 0 && status != 1) throw new Fail(500, "文章状态错误");
        if (name.isBlank()) throw new Fail(500, "请输入文章标题");
        if (status == 1 && cate == null) throw new Fail(500, "请选择文章分类");
        if (status == 1 && content.isBlank()) throw new Fail(500, "请输入文章内容");
        if (type == 2 ? files.size() > 1 : files.size() > 9) throw new Fail(500, type == 2 ? "只能上传一个视频" : "最多上传9张图片");
        a.addProperty("name", name);
        a.addProperty("content", content);
        a.addProperty("cateId", cate == null ? "" : itemId(cate));
        a.addProperty("cateName", cate == null ? "" : cate.get("name").getAsString());
        a.addProperty("type", type);
        a.add("imgList", files);
        a.addProperty("imgUrl", files.isEmpty() ? "" : files.get(0).getAsString());
        a.addProperty("status", status);
    }

    private JsonObject myArticle(Request req, String id) {
        return mine("articles", doctorId(req)).filter(a -> itemId(a).equals(id)).findFirst()
                .orElseThrow(() -> new Fail(500, "文章不存在"));
    }

    /** 科普分类. */
    private Object articleCates(Request req) {
        return db.getAsJsonArray("articleCates");
    }

    /** 相关推荐: page {@code page} of {@code limit} of the published articles, most read first. */
    private Object recommendArticles(Request req) {
        return published(req, Comparator.comparingInt((JsonObject a) -> a.get("seeCount").getAsInt()).reversed());
    }

    /** 科普列表: page {@code page} of {@code limit} of the published articles (of category {@code cateId} when given), newest first. */
    private Object introArticles(Request req) {
        return published(req, Comparator.comparing((JsonObject a) -> a.get("createTime").getAsString()).reversed());
    }

    private JsonArray published(Request req, Comparator<JsonObject> order) {
        doctor(req);
        String cateId = req.query("cateId");
        JsonArray all = new JsonArray();
        db.getAsJsonArray("articles").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(a -> a.get("status").getAsInt() == 2 && (cateId == null || cateId.equals(a.get("cateId").getAsString())))
                .sorted(order).forEach(all::add);
        return page(all, req.intQuery("page", 1), req.intQuery("limit", 10));
    }

    /** The article page (H5 type 16) of {@code artId}; reading a published article counts one view. */
    private Object articlePage(Request req) {
        JsonObject a = itemById("articles", req.query("artId"));
        if (a == null) throw new Fail(404, "no article " + req.query("artId"));
        if (a.get("status").getAsInt() == 2) inc(a, "seeCount");
        String name = a.get("name").getAsString();
        return new Raw("text/html; charset=utf-8", ("<html><head><title>" + name + "</title></head><body><h3>" + name + "</h3>"
                + a.get("content").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** checkActiveStatus: whether the survey whose id ends the path is open (activeStatus 0) and the doctor answered it. */
    private Object surveyActiveStatus(Request req) {
        JsonObject s = survey(pathTail(req));
        JsonObject out = new JsonObject();
        out.addProperty("activeStatus", s.get("activeStatus").getAsInt());
        out.addProperty("isFinished", answers(s, doctorId(req)) != null);
        return out;
    }

    /** The survey {@code id} with its questions and their options. */
    private Object surveyQuestions(Request req) {
        doctor(req);
        JsonObject s = survey(req.query("id")).deepCopy();
        s.remove("answers");
        return s;
    }

    /** Whether the doctor has answered the survey {@code id}. */
    private Object surveyFinished(Request req) {
        return answers(survey(req.query("id")), doctorId(req)) != null;
    }

    /** The doctor's answers to the survey {@code id}: [{questionId, optionIds}], empty when not answered. */
    private Object surveyMyOptions(Request req) {
        JsonObject mine = answers(survey(req.query("id")), doctorId(req));
        return mine == null ? new JsonArray() : mine.getAsJsonArray("questions");
    }

    /**
     * 提交问卷: the survey ({@code id}) with each question's options marked {@code isSelect}; an open survey the doctor has
     * not answered yet, one option for a single choice (type 1), at least one for a multiple choice (type 2).
     */
    private Object surveyFinish(Request req) {
        JsonObject body = req.json();
        JsonObject s = survey(jsonText(body, "id"));
        String doctorId = doctorId(req);
        if (s.get("activeStatus").getAsInt() != 0) throw new Fail(500, "问卷已结束");
        if (answers(s, doctorId) != null) throw new Fail(500, "您已填写过该问卷");
        Map<String, JsonArray> sent = new LinkedHashMap<>();
        if (body.has("questions") && body.get("questions").isJsonArray()) {
            for (JsonElement q : body.getAsJsonArray("questions")) {
                JsonArray chosen = new JsonArray();
                JsonElement options = q.getAsJsonObject().get("options");
                if (options != null && options.isJsonArray()) options.getAsJsonArray().forEach(o -> {
                    JsonElement select = o.getAsJsonObject().get("isSelect");
                    if (select != null && select.getAsBoolean()) chosen.add(itemId(o.getAsJsonObject()));
                });
                sent.put(itemId(q.getAsJsonObject()), chosen);
            }
        }
        JsonArray questions = new JsonArray();
        JsonArray asked = s.getAsJsonArray("questions");
        for (int i = 0; i < asked.size(); i++) {
            JsonObject q = asked.get(i).getAsJsonObject();
            JsonArray chosen = sent.getOrDefault(itemId(q), new JsonArray());
            boolean known = chosen.asList().stream().allMatch(c -> q.getAsJsonArray("options").asList().stream()
                    .anyMatch(o -> itemId(o.getAsJsonObject()).equals(c.getAsString())));
            if (chosen.isEmpty() || !known || (q.get("type").getAsInt() == 1 && chosen.size() != 1)) throw new Fail(500, "请完成第" + (i + 1) + "题");
            JsonObject answer = new JsonObject();
            answer.addProperty("questionId", itemId(q));
            answer.add("optionIds", chosen);
            questions.add(answer);
        }
        JsonObject answers = new JsonObject();
        answers.addProperty("doctorId", doctorId);
        answers.add("questions", questions);
        s.getAsJsonArray("answers").add(answers);
        return null;
    }

    private JsonObject survey(String id) {
        JsonObject s = itemById("surveys", id);
        if (s == null) throw new Fail(500, "问卷不存在");
        return s;
    }

    private static JsonObject answers(JsonObject survey, String doctorId) {
        return survey.getAsJsonArray("answers").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(a -> doctorId.equals(a.get("doctorId").getAsString())).findFirst().orElse(null);
    }

    /** 意见征集: page {@code page} of {@code limit} of the solicitations with their days, status and whether the doctor joined. */
    private Object solicitationList(Request req) {
        String doctorId = doctorId(req);
        JsonArray all = new JsonArray();
        db.getAsJsonArray("solicitations").forEach(s -> all.add(solicitation(s.getAsJsonObject(), doctorId)));
        return page(all, req.intQuery("page", 1), req.intQuery("limit", 10));
    }

    /** The solicitation whose id ends the path, with the doctors who joined it ({@code list}). */
    private Object solicitationInfo(Request req) {
        JsonObject s = itemById("solicitations", pathTail(req));
        if (s == null) throw new Fail(500, "活动不存在");
        JsonObject out = solicitation(s, doctorId(req));
        out.add("list", s.getAsJsonArray("participants"));
        return out;
    }

    /** 参加: the doctor joins the open solicitation {@code id}; no data. */
    private Object solicitationJoin(Request req) {
        JsonObject d = doctor(req);
        JsonObject s = itemById("solicitations", req.param("id"));
        if (s == null) throw new Fail(500, "活动不存在");
        JsonObject shown = solicitation(s, itemId(d));
        if (shown.get("isCanjia").getAsInt() == 1) throw new Fail(500, "您已参加该活动");
        if (shown.get("status").getAsInt() != 1) throw new Fail(500, shown.get("status").getAsInt() == 0 ? "活动未开始" : "活动已结束");
        JsonObject p = new JsonObject();
        p.addProperty("doctorId", itemId(d));
        p.addProperty("name", d.get("name").getAsString());
        p.add("sex", d.get("sex"));
        p.add("birthday", d.get("birthday"));
        p.addProperty("mobile", d.get("phone").getAsString());
        s.getAsJsonArray("participants").add(p);
        return null;
    }

    /** A solicitation as shown: dates, status (0 not started, 1 open, 2 over) and isCanjia (1 when the doctor joined). */
    private static JsonObject solicitation(JsonObject s, String doctorId) {
        JsonObject out = days(s);
        out.addProperty("isCanjia", s.getAsJsonArray("participants").asList().stream()
                .anyMatch(p -> doctorId.equals(p.getAsJsonObject().get("doctorId").getAsString())) ? 1 : 0);
        return out;
    }

    /** A copy of a solicitation or meeting without its lists, with startTime and endTime made from its day offsets and its status. */
    private static JsonObject days(JsonObject o) {
        JsonObject out = new JsonObject();
        for (String key : o.keySet()) if (!o.get(key).isJsonArray()) out.add(key, o.get(key));
        LocalDate start = LocalDate.now().plusDays(o.get("fromDay").getAsInt()), end = LocalDate.now().plusDays(o.get("toDay").getAsInt());
        out.addProperty("startTime", start.toString());
        out.addProperty("endTime", end.toString());
        out.addProperty("status", LocalDate.now().isBefore(start) ? 0 : LocalDate.now().isAfter(end) ? 2 : 1);
        return out;
    }

    /** 会议列表: page {@code page} of {@code limit} of the meetings with their days and status, earliest first. */
    private Object meetingList(Request req) {
        doctor(req);
        JsonArray all = new JsonArray();
        db.getAsJsonArray("meetings").asList().stream().map(m -> days(m.getAsJsonObject()))
                .sorted(Comparator.comparing((JsonObject m) -> m.get("startTime").getAsString())).forEach(all::add);
        return page(all, req.intQuery("page", 1), req.intQuery("limit", 10));
    }

    /** The programme of the meeting {@code id} on the day {@code date} (yyyy-MM-dd), by time. */
    private Object meetingRecords(Request req) {
        doctor(req);
        JsonObject m = meeting(req.query("id"));
        LocalDate start = LocalDate.now().plusDays(m.get("fromDay").getAsInt());
        JsonArray out = new JsonArray();
        m.getAsJsonArray("records").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(r -> start.plusDays(r.get("day").getAsInt()).toString().equals(req.query("date")))
                .sorted(Comparator.comparing((JsonObject r) -> r.get("time").getAsString())).forEach(r -> {
                    JsonObject copy = r.deepCopy();
                    copy.addProperty("date", req.query("date"));
                    out.add(copy);
                });
        return out;
    }

    /** The meeting {@code id} with the days the doctor signed for ({@code signDays}). */
    private Object meetingDetail(Request req) {
        String doctorId = doctorId(req);
        JsonObject m = meeting(req.query("id"));
        JsonObject out = days(m);
        JsonArray signed = new JsonArray();
        signs(m, doctorId).forEach(signed::add);
        out.add("signDays", signed);
        return out;
    }

    /** Whether the doctor signed for the meeting whose id ends the path on {@code date} (today when not given). */
    private Object meetingIsSigned(Request req) {
        JsonObject m = meeting(pathTail(req));
        String date = req.param("date") == null ? LocalDate.now().toString() : req.param("date");
        return signs(m, doctorId(req)).anyMatch(date::equals);
    }

    /** 签到: the doctor signs for the meeting whose id ends the path on {@code date} (today when not given), a day of the meeting not past; no data. */
    private Object meetingSign(Request req) {
        String doctorId = doctorId(req);
        JsonObject m = meeting(pathTail(req));
        JsonObject shown = days(m);
        String date = req.param("date") == null ? LocalDate.now().toString() : req.param("date");
        if (date.compareTo(shown.get("startTime").getAsString()) < 0 || date.compareTo(shown.get("endTime").getAsString()) > 0)
            throw new Fail(500, "不在会议日期内");
        if (date.compareTo(LocalDate.now().toString()) < 0) throw new Fail(500, "该日期已过");
        if (signs(m, doctorId).anyMatch(date::equals)) throw new Fail(500, "已签到，请勿重复签到");
        JsonObject sign = new JsonObject();
        sign.addProperty("doctorId", doctorId);
        sign.addProperty("date", date);
        m.getAsJsonArray("signs").add(sign);
        return null;
    }

    private JsonObject meeting(String id) {
        JsonObject m = itemById("meetings", id);
        if (m == null) throw new Fail(500, "会议不存在");
        return m;
    }

    private static Stream<String> signs(JsonObject meeting, String doctorId) {
        return meeting.getAsJsonArray("signs").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(s -> doctorId.equals(s.get("doctorId").getAsString())).map(s -> s.get("date").getAsString()).sorted();
    }

    /** 邀请医生: page {@code page} of {@code limit} of the doctors this doctor invited in state {@code type} (1 registered, 2 certified). */
    private Object inviteList(Request req) {
        JsonObject d = doctor(req);
        if (d.get("qualificationsStatus").getAsInt() != 2) throw new Fail(500, "请先完成资质认证");
        int type = req.intQuery("type", 1);
        JsonArray all = new JsonArray();
        mine("invites", itemId(d)).filter(i -> i.get("status").getAsInt() == type)
                .sorted(Comparator.comparing((JsonObject i) -> i.get("createTime").getAsString()).reversed()).forEach(all::add);
        JsonObject out = new JsonObject();
        out.add("list", page(all, req.intQuery("page", 1), req.intQuery("limit", 10)));
        out.addProperty("total", all.size());
        return out;
    }

    /** 医生名片: the certified doctor's name, title, hospital, avatar and the QR code patients scan. */
    private Object doctorCard(Request req) {
        JsonObject d = doctor(req);
        if (d.get("qualificationsStatus").getAsInt() != 2) throw new Fail(500, "资质认证通过后才能生成名片");
        JsonObject out = new JsonObject();
        out.add("name", d.get("name"));
        out.add("titleName", d.get("titleName"));
        out.add("hospitalName", d.get("workingHospitalName"));
        out.add("avatar", d.get("avatar"));
        out.addProperty("qrCode", "http://" + req.exchange.getRequestHeaders().getFirst("Host") + "/files/card" + itemId(d) + ".png");
        return out;
    }

    private JsonObject itemById(String key, String id) {
        return db.getAsJsonArray(key).asList().stream().map(JsonElement::getAsJsonObject)
                .filter(o -> itemId(o).equals(id)).findFirst().orElse(null);
    }

    private static String itemId(JsonObject o) {
        return o.get("id").getAsString();
    }

    private static String jsonText(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String pathTail(Request req) {
        return Path.of(req.path).getFileName().toString();
    }

    private static String timeNow() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- sched: shifts (arrangements: a doctor's day, open or closed to bookings, with its slots) and their bookings ----

    /** 排班日历: the doctor's days in the month of {@code month} (yyyy-MM-dd), each with its numbers and its bookings. */
    private Object arrangeMonth(Request req) {
        String id = doctorId(req);
        String month = req.query("month") == null ? "" : req.query("month");
        if (month.length() < 7) throw new Fail(500, "请选择月份");
        JsonArray out = new JsonArray();
        mine("arrangements", id).filter(a -> a.get("arrangeDay").getAsString().startsWith(month.substring(0, 7)))
                .sorted(Comparator.comparing((JsonObject a) -> a.get("arrangeDay").getAsString())).forEach(a -> {
                    String day = a.get("arrangeDay").getAsString();
                    JsonObject d = new JsonObject();
                    d.add("id", a.get("id"));
                    d.addProperty("doctorId", id);
                    d.addProperty("arrangeDay", day);
                    d.addProperty("numberCount", String.valueOf(slots(a).mapToInt(x -> x.get("numberCount").getAsInt()).sum()));
                    d.addProperty("count", bookedTimes(req, day).size());
                    out.add(d);
                });
        return out;
    }

    /** 某天排班: the slots of the doctor's day {@code arrangeDay} by start, each with its bookings ({@code count}). */
    private Object arrangeSlots(Request req) {
        String day = req.query("arrangeDay");
        if (day == null || day.isEmpty()) throw new Fail(500, "请选择排班日期");
        return daySlots(req, doctorId(req), day);
    }

    /**
     * 添加排班: {@code list} becomes the slots of each day of {@code arrangeDay} ("d1,d2"). Not before today, several days
     * at once ({@code loop} "1") only where nothing is booked, a day's bookings kept inside slots with room for them; each
     * slot starts before it ends on a quarter hour, has numbers, and overlaps no other. An empty list clears the days.
     */
    private Object addSchedule(Request req) {
        String id = doctorId(req);
        JsonObject prices = db.getAsJsonObject("servicePrices").getAsJsonObject(id);
        if (prices == null || !(prices.get("voiceStatus").getAsBoolean() || prices.get("videoStatus").getAsBoolean()))
            throw new Fail(500, "请先开启语音或视频问诊再设置排班");
        JsonObject form = req.json();
        String days = text(form, "arrangeDay");
        if (days.isEmpty()) throw new Fail(500, "请选择要排班的日期");
        List<JsonObject> slots = new java.util.ArrayList<>();
        for (JsonElement e : form.has("list") && form.get("list").isJsonArray() ? form.getAsJsonArray("list") : new JsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String start = text(in, "startTime"), end = text(in, "endTime"), n = text(in, "numberCount");
            if (start.isEmpty() || end.isEmpty() || n.isEmpty()) throw new Fail(500, "请填写完整的时段和号源数");
            if (!start.matches("([01]\\d|2[0-3]):(00|15|30|45)") || !end.matches("([01]\\d|2[0-3]):(00|15|30|45)|24:00"))
                throw new Fail(500, "时间格式不正确");
            if (start.compareTo(end) >= 0) throw new Fail(500, "开始时间应该小于结束时间");
            if (!n.matches("\\d{1,4}") || Integer.parseInt(n) == 0) throw new Fail(500, "号源数不能为0");
            for (JsonObject o : slots)
                if (start.compareTo(text(o, "endTime")) < 0 && text(o, "startTime").compareTo(end) < 0) throw new Fail(500, "时间重复,请再次选择");
            JsonObject slot = new JsonObject();
            slot.addProperty("id", "s" + UUID.randomUUID().toString().substring(0, 8));
            slot.addProperty("startTime", start);
            slot.addProperty("endTime", end);
            slot.addProperty("numberCount", Integer.parseInt(n));
            slots.add(slot);
        }
        String[] dayList = days.split(",");
        for (String day : dayList) {
            LocalDate date;
            try {
                date = LocalDate.parse(day);
            } catch (java.time.format.DateTimeParseException e) {
                throw new Fail(500, "日期格式不正确");
            }
            if (date.isBefore(LocalDate.now())) throw new Fail(500, "不能修改今天之前的排班");
            List<String> times = bookedTimes(req, day);
            if (times.isEmpty()) continue;
            if ("1".equals(text(form, "loop"))) throw new Fail(500, date.getDayOfMonth() + "号排班下有预约,不可多选修改");
            for (String t : times)
                if (slots.stream().noneMatch(x -> t.compareTo(text(x, "startTime")) >= 0 && t.compareTo(text(x, "endTime")) < 0))
                    throw new Fail(500, "该时段已有预约，不允许删除");
            for (JsonObject x : slots)
                if (booked(times, x) > x.get("numberCount").getAsInt()) throw new Fail(500, "设置号源数不能少于已预约数");
        }
        JsonArray all = db.getAsJsonArray("arrangements");
        for (String day : dayList) {
            JsonObject a = arrangement(id, day).orElse(null);
            if (slots.isEmpty()) {
                if (a != null) all.remove(a);
                continue;
            }
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", "a" + UUID.randomUUID().toString().substring(0, 8));
                a.addProperty("doctorId", id);
                a.addProperty("arrangeDay", day);
                a.addProperty("arrangeStatus", 1);
                all.add(a);
            }
            JsonArray copy = new JsonArray();
            slots.forEach(x -> copy.add(x.deepCopy()));
            a.add("slots", copy);
        }
        return null;
    }

    /** 排班记录: the doctor's slots on each day of the week {@code week} weeks from this one (Monday to Sunday). */
    private Object arrangeWeek(Request req) {
        JsonObject doctor = doctor(req);
        String id = doctor.get("id").getAsString();
        LocalDate monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY).plusWeeks(req.intQuery("week", 0));
        JsonObject out = new JsonObject();
        out.addProperty("doctorId", id.matches("\\d{1,9}") ? Integer.parseInt(id) : 0);
        out.addProperty("doctorName", text(doctor, "name"));
        out.addProperty("deptName", text(doctor, "deptName"));
        String[] keys = {"monDate", "tuesDate", "wedDate", "thursDate", "friDate", "satDate", "sunDate"};
        for (int i = 0; i < keys.length; i++) out.add(keys[i], daySlots(req, id, monday.plusDays(i).toString()));
        return out;
    }

    /** 开启/关闭预约: {@code status} 1 opens, 0 closes the bookings of the doctor's day {@code arrangeDay}. */
    private Object arrangeStatus(Request req) {
        JsonObject form = req.json();
        JsonObject a = arrangement(doctorId(req), text(form, "arrangeDay")).orElseThrow(() -> new Fail(500, "该日期未排班"));
        String status = text(form, "status");
        if (!status.equals("0") && !status.equals("1")) throw new Fail(500, "预约状态不正确");
        a.addProperty("arrangeStatus", Integer.parseInt(status));
        return null;
    }

    /** 语音、视频问诊: {@code voiceStatus} and {@code videoStatus} 1 turn the services on, 0 off. */
    private Object voiceVideoStatus(Request req) {
        JsonObject form = req.json();
        JsonObject prices = db.getAsJsonObject("servicePrices").getAsJsonObject(doctorId(req));
        if (prices == null) throw new Fail(500, "请先设置问诊服务");
        for (String key : new String[] {"voiceStatus", "videoStatus"}) {
            String v = text(form, key);
            if (!v.equals("0") && !v.equals("1")) throw new Fail(500, "参数错误");
            prices.addProperty(key, v.equals("1"));
        }
        return null;
    }

    private java.util.Optional<JsonObject> arrangement(String doctorId, String day) {
        return mine("arrangements", doctorId).filter(a -> day.equals(a.get("arrangeDay").getAsString())).findFirst();
    }

    private static Stream<JsonObject> slots(JsonObject arrangement) {
        return arrangement.has("slots") ? arrangement.getAsJsonArray("slots").asList().stream().map(JsonElement::getAsJsonObject) : Stream.empty();
    }

    /** The day's slots by start as the app reads them: with the day, the doctor, the day's status and the slot's bookings. */
    private JsonArray daySlots(Request req, String doctorId, String day) {
        List<String> times = bookedTimes(req, day);
        JsonArray out = new JsonArray();
        arrangement(doctorId, day).ifPresent(a -> slots(a).sorted(Comparator.comparing((JsonObject x) -> text(x, "startTime"))).forEach(x -> {
            JsonObject o = x.deepCopy();
            o.addProperty("numberCount", text(x, "numberCount"));
            o.addProperty("arrangeDay", day);
            o.addProperty("doctorId", doctorId);
            o.addProperty("arrangeStatus", a.has("arrangeStatus") ? a.get("arrangeStatus").getAsInt() : 1);
            o.addProperty("count", String.valueOf(booked(times, x)));
            out.add(o);
        }));
        return out;
    }

    /** The times (HH:mm) of the doctor's booked consultations on {@code day}: what the appointment page lists. */
    private List<String> bookedTimes(Request req, String day) {
        return consultations(req, 2).map(c -> text(c, "subscribeTime")).filter(t -> t.startsWith(day) && t.length() >= 16)
                .map(t -> t.substring(11, 16)).collect(Collectors.toList());
    }

    private static long booked(List<String> times, JsonObject slot) {
        return times.stream().filter(t -> t.compareTo(text(slot, "startTime")) >= 0 && t.compareTo(text(slot, "endTime")) < 0).count();
    }

    // ---- auth: certification documents (authDocuments by doctor id), the batch upload, real-name step, certificate ----

    /** The certificate groups: 执业证书, 医师执业证书, 学历证书, 学位证书. */
    private static final String[] AUTH_GROUPS = {"qualificationsUrl", "practiceUrl", "educationUrl", "academicUrl"};

    /** 认证信息: the doctor's avatar and certificate groups, each a comma-joined list of addresses. */
    private Object authInfo(Request req) {
        JsonObject d = doctor(req);
        JsonElement docs = db.getAsJsonObject("authDocuments").get(d.get("id").getAsString());
        JsonObject out = docs == null ? new JsonObject() : docs.getAsJsonObject().deepCopy();
        if (d.has("avatar")) out.add("avatar", d.get("avatar"));
        return out;
    }

    /**
     * 提交审核: the avatar and every group, each a comma-joined list of stored files (an upload's key or an address
     * this server serves), replace the doctor's; the certification is then under review (1). Refused while it is.
     */
    private Object updateAuth(Request req) {
        JsonObject d = doctor(req);
        if (d.has("qualificationsStatus") && d.get("qualificationsStatus").getAsInt() == 1) throw new Fail(500, "资料审核中，请勿重复提交");
        String files = "http://" + req.exchange.getRequestHeaders().getFirst("Host") + "/files/";
        JsonObject docs = new JsonObject();
        for (String key : Stream.concat(Stream.of("avatar"), Stream.of(AUTH_GROUPS)).toArray(String[]::new)) {
            String value = req.param(key);
            if (value == null || value.isBlank()) throw new Fail(500, "请上传完整的认证资料");
            List<String> urls = new java.util.ArrayList<>();
            for (String file : value.split(",")) {
                String url = file.trim().startsWith("http") ? file.trim() : files + "oss/" + file.trim();
                boolean stored = url.startsWith(files) && (!url.startsWith(files + "oss/") || uploads.containsKey(url.substring(files.length() + 4)));
                if (!stored) throw new Fail(500, "文件不存在，请重新上传");
                urls.add(url);
            }
            docs.addProperty(key, String.join(",", urls));
        }
        d.add("avatar", docs.remove("avatar"));
        db.getAsJsonObject("authDocuments").add(d.get("id").getAsString(), docs);
        d.addProperty("qualificationsStatus", 1);
        return null;
    }

    /** Stores every multipart part "file" under the query's dir, in order; data: the key and address of each. */
    private Object uploadBatch(Request req) {
        List<Part> files = multipartList(req).stream().filter(e -> e.getKey().equals("file")).map(Map.Entry::getValue).collect(Collectors.toList());
        if (files.isEmpty() || files.stream().anyMatch(f -> f.bytes.length == 0)) throw new Fail(500, "请选择要上传的文件");
        String dir = req.query("dir") == null || req.query("dir").isEmpty() ? "file" : req.query("dir");
        JsonArray out = new JsonArray();
        for (Part file : files) {
            String name = file.filename == null ? "" : file.filename;
            String key = dir + "/" + UUID.randomUUID() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            uploads.put(key, file.bytes);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("url", "http://" + req.exchange.getRequestHeaders().getFirst("Host") + "/files/oss/" + key);
            out.add(o);
        }
        return out;
    }

    /** 实名认证: the doctor's name and 18-digit ID number are checked, and the doctor is marked authenticated. */
    private Object realNameAuth(Request req) {
        JsonObject d = doctor(req);
        String name = d.has("name") ? d.get("name").getAsString().trim() : "";
        String idCard = d.has("idCard") ? d.get("idCard").getAsString() : "";
        if (name.isEmpty() || !idCard.matches("\\d{17}[\\dXx]")) throw new Fail(500, "请先完善姓名和身份证号");
        d.addProperty("realNameAuth", true);
        return null;
    }

    /** 认证证书申请: once real-name authenticated and certified (2), the doctor's certificate is issued (certNo). */
    private Object authCertApply(Request req) {
        JsonObject d = doctor(req);
        if (!d.has("realNameAuth") || !d.get("realNameAuth").getAsBoolean()) throw new Fail(500, "请先完成实名认证");
        if (!d.has("qualificationsStatus") || d.get("qualificationsStatus").getAsInt() != 2) throw new Fail(500, "资质认证通过后才能申请证书");
        if (!d.has("certNo")) d.addProperty("certNo", "CA" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + d.get("id").getAsString());
        return null;
    }

    // ---- multi: the past prescriptions of a patient ----

    /**
     * One page ({@code page}, {@code limit}) of the doctor's signed prescriptions (status 1 or 2) for the patient
     * {@code userId} (the user of their consultations, orderPatients), newest first: {@code type} 0 those with western
     * rows, 1 those with a herbal part.
     */
    private Object historicalPres(Request req) {
        String userId = String.valueOf(req.query("userId"));
        java.util.Set<String> orders = new java.util.HashSet<>();
        db.getAsJsonObject("orderPatients").entrySet().forEach(e -> {
            if (userId.equals(jsonText(e.getValue().getAsJsonObject(), "userId"))) orders.add(e.getKey());
        });
        if (orders.isEmpty()) throw new Fail(500, "患者不存在");
        String kind = "1".equals(req.query("type")) ? "herbalChild" : "child";
        JsonArray all = new JsonArray();
        mine("prescriptions", doctorId(req))
                .filter(p -> orders.contains(jsonText(p, "orderId")) && (p.get("status").getAsInt() == 1 || p.get("status").getAsInt() == 2))
                .filter(p -> p.has(kind) && !p.get(kind).isJsonNull() && !(p.get(kind).isJsonArray() && p.getAsJsonArray(kind).isEmpty()))
                .sorted(Comparator.comparing((JsonObject p) -> jsonText(p, "createTime")).reversed())
                .forEach(all::add);
        return page(all, req.intQuery("page", 1), req.intQuery("limit", 10));
    }

    // ---- income: service prices, income and its orders (fundRecords), bank card (bankCards) ----
    // A paid order's day is an offset from today (day) with its times of day (time, payTime), so this month always has
    // orders. consultType 1-5 are consultations (found by conId), 6 drug orders (found by orderId).

    private static final String[] PRICE_KEYS = {"fastPrice", "imgPrice", "voicePrice", "videoPrice"};
    private static final String[] STATUS_KEYS = {"fastStatus", "imgStatus", "voiceStatus", "videoStatus", "remoteStatus"};

    /** 编辑问诊服务价格: the fields sent replace the stored ones, the others stay; an open service needs a price. */
    private Object editServicePrice(Request req) {
        String id = doctorId(req);
        JsonObject form = req.json();
        JsonObject prices = db.getAsJsonObject("servicePrices");
        JsonObject next = prices.has(id) ? prices.getAsJsonObject(id).deepCopy() : new JsonObject();
        for (String key : PRICE_KEYS) {
            if (!form.has(key) || form.get(key).isJsonNull()) continue;
            if (form.get(key).getAsInt() < 0) throw new Fail(500, "价格不能小于0");
            next.addProperty(key, form.get(key).getAsInt());
        }
        for (String key : STATUS_KEYS) {
            if (form.has(key) && !form.get(key).isJsonNull()) next.addProperty(key, form.get(key).getAsBoolean());
        }
        for (int i = 0; i < PRICE_KEYS.length; i++) {
            boolean open = next.has(STATUS_KEYS[i]) && next.get(STATUS_KEYS[i]).getAsBoolean();
            if (open && (!next.has(PRICE_KEYS[i]) || next.get(PRICE_KEYS[i]).getAsInt() <= 0)) throw new Fail(500, "开通服务前请先设置价格");
        }
        prices.add(id, next);
        return null;
    }

    /** The doctor's paid orders, each with its createTime and paytime worked out from its day offset. */
    private Stream<JsonObject> fundRecords(Request req) {
        return mine("fundRecords", doctorId(req)).map(r -> {
            JsonObject o = r.deepCopy();
            String day = LocalDate.now().plusDays(r.get("day").getAsInt()).toString();
            o.addProperty("createTime", day + " " + r.get("time").getAsString());
            o.addProperty("paytime", day + " " + r.get("payTime").getAsString());
            return o;
        });
    }

    /** 我的收入: what was paid in all and this month, in fen, and the card it goes to. */
    private Object myIncome(Request req) {
        String month = LocalDate.now().toString().substring(0, 7);
        List<JsonObject> all = fundRecords(req).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        out.addProperty("totalIncome", all.stream().mapToLong(r -> r.get("payPrice").getAsLong()).sum());
        out.addProperty("monthIncome", all.stream().filter(r -> r.get("createTime").getAsString().startsWith(month))
                .mapToLong(r -> r.get("payPrice").getAsLong()).sum());
        JsonElement card = db.getAsJsonObject("bankCards").get(doctorId(req));
        if (card != null) {
            out.add("bankName", card.getAsJsonObject().get("bankName"));
            out.add("cardId", card.getAsJsonObject().get("cardId"));
        }
        return out;
    }

    /** 收入明细: the paid orders of {@code consultType} in {@code month} (yyyy-MM), newest first, and how many. */
    private Object incomeOrders(Request req) {
        String type = req.query("consultType"), month = req.query("month");
        if (month == null || !month.matches("\\d{4}-\\d{2}")) throw new Fail(500, "月份格式不正确");
        JsonArray list = new JsonArray();
        fundRecords(req).filter(r -> r.get("consultType").getAsString().equals(type))
                .filter(r -> r.get("createTime").getAsString().startsWith(month))
                .sorted(Comparator.comparing((JsonObject r) -> r.get("createTime").getAsString()).reversed())
                .forEach(r -> {
                    JsonObject row = new JsonObject();
                    for (String key : new String[] {"conId", "orderId", "code", "patientName", "payPrice", "createTime"}) row.add(key, r.get(key));
                    list.add(row);
                });
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", list.size());
        return out;
    }

    /** 查看订单详情: the consultation order whose consultation is {@code orderId}. */
    private Object consultOrderDetail(Request req) {
        String id = req.query("orderId");
        return fundRecords(req).filter(r -> r.get("consultType").getAsInt() != 6 && id != null && id.equals(r.get("conId").getAsString()))
                .findFirst().orElseThrow(() -> new Fail(500, "订单不存在"));
    }

    /** 查看处方订单详情: the drug order {@code orderId} with its prescription. */
    private Object drugOrderDetail(Request req) {
        String id = req.query("orderId");
        return fundRecords(req).filter(r -> r.get("consultType").getAsInt() == 6 && id != null && id.equals(r.get("orderId").getAsString()))
                .findFirst().orElseThrow(() -> new Fail(500, "订单不存在"));
    }

    /** 银行卡内容: the doctor's card, null when there is none. */
    private Object bankCard(Request req) {
        return db.getAsJsonObject("bankCards").get(doctorId(req));
    }

    /** 更新卡信息: checks and keeps the doctor's one card; an id, when sent, must be the stored card's. */
    private Object saveBankCard(Request req) {
        String doctor = doctorId(req);
        JsonObject form = req.json();
        JsonObject cards = db.getAsJsonObject("bankCards");
        JsonObject old = cards.has(doctor) ? cards.getAsJsonObject(doctor) : null;
        String id = form.has("id") && !form.get("id").isJsonNull() ? form.get("id").getAsString() : null;
        if (id != null && (old == null || !id.equals(old.get("id").getAsString()))) throw new Fail(500, "银行卡信息不存在");
        String cardId = req.param("cardId");
        if (cardId == null || !luhn(cardId)) throw new Fail(500, "银行卡号不正确");
        for (String key : new String[] {"bankName", "bankAddress", "fullName"}) {
            String v = req.param(key);
            if (v == null || v.trim().isEmpty()) throw new Fail(500, "请填写完整的银行卡信息");
        }
        String idCard = req.param("idCardNo");
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) throw new Fail(500, "身份证号格式不正确");
        JsonObject card = new JsonObject();
        card.addProperty("id", old != null ? old.get("id").getAsString() : "B" + doctor);
        for (String key : new String[] {"cardId", "bankName", "bankAddress", "fullName", "idCardNo"}) card.addProperty(key, req.param(key).trim());
        cards.add(doctor, card);
        return null;
    }

    /** 12 to 19 digits whose Luhn sum ends in 0. */
    static boolean luhn(String card) {
        if (!card.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---- tmpl: the system's templates (systemTemplates: id, licenseType, name, diagnosis, diagnosisCode, info) ----

    /** Copies the system templates {@code ids} into the doctor's templates, each once (a copy keeps its sysId). */
    private Object addSystemTemplates(Request req) {
        JsonObject form = req.json();
        JsonArray ids = form.has("ids") && form.get("ids").isJsonArray() ? form.getAsJsonArray("ids") : new JsonArray();
        if (ids.isEmpty()) throw new Fail(500, "请选择模板");
        List<JsonObject> chosen = new java.util.ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject sys = rows("systemTemplates").filter(t -> t.get("id").getAsString().equals(id.getAsString())).findFirst()
                    .orElseThrow(() -> new Fail(500, "模板不存在"));
            if (mine("templates", doctorId(req)).anyMatch(t -> t.has("sysId") && t.get("sysId").getAsString().equals(id.getAsString()))) {
                throw new Fail(500, "模板“" + sys.get("name").getAsString() + "”已在我的模板中");
            }
            chosen.add(sys);
        }
        int next = rows("templates").mapToInt(o -> Integer.parseInt(o.get("id").getAsString())).max().orElse(6000);
        for (JsonObject sys : chosen) {
            JsonObject t = sys.deepCopy();
            t.addProperty("sysId", sys.get("id").getAsString());
            t.addProperty("id", String.valueOf(++next));
            t.addProperty("doctorId", doctorId(req));
            db.getAsJsonArray("templates").add(t);
        }
        return null;
    }

    // ---- drugs: the doctor's common drugs, the drug search by category, department, disease and name ----
    // commonDrugs: id, doctorId, skuId and the usage the doctor set (total, totalUnit, frequency, usaged, sgDosage,
    // sgDosageUnit, days); drugLinks: per skuId the departments (deptIds) and diseases (disIds) the drug serves.

    private static final String[] DOSE_KEYS = {"total", "totalUnit", "frequency", "usaged", "sgDosage", "sgDosageUnit", "days"};

    private JsonObject catalogueDrug(String skuId) {
        return rows("drugs").filter(d -> d.get("skuId").getAsString().equals(skuId)).findFirst()
                .orElseThrow(() -> new Fail(500, "药品不存在"));
    }

    private JsonObject commonDrug(Request req, String id) {
        return mine("commonDrugs", doctorId(req)).filter(c -> c.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Fail(500, "常用药品不存在"));
    }

    /** A page of the doctor's common drugs, the latest first, each with its drug's names from the catalogue. */
    private Object commonDrugs(Request req) {
        return pageOf(mine("commonDrugs", doctorId(req))
                .sorted(Comparator.comparingInt((JsonObject c) -> Integer.parseInt(c.get("id").getAsString())).reversed())
                .map(c -> {
                    JsonObject row = c.deepCopy();
                    JsonObject drug = catalogueDrug(c.get("skuId").getAsString());
                    for (String key : new String[] {"spuId", "name", "skuName"}) row.add(key, drug.get(key));
                    return row;
                }), req, 10);
    }

    /** Takes the usage of the form into the common drug {@code c}; every part of it is needed. */
    private static void dose(JsonObject c, JsonObject form) {
        for (String key : DOSE_KEYS) {
            JsonElement v = form.get(key);
            if (v == null || v.isJsonNull() || v.getAsString().isBlank() || key.matches("total|sgDosage|days") && v.getAsDouble() <= 0) {
                throw new Fail(500, "请填写用法用量");
            }
            c.add(key, v);
        }
    }

    /** Adds a drug of the catalogue ({@code skuId}) with its usage to the doctor's common drugs; data is the stored row. */
    private Object addCommonDrug(Request req) {
        JsonObject form = req.json();
        String skuId = form.has("skuId") ? form.get("skuId").getAsString() : "";
        catalogueDrug(skuId);
        if (mine("commonDrugs", doctorId(req)).anyMatch(c -> c.get("skuId").getAsString().equals(skuId))) {
            throw new Fail(500, "该药品已在常用药品中");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(rows("commonDrugs").mapToInt(o -> Integer.parseInt(o.get("id").getAsString())).max().orElse(8800) + 1));
        c.addProperty("doctorId", doctorId(req));
        c.addProperty("skuId", skuId);
        dose(c, form);
        db.getAsJsonArray("commonDrugs").add(c);
        return c;
    }

    /** Replaces the usage of the doctor's common drug {@code id}; data is the stored row. */
    private Object changeCommonDrug(Request req) {
        JsonObject form = req.json();
        JsonObject c = commonDrug(req, form.has("id") ? form.get("id").getAsString() : "");
        dose(c, form);
        return c;
    }

    /** Takes the common drug whose id ends the path off the doctor's list. */
    private Object deleteCommonDrug(Request req) {
        db.getAsJsonArray("commonDrugs").remove(commonDrug(req, lastPart(req)));
        return null;
    }

    /** A page of the catalogue's drugs of category {@code classId}, department {@code deptId} and disease {@code disId}
     * (each when given) whose name holds {@code keyword}. */
    private Object drugSearch(Request req) {
        JsonObject links = db.getAsJsonObject("drugLinks");
        return pageOf(rows("drugs").filter(d -> has(d, "categoryId", req.query("classId")) && named(d, "name", req.query("keyword"))
                && linked(links, d, "deptIds", req.query("deptId")) && linked(links, d, "disIds", req.query("disId"))).map(d -> {
                    JsonObject row = d.deepCopy();
                    row.remove("usage");
                    return row;
                }), req, 10);
    }

    private static boolean linked(JsonObject links, JsonObject drug, String key, String id) {
        if (id == null || id.isEmpty()) return true;
        JsonObject link = links.getAsJsonObject(drug.get("skuId").getAsString());
        return link != null && link.getAsJsonArray(key).contains(new com.google.gson.JsonPrimitive(id));
    }

    // ---- quick: the doctor's quick phrases and their categories, managed (chatb lists and adds them) ----

    /** 编辑快捷回复: the doctor's phrase id gets content and, when cid names another of his categories, moves to its end. */
    private Object quickEdit(Request req) {
        JsonObject q = quickPhrase(req, req.param("id"));
        String cid = quickCate(req, req.param("cid")).get("id").getAsString();
        String content = req.param("content");
        if (content == null || content.isBlank()) throw new Fail(500, "请输入快捷回复内容");
        if (!cid.equals(q.get("cid").getAsString())) {
            q.addProperty("sort", quickPhrases().filter(o -> cid.equals(o.get("cid").getAsString())).count() + 1);
            q.addProperty("cid", cid);
        }
        q.addProperty("content", content);
        return null;
    }

    /** 删除快捷回复: the phrase whose id ends the path goes, unless it is a default one. */
    private Object quickDelete(Request req) {
        JsonObject q = quickPhrase(req, lastPart(req));
        if ("1".equals(q.get("isDefault").getAsString())) throw new Fail(500, "默认快捷回复不能删除");
        db.getAsJsonArray("quickPhrases").remove(q);
        return null;
    }

    /** 快捷回复排序: phrasesSortList holds phrase ids of one category in their new order; data true. */
    private Object quickSort(Request req) {
        List<JsonObject> phrases = req.json().getAsJsonArray("phrasesSortList").asList().stream()
                .map(id -> quickPhrase(req, id.getAsString())).collect(Collectors.toList());
        if (phrases.stream().map(q -> q.get("cid").getAsString()).distinct().count() > 1) throw new Fail(500, "只能在同一分组内排序");
        for (int i = 0; i < phrases.size(); i++) phrases.get(i).addProperty("sort", i + 1);
        return true;
    }

    /** 添加分类: a category named name (1-12 characters, not one the doctor has) after his others. */
    private Object quickCateAdd(Request req) {
        String doctorId = doctorId(req);
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(db.getAsJsonArray("quickCates").asList().stream()
                .mapToInt(o -> Integer.parseInt(o.getAsJsonObject().get("id").getAsString())).max().orElse(6000) + 1));
        c.addProperty("doctorId", doctorId);
        c.addProperty("name", quickCateName(req, doctorId, ""));
        c.addProperty("isDefault", 0);
        c.addProperty("sort", mine("quickCates", doctorId).mapToInt(o -> o.get("sort").getAsInt()).max().orElse(0) + 1);
        db.getAsJsonArray("quickCates").add(c);
        return null;
    }

    /** 编辑分类: the doctor's category id gets the name name. */
    private Object quickCateEdit(Request req) {
        JsonObject c = quickCate(req, req.param("id"));
        c.addProperty("name", quickCateName(req, doctorId(req), c.get("id").getAsString()));
        return null;
    }

    /** 删除分类: the category whose id ends the path goes with its phrases, unless it is the default one. */
    private Object quickCateDelete(Request req) {
        JsonObject c = quickCate(req, lastPart(req));
        if (c.get("isDefault").getAsInt() == 1) throw new Fail(500, "默认分组不能删除");
        String cid = c.get("id").getAsString();
        db.getAsJsonArray("quickPhrases").asList().removeIf(q -> cid.equals(q.getAsJsonObject().get("cid").getAsString()));
        db.getAsJsonArray("quickCates").remove(c);
        return null;
    }

    /** 分类排序: phrasesSortList holds the doctor's category ids in their new order; data true. */
    private Object quickCateSort(Request req) {
        List<JsonObject> cates = req.json().getAsJsonArray("phrasesSortList").asList().stream()
                .map(id -> quickCate(req, id.getAsString())).collect(Collectors.toList());
        for (int i = 0; i < cates.size(); i++) cates.get(i).addProperty("sort", i + 1);
        return true;
    }

    /** One of the doctor's phrases: one in a category of his. */
    private JsonObject quickPhrase(Request req, String id) {
        List<String> cids = mine("quickCates", doctorId(req)).map(c -> c.get("id").getAsString()).collect(Collectors.toList());
        return quickPhrases().filter(q -> q.get("id").getAsString().equals(id) && cids.contains(q.get("cid").getAsString()))
                .findFirst().orElseThrow(() -> new Fail(500, "快捷回复不存在"));
    }

    /** The request's name: 1-12 characters, not the name of another of the doctor's categories than {@code cid}. */
    private String quickCateName(Request req, String doctorId, String cid) {
        String name = Objects.requireNonNullElse(req.param("name"), "").trim();
        if (name.isEmpty()) throw new Fail(500, "请输入分组名称");
        if (name.length() > 12) throw new Fail(500, "分组名称不能超过12个字符");
        if (mine("quickCates", doctorId).anyMatch(c -> name.equals(c.get("name").getAsString()) && !cid.equals(c.get("id").getAsString())))
            throw new Fail(500, "分组名称已存在");
        return name;
    }

    // ---- life cycle ----

    /** Starts a server of its own on {@code port} (0 = any free port) with the seed of {@link #seedPath()}. */
    public StubServer(int port) throws IOException {
        seedFile = seedPath();
        db = new JsonObject();
        reset();
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.start();
        System.out.println("[stub-server] listening on http://127.0.0.1:" + port() + "/ seed " + seedFile);
    }

    /** The process-wide server: started on the first call, the running one returned after that. */
    public static synchronized StubServer start(int port) throws IOException {
        if (shared == null) shared = new StubServer(port);
        return shared;
    }

    /** The process-wide server, or null when none runs. */
    public static synchronized StubServer current() {
        return shared;
    }

    /** Stops the process-wide server. */
    public static synchronized void stop() {
        if (shared != null) shared.close();
        shared = null;
    }

    public void close() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The in-memory state (the seed file's top-level object), e.g. for a test that checks what a call changed. */
    public JsonObject db() {
        return db;
    }

    /**
     * The state as the seed file holds it, with its consultations and shifts moved from the seed's first day
     * ({@link #SEED_DAY}) to the day of the load, so that they lie ahead of the run as they did of the seed.
     */
    public synchronized void reset() throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        db.keySet().clear();
        seed.entrySet().forEach(e -> db.add(e.getKey(), e.getValue()));
        long days = ChronoUnit.DAYS.between(SEED_DAY, LocalDate.now());
        for (JsonElement c : db.getAsJsonArray("consultations"))
            for (String key : new String[] {"date", "subscribeTime", "endConTime"}) shiftDay(c.getAsJsonObject(), key, days);
        for (JsonElement a : db.getAsJsonArray("arrangements")) shiftDay(a.getAsJsonObject(), "arrangeDay", days);
    }

    private static void shiftDay(JsonObject o, String key, long days) {
        if (!o.has(key) || o.get(key).isJsonNull()) return;
        String s = o.get(key).getAsString();
        o.addProperty(key, LocalDate.parse(s.substring(0, 10)).plusDays(days) + s.substring(10));
    }

    /** System property {@code stub.seed}, else stubs/server/seed.json relative to the working directory. */
    public static Path seedPath() {
        return Path.of(System.getProperty("stub.seed", "stubs/server/seed.json"));
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    // ---- plumbing ----

    interface Handler {
        Object handle(Request req) throws IOException;
    }

    /** A failure reply: the envelope with this code and message. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply that is not an envelope (a file). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: method, path, decoded query, body. */
    static final class Request {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, String> query;
        final String body;
        final byte[] raw;

        Request(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = parseQuery(ex.getRequestURI().getRawQuery());
            raw = ex.getRequestBody().readAllBytes();
            body = new String(raw, StandardCharsets.UTF_8);
        }

        String query(String name) {
            return query.get(name);
        }

        /** A parameter of the query, else of the body (JSON or form fields). */
        String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (!body.startsWith("{")) return parseQuery(body).get(name);
            JsonElement v = json().get(name);
            return v == null || v.isJsonNull() ? null : v.getAsString();
        }

        int intQuery(String name, int fallback) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        /** The body as a JSON object ({} when empty). */
        JsonObject json() {
            return body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        /** The caller's token. The header name is not fixed yet: this is the one place that reads it. */
        String token() {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Page {@code pageNum} (from 1) of {@code pageSize} items. */
    static JsonArray page(JsonArray all, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) out.add(all.get(i));
        return out;
    }

    static String envelope(int code, String message, Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("message", message);
        env.add("data", GSON.toJsonTree(data));
        return GSON.toJson(env);
    }

    private Handler route(String method, String path) {
        Handler h = routes.get(method + " " + path);
        for (String p = path; h == null && p.lastIndexOf('/') > 0; ) {
            p = p.substring(0, p.lastIndexOf('/'));
            h = routes.get(method + " " + p + "/*");
        }
        return h;
    }

    private void serve(HttpExchange ex) throws IOException {
        long t0 = System.currentTimeMillis();
        int status = 200, code = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        try {
            Request req = new Request(ex);
            Handler h = route(req.method, req.path);
            if (h == null) throw new Fail(404, "no handler for " + req.method + " " + req.path);
            Object data;
            synchronized (this) { // not while reset() reloads the seed for the next test
                data = h.handle(req);
            }
            if (data instanceof Raw) {
                type = ((Raw) data).type;
                bytes = ((Raw) data).bytes;
            } else {
                bytes = envelope(200, "操作成功", data).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            code = f.code;
            status = f.code == 404 ? 404 : 200;
            bytes = envelope(code, f.getMessage(), null).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = code = 500;
            bytes = envelope(code, String.valueOf(e), null).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status
                + " code " + code + " " + bytes.length + " B " + (System.currentTimeMillis() - t0) + " ms");
    }

    /** A w x h PNG of one RGB colour. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + 3 * w];
            for (int x = 0; x < w; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
