// Part of the server stand-in: the carrier's one-key login service, /onekey/getPhone (token) and /onekey/verify (token,
// phone). A test stands for the carrier's part on the phone by putting "onekey.token.<token>" = phone into s.store.
// get-phone answers that phone DES-encrypted with the app's MR_SHANYAN_APP_KEY and lets the code login take it once
// with an empty code; verify answers isVerify 1 for the token's phone, 0 for another. Success is code 200000.
package standin;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class OneKeyEndpoints {
    /** The example MR_SHANYAN_APP_KEY of the manifest. */
    static final String APP_KEY = "demoShanYanKey";

    static void register(SdkServer s) {
        s.on("/onekey/getPhone", c -> {
            String phone = (String) s.store.get("onekey.token." + c.p("token"));
            if (phone == null) return answer(400001, "token 无效", new JSONObject());
            s.store.put("onekey.phone." + phone, true);
            Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf((APP_KEY + "00000000").getBytes("UTF-8"), 8), "DES"));
            return answer(200000, "成功", new JSONObject().put("phone",
                    Base64.getEncoder().encodeToString(des.doFinal(phone.getBytes("UTF-8")))));
        });
        s.on("/onekey/verify", c -> {
            Object phone = s.store.get("onekey.token." + c.p("token"));
            return phone == null ? answer(400001, "token 无效", new JSONObject())
                    : answer(200000, "成功", new JSONObject().put("isVerify", phone.equals(c.p("phone")) ? 1 : 0));
        });
    }

    private static String answer(int code, String msg, JSONObject data) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg).put("data", data).toString();
    }
}
