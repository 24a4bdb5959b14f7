// Part of the server stand-in: accounts (register, password / guest / token / SMS-code login), SMS codes, uid and
// user-info look-ups, real-name/anti-addiction state, force-update check, login time and the terms page. Tests steer
// it with the s.store keys "login.antiState[.<uid>]" (an Integer) and "login.forceUpdate" (present = forced).
package standin;

import org.json.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

class LoginEndpoints {
    static final String[] ANTI_MSG = {"", "根据国家规定，游戏前请先完成实名认证", "根据国家规定，游戏前请先完成实名认证",
            "未成年人仅可在规定时段进入游戏", "今日游戏时间较长，请注意休息"};

    static void register(SdkServer s) {
        s.on("user/send", c -> {
            if (!c.p("phone").matches("1[3-9]\\d{9}")) {
                return SdkServer.err(102, "手机号格式错误");
            }
            // The six-digit code (100000 to 999999) is only kept in s.codes, where the register
            // and code-login routes compare it. Nothing is sent to the phone.
            s.codes.put(c.p("phone"), String.valueOf(100000 + new Random().nextInt(900000)));
            return SdkServer.ok();
        });
        s.on("user/register", c -> {
            String name = c.p("username"), phone = c.p("phone");
            if (!phone.isEmpty()) {
                if (!c.p("verify").equals(s.codes.get(phone))) {
                    return SdkServer.err(1001, "验证码错误");
                }
                return s.findAccount(phone) != null ? SdkServer.err(104, "手机号已注册") : login(create(s, phone, "", phone), true);
            }
            if (!name.matches("[A-Za-z][A-Za-z0-9_]{5,19}")) {
                return SdkServer.err(101, "帐号格式错误");
            }
            if (!c.p("password").matches("[A-Za-z0-9]{6,20}")) {
                return SdkServer.err(105, "密码格式错误");
            }
            return s.findAccount(name) != null ? SdkServer.err(103, "帐号已存在") : login(create(s, name, c.p("password"), ""), true);
        });
        s.on("user/login", c -> {
            SdkServer.Account a;
            int known = s.accounts.size();
            switch (c.p("type")) {
                case "guest":
                    a = find(s, x -> c.p("deviceid").equals(x.deviceId));
                    if (a == null) {
                        a = create(s, "", null, "");
                        a.username = "guest" + a.uid;
                        a.deviceId = c.p("deviceid");
                    }
                    break;
                case "token":
                    a = find(s, x -> c.p("token").equals(x.token));
                    if (a == null) {
                        return SdkServer.err(108, "登录已失效，请重新登录");
                    }
                    break;
                case "code":
                    String phone = c.p("phone");
                    // an empty code only for the phone that the one-key get-phone has just handed out
                    if (c.p("verify").isEmpty() ? s.store.remove("onekey.phone." + phone) == null : !c.p("verify").equals(s.codes.get(phone))) {
                        return SdkServer.err(1001, "验证码错误");
                    }
                    s.codes.remove(phone);
                    a = s.findAccount(phone);
                    a = a != null ? a : create(s, phone, "", phone);
                    break;
                default:
                    if (c.p("username").isEmpty() || c.p("password").isEmpty()) {
                        return SdkServer.err(109, "帐号或密码为空");
                    }
                    a = s.findAccount(c.p("username"));
                    if (a == null) {
                        return SdkServer.err(106, "帐号不存在");
                    }
                    if (!c.p("password").equals(a.password)) {
                        return SdkServer.err(107, "密码错误");
                    }
            }
            return login(a, s.accounts.size() > known);
        });
        s.on("user/getuid", c -> {
            SdkServer.Account a = s.findAccount(c.p("username"));
            if (a == null) {
                return SdkServer.err(106, "帐号不存在");
            }
            return c.p("password").equals(a.password) ? info(a) : SdkServer.err(107, "密码错误");
        });
        s.on("user/detailinfo", c -> {
            SdkServer.Account a = s.account(c.p("uid"));
            return a == null ? SdkServer.err(106, "帐号不存在") : info(a);
        });
        // the account's state ("login.antiState.<uid>", else "login.antiState", else 0); an account with a real name on
        // record is not asked for one (1, 2) again
        s.on("extend/getRealNameAntiState", c -> {
            SdkServer.Account a = s.account(c.p("uid"));
            boolean realName = a != null && a.realName != null;
            // A store value that is not an Integer, or a state above 4, throws here.
            // SdkServer.serve turns that into an error answer with code 506.
            int state = (Integer) s.store.getOrDefault("login.antiState." + c.p("uid"), s.store.getOrDefault("login.antiState", 0));
            state = realName && state <= 2 ? 0 : state;
            return new JSONObject(SdkServer.ok("anti_state", state, "realname_state", realName ? 2 : 0)).put("msg", ANTI_MSG[state]).toString();
        });
        s.on("sdkDownload/isForceUpdate", c -> SdkServer.ok("isforceupdate", s.store.containsKey("login.forceUpdate") ? 1 : 0,
                "url", "https://res.sdkvendor.example/apk/" + c.p("gameid") + ".apk"));
        s.on("user/protocol", c -> "<html><body><h3>用户协议</h3><p>欢迎使用本游戏的帐号服务，注册或登录即表示您同意本协议。</p>"
                + "<p>请妥善保管帐号与密码，不要转借他人使用。</p><p>我们只为登录、充值与客服收集必要的信息，不会出售给他人。</p></body></html>");
        s.on("extend/updateLoginTime", c -> {
            SdkServer.Account a = s.account(c.p("uid"));
            if (a == null || !c.p("token").equals(a.token)) {
                return SdkServer.err(108, "登录已失效，请重新登录");
            }
            s.store.put("login.time." + a.uid, c.p("time"));
            return SdkServer.ok();
        });
    }

    private static SdkServer.Account find(SdkServer s, Predicate<SdkServer.Account> p) {
        for (SdkServer.Account a : s.accounts.values()) {
            if (p.test(a)) {
                return a;
            }
        }
        return null;
    }

    private static SdkServer.Account create(SdkServer s, String username, String password, String phone) {
        SdkServer.Account a = new SdkServer.Account();
        a.uid = s.newUid();
        a.username = username;
        a.password = password;
        a.phone = phone;
        s.accounts.put(a.uid, a);
        return a;
    }

    private static String info(SdkServer.Account a) throws Exception {
        return SdkServer.ok("uid", a.uid, "username", a.username, "phone", a.phone == null ? "" : a.phone);
    }

    /** Answers a login with the account's token (made on its first login), the time, vsign = sign(uid, time) and isnew. */
    private static String login(SdkServer.Account a, boolean isNew) throws Exception {
        if (a.token == null) {
            // The token is a random UUID without dashes. It is kept on the account and reused by
            // every later login of that account.
            a.token = UUID.randomUUID().toString().replace("-", "");
        }
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> v = new TreeMap<>();
        v.put("uid", a.uid);
        v.put("time", time);
        return SdkServer.ok("uid", a.uid, "username", a.username, "phone", a.phone == null ? "" : a.phone,
                "token", a.token, "time", time, "vsign", SdkServer.sign(v), "isnew", isNew ? 1 : 0);
    }
}
