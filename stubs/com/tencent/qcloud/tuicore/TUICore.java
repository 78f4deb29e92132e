// Stand-in for TUIKit tuicore TUICore, the service part: components register services by name and others call them.
// The call kit registers "TUICallingService" when the app starts (as its initializer does). Calling a service nobody
// registered returns null, as with TUICore.
package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitService;

import java.util.HashMap;
import java.util.Map;

public class TUICore {
    private static final Map<String, ITUIService> services = new HashMap<>();

    static {
        registerService("TUICallingService", new TUICallKitService());
    }

    public static void registerService(String serviceName, ITUIService service) {
        services.put(serviceName, service);
    }

    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = services.get(serviceName);
        return service == null ? null : service.onCall(method, param);
    }
}
