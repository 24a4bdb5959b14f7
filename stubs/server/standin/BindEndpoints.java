// Part of the server stand-in (see SdkServer): the bind route (phone bind of the current account, account-way bind).
package standin;

import android.util.Log;

class BindEndpoints {
    static void register(SdkServer s) {
        s.on("user/bind", c -> {
            Log.d("BindEndpoints", "user/bind " + c.params);
            if (!c.p("wayid").isEmpty()) {
                SdkServer.Account a = s.findAccount(c.p("account"));
                a = a != null ? a : s.account(c.p("account"));
                if (a == null) {
                    return SdkServer.err(106, "账号不存在");
                }
                s.store.put("bind.way." + a.uid + "." + c.p("wayid"), c.p("state"));
                return SdkServer.ok("uid", a.uid, "wayid", c.p("wayid"), "state", c.p("state"));
            }
            SdkServer.Account a = null;
            for (SdkServer.Account x : s.accounts.values()) {
                a = c.p("token").equals(x.token) ? x : a;
            }
            String phone = c.p("phone"), pwd = c.p("password");
            if (a == null) {
                return SdkServer.err(108, "登录已失效，请重新登录");
            } else if (!phone.matches("1[3-9]\\d{9}")) {
                return SdkServer.err(102, "手机号格式错误");
            } else if (!c.p("code").equals(s.codes.get(phone))) {
                return SdkServer.err(1001, "验证码错误");
            } else if (a.phone != null && !a.phone.isEmpty()) {
                return SdkServer.err(112, "当前账号已绑定手机号");
            } else if (s.findAccount(phone) != null) {
                return SdkServer.err(104, "手机号已被绑定");
            }
            if (a.password == null || a.password.isEmpty()) { // a guest sets its password here
                if (!pwd.matches("[A-Za-z0-9]{6,20}")) {
                    return SdkServer.err(105, "密码格式错误");
                }
                a.password = pwd;
            }
            s.codes.remove(phone);
            a.phone = phone;
            return SdkServer.ok("uid", a.uid, "username", a.username == null ? "" : a.username, "phone", phone);
        });
    }
}
