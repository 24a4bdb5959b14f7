/*
 * Wraps one MrSDK for the game and adds ad-statistics and customer-service hooks around its calls.
 * Payment runs in stages. First, pay replaces the uid with the stored user id and asks the server
 * for a pay status; a successful answer records the price on a PayEventCallback, and payByStatus
 * picks the route. For third-party orders, thirdPay opens the pay URL and leaves an MrPayBack in
 * DataCacheHandler. When the user returns, onActivityResult takes that hook back and runs the
 * order query.
 */
package com.callaren.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.callaren.common.entity.request.PayStatusRequest;
import com.callaren.common.entity.request.ThirdPayRequest;
import com.callaren.common.entity.response.PayStatusResponseData;
import com.callaren.common.entity.response.ThirdResponsePayData;
import com.callaren.common.model.PayStatusModel;
import com.callaren.common.model.ThirdPayModel;
import com.callaren.common.plugin.adstatistics.CommonMrAdSdk;
import com.callaren.common.present.pay.PayStatusPresent;
import com.callaren.common.present.pay.ThirdPayPresent;
import com.callaren.sdk.MrSDK;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.callback.MrPayBack;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.plugin.MrQiyuSdk;
import com.callaren.sdk.utils.MrAppUtil;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.view.pxx.MrYsdkPXXLayout;

import org.json.JSONObject;

/**
 * 提供给游戏（及融合层）的统一入口：包装 MrSDK，并接入广告统计与客服
 */
public class CommonMrSdk {
    /**
     * 服务端返回该支付状态时走第三方支付
     */
    public static final int PAY_STATUS_THIRD = 2;
    /**
     * Key in the game show info whose object holds the exit dialog's title and content.
     */
    private static final String EXIT_DIALOG = "exit_dialog";

    /**
     * Created on the first getInstance call and kept from then on; the private constructor leaves
     * this as the only way to get an instance.
     */
    private static CommonMrSdk SINGLETON = null;
    private final MrSDK mrSDK = new MrSDK();

    public static CommonMrSdk getInstance() {
        if (SINGLETON == null) {
            synchronized (CommonMrSdk.class) {
                if (SINGLETON == null) {
                    SINGLETON = new CommonMrSdk();
                }
            }
        }
        return SINGLETON;
    }

    private CommonMrSdk() {
    }

    /**
     * Ad statistics are set up before MrSDK. The activation and start events need an Activity, so
     * a plain Context only gets init.
     */
    public void init(Context ctx, MrInitEntity initEntity, MrCallback<Void> callback) {
        CommonMrAdSdk.getInstance().init(ctx);
        if (ctx instanceof Activity) {
            CommonMrAdSdk.getInstance().activateApp((Activity) ctx);
            CommonMrAdSdk.getInstance().startApp((Activity) ctx);
        }
        mrSDK.init(ctx, initEntity, callback);
    }

    public void registerLogout(Context ctx, MrCallback<Void> callback) {
        mrSDK.registerLogout(ctx, callback);
    }

    public void loginWithUI(Activity activity, final MrCallback<ResponseLoginData> callback) {
        mrSDK.loginWithUI(activity, new MrCallback<ResponseLoginData>() {
            @Override
            public void onSuccess(ResponseLoginData data) {
                // Ad statistics get the uid on every login, but the register event only fires for
                // accounts the server marks as new; the game's callback runs after both.
                CommonMrAdSdk.getInstance().setUserUniqueID(data.getUid());
                if (data.isNew()) {
                    CommonMrAdSdk.getInstance().registerEvent(activity);
                }
                callback.onSuccess(data);
            }

            @Override
            public void onFail(MrError error) {
                callback.onFail(error);
            }
        });
    }

    public void logOut(Context ctx, MrCallback<Void> callback) {
        // Customer-service logout runs first and does not depend on whether the SDK logout
        // succeeds.
        MrQiyuSdk.getInstance().logout(ctx);
        mrSDK.logOut(ctx, callback);
    }

    /**
     * 先向服务端查询支付状态，再由 payByStatus 选择支付方式
     */
    public void pay(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback) {
        MrLogger.d("CommonMrSdk pay() is called");
        // The uid the game set is replaced by the one stored at login, so the status query and any
        // later order use the logged-in account.
        payEntity.setUid(SharedPreferenceUtil.getUserId(activity));
        // Wraps the game's callback so that a successful payment also reports the price to ad
        // statistics.
        final PayEventCallback payCallback = new PayEventCallback(activity, callback);
        PayStatusPresent present = new PayStatusPresent(activity, payEntity, payCallback) {
            @Override
            public void onModelSuccess(ResponseData data) {
                // The price has to be stored before the super call carries the flow on, so the
                // value is already in place whenever PayEventCallback.onSuccess reads it.
                payCallback.price = ((PayStatusResponseData) data).getPrice();
                super.onModelSuccess(data);
            }

            @Override
            public void onModelFail(MrError error) {
                // A failed status query goes straight to the wrapped callback, without calling
                // super.
                payCallback.onFail(error);
            }
        };
        new PayStatusModel(present, new PayStatusRequest(activity, payEntity)).executeTask();
    }

