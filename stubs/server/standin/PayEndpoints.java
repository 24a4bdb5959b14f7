// Part of the server stand-in: the pay area's charge state (anti-addiction check), product list, order, pay page
// and real-name submit. Tests set "pay.status.<uid>" (and "pay.substatus.<uid>") to get a status other than pass.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

class PayEndpoints {
    static final String[] MSG = {"", "根据国家规定，充值前请先完成实名认证", "根据国家规定，充值前请先完成实名认证",
            "未成年人当前时段无法充值", "未成年人单次充值已超过限额", "本月充值金额较多，请理性消费"};

    static void register(SdkServer s) {
        s.on("extend/getChargeState", c -> {
            int status = (Integer) s.store.getOrDefault("pay.status." + c.p("uid"), 0);
            return new JSONObject(SdkServer.ok("pass_status", status == 0 ? 1 : 0, "status", status,
                    "sub_status", s.store.getOrDefault("pay.substatus." + c.p("uid"), 1))).put("msg", MSG[status]).toString();
        });
        s.on("/productList", c -> SdkServer.ok("productid", c.p("productids"), "product", new JSONArray().put(new JSONObject()
                .put("product_name", name(c.p("productids"))).put("price", CommonEndpoints.price(c.p("productids"))))));
        s.on("/sdkOrder", c -> {
            String cno = "M" + s.newUid();
            s.store.put("pay.order." + cno, c.params);
            return SdkServer.ok("cno", cno, "url", s.url() + "/?ct=pay&ac=index&cno=" + cno);
        });
        // the pay page: for an order of the YSDK dialog it hands off to the app, else (web pay) it checks the sign; the
        // order stays unpaid and the page offers no success link (a test reports success to the WebView client itself)
        s.on("pay/index", c -> {
            Map<String, String> fields = new HashMap<>(c.params);
            fields.remove("ct");
            fields.remove("ac");
            String link = "";
            if (!c.p("cno").isEmpty()) {
                @SuppressWarnings("unchecked") Map<String, String> order = (Map<String, String>) s.store.get("pay.order." + c.p("cno"));
                if (order == null) return "<html><body>订单不存在</body></html>";
                fields = order;
                link = "<a href='" + ("qqpay".equals(order.get("channel")) ? "mqqapi://forward/pay?cno=" : "weixin://wap/pay?cno=")
                        + c.p("cno") + "'>前往支付</a> ";
            } else if (!SdkServer.sign(fields).equals(fields.get("sign"))) {
                return "<html><body><a href='mrgamepayover:sign error'>签名错误</a></body></html>";
            } else {
                s.store.put("pay.order.W" + s.newUid(), fields);
            }
            String product = fields.get("productid");
            return "<html><body><p>" + name(product) + " ￥" + CommonEndpoints.price(product) + "</p><p>订单未支付</p>" + link
                    + "<a href='mrgamepayover:cancel'>取消</a></body></html>";
        });
        s.on("extend/realname", c -> {
            SdkServer.Account a = s.account(c.p("uid"));
            if (a == null) return SdkServer.err(106, "账号不存在");
            if (c.p("fullname").isEmpty() || !c.p("idcardnum").matches("\\d{17}[\\dX]")) return SdkServer.err(101, "身份信息有误");
            a.realName = c.p("fullname");
            a.idNumber = c.p("idcardnum");
            Object status = s.store.get("pay.status." + a.uid);
            if (Integer.valueOf(1).equals(status) || Integer.valueOf(2).equals(status)) s.store.remove("pay.status." + a.uid);
            return SdkServer.ok("uid", a.uid);
        });
    }

    static String name(String productId) {
        return CommonEndpoints.price(productId) * 10 + "钻石";
    }
}
