/*
 * Wraps the Unicorn customer-service library behind a lazily created singleton. Every public
 * action first checks a manifest metadata flag and does nothing unless it equals "True". init
 * configures the library with status-bar notifications and a Glide image loader.
 * showCustomerServiceWindow either clears the user info when no user id is stored, or builds a
 * JSON profile from the cached username, app name, cached role and total pay. It opens the service
 * activity only after the library accepts the user info. logout clears both the library user and
 * the stored user id.
 */
package com.callaren.sdk.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.GlideImageLoader;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.windowmanager.FloatingWindowManager;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.RequestCallback;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.Formatter;

public class MrQiyuSdk {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static MrQiyuSdk SINGLETON;

    private MrQiyuSdk() {
    }

    public void init(Context context) {
        if (!isShowCS(context)) return;

        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();

        // Runs only when the flag is on; the other public methods check the same flag before
        // calling the library.
        Unicorn.init(context, "YOUR_QIYU_APP_KEY",
                options, new GlideImageLoader(context));


    }

    public void logout(Context context) {
        if (!isShowCS(context)) return;
        // Clearing the stored user id as well sends the next showCustomerServiceWindow down the
        // anonymous path.
        Unicorn.setUserInfo(null);
        SharedPreferenceUtil.putUserId(context, null);
    }


    public void onNewIntent(Intent intent, Activity activity) {

        if (!isShowCS(activity)) return;

        // The activity's intent is updated so getIntent returns the new one. When it carries the
        // notification extra, it is swapped for an empty Intent after handling, so later reads do
        // not see the extra again.
        activity.setIntent(intent);

        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            FloatingWindowManager.handleServiceNotification(activity);
            activity.setIntent(new Intent());
        }
    }

    public void showCustomerServiceWindow(Context context, String totalPay) {

        if (!isShowCS(context)) return;

        // With no stored user id, the user info is cleared and totalPay is ignored. The window
        // opens only on onSuccess, and the failure callbacks leave it closed.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getUserId(context)))
            Unicorn.setUserInfo(null, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    openQiyu(context);
                }

                @Override
                public void onFailed(int i) {
                }

                @Override
                public void onException(Throwable throwable) {
                }
            });
        else
            firstOpenQiyu(context, totalPay);
    }


    public static MrQiyuSdk getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (SINGLETON == null)
            synchronized (MrQiyuSdk.class) {
                if (SINGLETON == null)
                    SINGLETON = new MrQiyuSdk();
            }
        return SINGLETON;
    }

    private void firstOpenQiyu(Context context, String totalPay) {
        YSFUserInfo userInfo = new YSFUserInfo();

        userInfo.userId = SharedPreferenceUtil.getUserId(context);

        // An empty stored username is replaced by a fixed guest label.
        String account = SharedPreferenceUtil.getUsername(context).equals("") ? "游客" : SharedPreferenceUtil.getUsername(context);
        String gameName = ResourceUtil.getString(context, "app_name");

        String serverId = "";
        String roleName = "";

        // Server id and role name stay empty strings when no role is cached.
        MrRoleEntity mrRoleEntity = DataCacheHandler.getRoleEntity();
        if (mrRoleEntity != null) {
            serverId = mrRoleEntity.getServerId();
            roleName = mrRoleEntity.getRoleName();
        }


        // The five %s slots are filled in order: account, game name, server id, role name and
        // total pay. Each is escaped because it sits inside a quoted JSON string; for example, a
        // role name ab"c is inserted as ab\"c, which keeps the array parseable.
        Formatter formatter = new Formatter();
        formatter.format("[\n" +
                        "{\"key\":\"real_name\", \"value\":\"\", \"hidden\":true},\n" +
                        "{\"key\":\"mobile_phone\", \"hidden\":true},\n" +
                        "{\"key\":\"email\", \"value\":\"\", \"hidden\":true},\n" +
                        "{\"key\":\"avatar\", \"value\": \"https://qiyukf.com/def_avatar.png\"},\n" +
                        "{\"index\":0, \"key\":\"account\", \"label\":\"账号\", \"value\":\"%s\"},\n" +
                        "{\"index\":1, \"key\":\"gamename\", \"label\":\"游戏名\", \"value\":\"%s\"},\n" +
                        "{\"index\":2, \"key\":\"serverid\", \"label\":\"服务器ID\", \"value\":\"%s\"},\n" +
                        "{\"index\":3, \"key\":\"rolename\", \"label\":\"角色名\", \"value\":\"%s\"},\n" +
                        "{\"index\":4, \"key\":\"totalpay\", \"label\":\"充值总额\", \"value\":\"%s\"}]",
                escapeJson(account), escapeJson(gameName), escapeJson(serverId), escapeJson(roleName), escapeJson(totalPay));

        userInfo.data = formatter.toString();

        // The service window opens only after the library accepts this profile.
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                openQiyu(context);
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }

    // Escapes a value placed inside a JSON string literal; null stays null.
    private static String escapeJson(String value) {
        if (value == null) return null;
        // Backslashes are escaped before quotes. Otherwise the backslash added in front of each
        // quote would be doubled again; a"b correctly becomes a\"b, and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void openQiyu(Context context) {

        ConsultSource source = new ConsultSource("", "来源页面标题", "custom information string");
        Unicorn.openServiceActivity(context, "客服", source);

    }


    private boolean isShowCS(Context context) {
        String showCS = MetadataHelper.getMrShowCustomerService(context);
        // Only the exact string "True" enables the feature; "true", any other value or missing
        // metadata disables it.
        if (!TextUtils.isEmpty(showCS) && showCS.equals("True"))
            return true;
        return false;
    }

}
