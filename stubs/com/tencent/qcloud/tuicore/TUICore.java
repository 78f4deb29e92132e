// Stand-in for TUIKit tuicore TUICore, the service part: components register services by name and others call them.
// Calling a service nobody registered (here the call kit's "TUICallingService", which is not part of this build)
// returns null, as with TUICore.
package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.util.HashMap;
import java.util.Map;

public class TUICore {
    private static final Map<String, ITUIService> services = new HashMap<>();

    public static void registerService(String serviceName, ITUIService service) {
        services.put(serviceName, service);
    }

    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = services.get(serviceName);
        return service == null ? null : service.onCall(method, param);
    }
}
