/*
 * Registers the seven screens of the "login" group into the router's path table when loadInto
 * runs. Each is keyed by its mixed-case path and stored with the lowercase path and the group name
 * "login". Only three routes declare extras; the others pass null, with priority -1 and extra
 * Integer.MIN_VALUE on every entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xy51.medical.doctor.login.view.activity.BindPhoneActivity;
import com.xy51.medical.doctor.login.view.activity.EditPasswordActivity;
import com.xy51.medical.doctor.login.view.activity.ForgetPwdOneActivity;
import com.xy51.medical.doctor.login.view.activity.ForgetPwdTwoActivity;
import com.xy51.medical.doctor.login.view.activity.LoginActivity;
import com.xy51.medical.doctor.login.view.activity.RegisterActivity;
import com.xy51.medical.doctor.login.view.activity.WeChatBindingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // unionid carries type code 8 and bindType carries 3, so the two extras are handled as
    // different kinds of value.
    atlas.put("/login/bindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/login/bindphoneactivity", "login", new HashMap<String, Integer>() {{put("unionid", 8); put("bindType", 3); }}, -1, -2147483648));
    atlas.put("/login/editPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, EditPasswordActivity.class, "/login/editpasswordactivity", "login", null, -1, -2147483648));
    atlas.put("/login/forgetPwdOneActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdOneActivity.class, "/login/forgetpwdoneactivity", "login", null, -1, -2147483648));
    // The single extra, code, is tagged 8, the same code phone carries on registerActivity.
    atlas.put("/login/forgetPwdTwoActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdTwoActivity.class, "/login/forgetpwdtwoactivity", "login", new HashMap<String, Integer>() {{put("code", 8); }}, -1, -2147483648));
    atlas.put("/login/loginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/registerActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/registeractivity", "login", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, -2147483648));
    atlas.put("/login/weChatBindingActivity", RouteMeta.build(RouteType.ACTIVITY, WeChatBindingActivity.class, "/login/wechatbindingactivity", "login", null, -1, -2147483648));
  }
}
