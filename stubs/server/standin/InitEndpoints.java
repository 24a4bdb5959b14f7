// Part of the server stand-in (see SdkServer): activation, init config, each game's res.txt, crash reports, pay-order notify.
package standin;

import org.json.JSONObject;

class InitEndpoints {
    static void register(SdkServer s) {
        s.on("user/activate", c -> SdkServer.ok("deviceid", c.p("deviceid")));
        // flags default to 1; a test may put "init.float_open" / "init.upload_login_open" into s.store
        s.on("user/init", c -> !"1001".equals(c.p("gameid")) ? SdkServer.err(1002, "游戏不存在")
                : SdkServer.ok("float_open", s.store.getOrDefault("init.float_open", 1),
                "upload_login_open", s.store.getOrDefault("init.upload_login_open", 1)));
        s.on("/data/1001/res.txt", c -> new JSONObject().put("exit_dialog",
                new JSONObject().put("title", "退出游戏").put("content", "确定要退出游戏吗？")).toString());
        s.on("crash/", c -> SdkServer.ok("uid", c.p("uid")));
        // "init.notifyBusy" in s.store: how many pay-order notifies to refuse with -1 before accepting
        s.on("/sdkResponse", c -> {
            int busy = (Integer) s.store.getOrDefault("init.notifyBusy", 0);
            s.store.put("init.notifyBusy", busy - 1);
            return busy > 0 ? SdkServer.err(-1, "服务繁忙") : SdkServer.ok("cno", c.p("cno"));
        });
    }
}
