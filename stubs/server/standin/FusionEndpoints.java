// Part of the server stand-in: the fusion pay API (/api/pay) and its web checkout page (/api/checkout).
// The answer depends on goods_id: gold_6 plain args, gold_30 AES args, web_6 web checkout, month_card 1018 + need_relogin,
// any other goods id error 2001.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class FusionEndpoints {
    static final String AES_KEY = "YOUR_AES_KEY_16B";
    static final String HOST = "https://fusion.sdkvendor.example";

    static void register(SdkServer s) {
        s.on("/api/pay", c -> {
            String goods = c.p("goods_id"), bill = c.p("fs_bill_no").isEmpty() ? "FS" + s.newUid() : c.p("fs_bill_no");
            JSONObject res = new JSONObject().put("code", 0).put("msg", "ok").put("fs_bill_no", bill).put("enc_type", "");
            JSONObject args = new JSONObject().put("vip_type", "0").put("fs_notify_url", HOST + "/api/notify");
            switch (goods) {
                case "gold_6":
                    return res.put("pay_type", 2).put("pay_args", args.put("fs_goods_id", "2316"));
                case "gold_30":
                    Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes("UTF-8"), "AES"));
                    String enc = Base64.getEncoder().encodeToString(aes.doFinal(args.put("fs_goods_id", "2318").toString().getBytes("UTF-8")));
                    return res.put("pay_type", 3).put("enc_type", "AES").put("pay_args", enc);
                case "web_6":
                    JSONObject page = new JSONObject().put("paytype", "web").put("fs_order_url", HOST + "/api/checkout?fs_bill_no=" + bill)
                            .put("pay_ok_url", HOST + "/pay/ok").put("pay_fail_url", HOST + "/pay/fail");
                    return res.put("pay_type", 1).put("pay_args", new JSONObject().put("paydata", new JSONArray().put(page)));
                case "month_card":
                    return res.put("code", 1018).put("msg", "登录已失效，请重新登录").put("pay_args", new JSONObject().put("need_relogin", 1));
                default:
                    return SdkServer.err(2001, "商品不存在");
            }
        });
        // the checkout page leaves the bill unpaid: it offers no link to pay_ok_url (a test reports it to the page's client)
        s.on("/api/checkout", c -> "<html><body><p>订单未支付</p><a href='" + HOST + "/pay/fail?fs_bill_no=" + c.p("fs_bill_no")
                + "'>取消</a></body></html>");
    }
}