    public void payByStatus(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback, int payStatus) {
        MrLogger.d("CommonMrSdk payByStatus: " + payStatus);
        // For example, status 2 sends a thirdPay order request with the entity's role, server,
        // order number and notify URL. Status 0 or 1 is written onto the entity, and MrSDK
        // continues the payment.
        if (payStatus == PAY_STATUS_THIRD) {
            ThirdPayPresent present = new ThirdPayPresent(activity, payEntity, callback);
            new ThirdPayModel(present, new ThirdPayRequest(activity, payEntity)).executeTask();
        } else {
            payEntity.setPaystatus(payStatus);
            mrSDK.pay(activity, payEntity, callback);
        }
    }

    /**
     * 已支付则回调成功；带支付地址则打开第三方支付，返回游戏后（onActivityResult）按订单号查询结果
     */
    public void thirdPay(final Activity activity, final MrPayEntity payEntity, final MrCallback<Void> callback,
                         final ThirdResponsePayData data) {
        // An order the server reports as already paid completes at once, without opening anything.
        if (data.getState() == ThirdResponsePayData.STATE_PAID) {
            callback.onSuccess(null);
            return;
        }
        if (TextUtils.isEmpty(data.getPayUrl())) {
            callback.onFail(new MrError(MrConstants.E_PAY_ERROR, "支付未完成"));
            return;
        }
        // The hook is saved before launching so that onActivityResult can find it when the user
        // comes back. It queries by order id through the second ThirdPayRequest constructor.
        DataCacheHandler.setMrPayBack(new MrPayBack() {
            @Override
            public void onPayBack() {
                ThirdPayPresent present = new ThirdPayPresent(activity, payEntity, callback);
                new ThirdPayModel(present, new ThirdPayRequest(activity, data.getOrderId())).executeTask();
            }
        });
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getPayUrl())),
                    MrYsdkPXXLayout.PAY_REQUEST);
        } catch (ActivityNotFoundException e) {
            // With no app to handle the URL, the hook is removed so that a later result with the
            // same request code does not start a query.
            DataCacheHandler.setMrPayBack(null);
            callback.onFail(new MrError(MrConstants.E_PAY_ERROR, "未找到支付应用"));
        }
    }

    public boolean hasExitGameDialog(Activity activity) {
        JSONObject info = DataCacheHandler.getGameShowInfo();
        // showExitGameDialog reads this object directly, so callers test this first.
        return info != null && info.optJSONObject(EXIT_DIALOG) != null;
    }

    public void showExitGameDialog(final Activity activity) {
        JSONObject exitDialog = DataCacheHandler.getGameShowInfo().optJSONObject(EXIT_DIALOG);
        // The negative button has no listener and only closes the dialog; the positive one closes
        // it and exits the game process.
        new AlertDialog.Builder(activity)
                .setTitle(exitDialog.optString(MrConstants._TITLE))
                .setMessage(exitDialog.optString("content"))
                .setNegativeButton("继续游戏", null)
                .setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MrAppUtil.exitGameProcess(activity);
                    }
                })
                .show();
    }

    public void sendRoleCreateData(Activity activity, MrRoleEntity roleEntity) {
        mrSDK.sendRoleCreateData(activity, roleEntity);
    }

    public void sendRoleLoginData(Activity activity, MrRoleEntity roleEntity) {
        mrSDK.sendRoleLoginData(activity, roleEntity);
    }

    public void onRestart(Activity activity) {
        mrSDK.onRestart(activity);
    }

    public void onResume(Activity activity) {
        CommonMrAdSdk.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        CommonMrAdSdk.getInstance().onPause(activity);
    }

    public void onStop(Activity activity) {
        mrSDK.onStop(activity);
    }

    public void handleIntent(Intent intent, Activity activity) {
        MrQiyuSdk.getInstance().onNewIntent(intent, activity);
    }

    /**
     * 从微信、QQ 或第三方支付应用返回时，交给发起支付时保存的 MrPayBack
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        MrPayBack payBack = DataCacheHandler.getMrPayBack();
        // resultCode and data are ignored, so any return with the pay request code triggers the
        // query. Clearing the hook before running it means each saved hook runs at most once.
        if (requestCode == MrYsdkPXXLayout.PAY_REQUEST && payBack != null) {
            DataCacheHandler.setMrPayBack(null);
            payBack.onPayBack();
        }
    }

    /**
     * 支付成功时上报广告统计的付费事件（price 为元）
     */
    private static class PayEventCallback implements MrCallback<Void> {
        private final Activity activity;
        private final MrCallback<Void> callback;
        /**
         * Written by the overridden status-query success; stays 0 if that never ran.
         */
        private int price;

        PayEventCallback(Activity activity, MrCallback<Void> callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Void data) {
            // With a price of 6 this sends {"price":6}. The ad event goes out before the game's
            // callback.
            CommonMrAdSdk.getInstance().payEvent(activity, "{\"price\":" + price + "}");
            callback.onSuccess(data);
        }

        @Override
        public void onFail(MrError error) {
            callback.onFail(error);
        }
    }
}
