/*
 * Registers one provider route under its own group name, login_service, apart from the login
 * screens. The key and the stored path are identical here because the path is already lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xy51.medical.doctor.login.service_impl.LoginServiceImpl;

import java.util.Map;

public class ARouter$$Group$$login_service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login_service/login", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/login_service/login", "login_service", null, -1, -2147483648));
  }
}
