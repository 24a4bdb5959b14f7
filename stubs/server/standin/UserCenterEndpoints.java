// Part of the server stand-in (see SdkServer): role reports and the user center (red dot, account detail, bind phone,
// find password, real-name state, WeChat code image, messages, QQ VIP page). The real-name submit is PayEndpoints'.
package standin;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;

class UserCenterEndpoints {
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    static final String[][] MESSAGES = {{"1", "系统公告", "<p>欢迎来到游戏，祝您游戏愉快。</p>"}, {"2", "活动通知", "<p>周末登录即可领取礼包。</p>"}};

    static void register(SdkServer s) {
        // Role reports are only logged and echoed back with their roleid.
        s.on("role/", c -> {
            Log.d("UserCenterEndpoints", "role " + c.params);
            return SdkServer.ok("roleid", c.p("roleid"));
        });
        s.on("message/hasNew", c -> SdkServer.ok("hasNew", unread(s, c.p("uid")) ? 1 : 0));
        s.on("message/getList", c -> {
            JSONArray list = new JSONArray();
            for (String[] m : MESSAGES) {
                list.put(new JSONObject().put("id", m[0]).put("title", m[1]).put("createTime", "2024-01-0" + m[0])
                        .put("isRead", s.store.containsKey("uc.read." + c.p("uid") + "." + m[0]) ? 1 : 0));
            }
            return SdkServer.ok(new JSONObject().put("list", list));
        });
        s.on("message/detail", c -> {
            for (String[] m : MESSAGES) {
                if (m[0].equals(c.p("messageId"))) {
                    s.store.put("uc.read." + c.p("uid") + "." + m[0], true);
                    return SdkServer.ok("id", m[0], "title", m[1], "content", m[2]);
                }
            }
            return SdkServer.err(404, "消息不存在");
        });
        s.on("extend/userdetail", c -> {
            SdkServer.Account a = s.findAccount(c.p("username"));
            return a == null ? SdkServer.err(106, "账号不存在") : SdkServer.ok("uid", a.uid, "username", a.username, "phone", nz(a.phone));
        });
        s.on("extend/getBindPhone", c -> {
            SdkServer.Account a = s.account(c.p("uid"));
            return a == null ? SdkServer.err(106, "账号不存在") : SdkServer.ok("phone", nz(a.phone));
        });
        s.on("extend/bindPhoneCode", c -> {
            String phone = c.p("phone");
            if (!phone.matches("1[3-9]\\d{9}")) return SdkServer.err(102, "手机号格式错误");
            if (s.findAccount(phone) != null) return SdkServer.err(104, "手机号已被绑定");
            return sendCode(s, phone);
        });
        s.on("extend/bindPhone", c -> {
            SdkServer.Account a = s.account(c.p("uid"));
            if (a == null) return SdkServer.err(106, "账号不存在");
            if (!nz(a.phone).isEmpty()) return SdkServer.err(112, "当前账号已绑定手机号");
            if (!c.p("verify").equals(s.codes.remove(c.p("phone")))) return SdkServer.err(1001, "验证码错误");
            a.phone = c.p("phone");
            return SdkServer.ok("phone", a.phone);
        });
        // first call (phone only) sends a code, second (phone, verify, password) sets the new password
        s.on("user/findpsw", c -> {
            SdkServer.Account a = s.findAccount(c.p("phone"));
            if (a == null || !c.p("phone").equals(a.phone)) return SdkServer.err(114, "该手机号未绑定账号");
            if (c.p("verify").isEmpty()) return sendCode(s, a.phone);
            if (!c.p("verify").equals(s.codes.get(a.phone))) return SdkServer.err(1001, "验证码错误");
            if (!c.p("password").matches("[A-Za-z0-9]{6,20}")) return SdkServer.err(105, "密码格式错误");
            s.codes.remove(a.phone);
            a.password = c.p("password");
            return SdkServer.ok("uid", a.uid);
        });
        s.on("extend/realname_state", c -> {
            SdkServer.Account a = s.account(c.p("uid"));
            if (a == null) return SdkServer.err(106, "账号不存在");
            return SdkServer.ok("verify", nz(a.idNumber).isEmpty() ? 0 : 1, "fullname", nz(a.realName));
        });
        s.on("/code/unlimit", c -> SdkServer.ok("image", PNG, "scene", c.p("scene")));
        s.on("QQVip/", c -> SdkServer.ok("url", s.url() + "/qqvip?uid=" + c.p("uid")));
    }

    static boolean unread(SdkServer s, String uid) {
        for (String[] m : MESSAGES) {
            if (!s.store.containsKey("uc.read." + uid + "." + m[0])) return true;
        }
        return false;
    }

    static String sendCode(SdkServer s, String phone) throws Exception {
        // As in user/send, the code is only stored in s.codes and is neither sent nor returned.
        // bindPhone and findpsw check it there.
        String code = String.valueOf(100000 + new Random().nextInt(900000));
        s.codes.put(phone, code);
        return SdkServer.ok("phone", phone);
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }
}
