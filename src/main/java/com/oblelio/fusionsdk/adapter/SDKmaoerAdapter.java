/*
 * Connects the fusion layer's BaseAdapter hooks to CommonMrSdk. initSDK initialises the SDK and
 * registers a logout listener. login, logout and pay each call the SDK and turn its MrCallback
 * onSuccess/onFail into the base class's afterLoginSDK, afterLogoutSDK, afterPaySDK or their
 * Failed variants. pay builds an MrPayEntity from the fusion FsOrderInfo and GameRoleInfo and maps
 * the amount to a product id through getGoodsId. Role data is sent on creation and on entering the
 * game, exit prefers the SDK's own dialog, and most Activity lifecycle hooks are forwarded to the
 * SDK after the base class runs.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.util.FusionPermissionManagement2;
import com.oblelio.fusionsdk.util.JyLog;
import com.callaren.common.CommonMrSdk;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKmaoerAdapter extends BaseAdapter{

    @Override
    public void initSDK(Activity context){
        JyLog.i("SDKmaper initSDK");
        MrInitEntity mrInitEntity = new MrInitEntity();
        // 设置初始化信息
        mrInitEntity.setDebug(false); // 设置是否调试模式
        mrInitEntity.setGiftNotifyUrl("http://gitNotifyUrl.com"); // 设置礼包回调地址
        // The init result arrives asynchronously, after initSDK has returned: success calls
        // afterInitSDK, and failure passes the SDK's code and message to afterInitSDKFailed.
        CommonMrSdk.getInstance().init(context,mrInitEntity,new MrCallback<Void>() {
            @Override
            public void onSuccess(Void entity) {
    // 初始化成功回调
                afterInitSDK();
            }

            @Override
            public void onFail(MrError error) {
    // 初始化失败回调
                afterInitSDKFailed(error.getCode(),error.getMsg());
            }
        });

        // The logout listener is registered once, during init, so that logouts started from the
        // SDK's own screens also reach afterLogoutSDK; a failed logout is reported nowhere.
        CommonMrSdk.getInstance().registerLogout(context,new MrCallback<Void>() {
            @Override
            public void onSuccess(Void entity) {
                // 退出登录成功回调
                afterLogoutSDK();
            }

            @Override
            public void onFail(MrError error) {
                // 退出登录失败回调
            }
        });
    }

    @Override
    public void login(Activity context,String platform) {
        String[] needPermis = null;
        FusionPermissionManagement2.checkPermissions(context,needPermis,new FusionPermissionManagement2.FusionPermissionCallback(){
            @Override
            public void onPermissionAllow() {

            }
            @Override
            public void onPermissionDeny() {

            }
        });

        // loginWithUI shows the SDK's login screen. On success, uid, time and vsign go into the
        // ApiLoginAccount map under those same keys, and uid is also used as the account id.
        CommonMrSdk.getInstance().loginWithUI(context,new MrCallback<ResponseLoginData>(){
            @Override
            public void onSuccess(ResponseLoginData responseLoginData) {
                // 登录成功回调
                String uid = responseLoginData.getUid();
                String time = responseLoginData.getTime();
                String vsign = responseLoginData.getVsign();
                // An empty uid is reported as a login failure with code -1 instead of passing an
                // account that has no id.
                if(uid.isEmpty()) {
                    afterLoginSDKFailed(-1,"登录获取uid为空");
                }else{
                    HashMap<String,String> kv = new HashMap<String,String>();
                    kv.put("uid",uid);
                    kv.put("time",time);
                    kv.put("vsign",vsign);
                    afterLoginSDK(new ApiLoginAccount(uid,kv));
                }
            }

            @Override
            public void onFail(MrError error) {
                // 登录失败回调
                afterLoginSDKFailed(error.getCode(),error.getMsg());
            }
        });
    }

    @Override
    public void logout(Activity context){
        // Only success is acted on; a failed logout leaves the game's state unchanged and produces
        // no callback.
        CommonMrSdk.getInstance().logOut(context, new MrCallback<Void>() {
            @Override
            public void onSuccess(Void entity) {
    // 退出登录成功回调
                afterLogoutSDK();
            }

            @Override
            public void onFail(MrError error) {
    // 退出登录失败回调
            }
        });
    }


    /**
     * Maps a whole-unit amount and vipType to the product id that the SDK pays for, returning the
     * amount string itself when no table applies. For example, money "30" with vipType "0" gives
     * "2318", and vipType "5" gives "2324". goodsName is only logged.
     */
    private String getGoodsId(String money,String vipType , String goodsName){
        String goodsId = money;
        HashMap<String,String> goodsIdMap = null;

        HashMap<String,String> maoer_maoer_zqjl_GoodsId = new HashMap<String, String>();
        maoer_maoer_zqjl_GoodsId.put("1","2326");
        maoer_maoer_zqjl_GoodsId.put("6","2316");
        maoer_maoer_zqjl_GoodsId.put("18","2317");
        maoer_maoer_zqjl_GoodsId.put("30","2318");
        maoer_maoer_zqjl_GoodsId.put("98","2319");
        maoer_maoer_zqjl_GoodsId.put("198","2320");
        maoer_maoer_zqjl_GoodsId.put("648","2321");
        maoer_maoer_zqjl_GoodsId.put("vip_type_1","2322");
        maoer_maoer_zqjl_GoodsId.put("vip_type_6","2323");
        maoer_maoer_zqjl_GoodsId.put("vip_type_5","2324");
        maoer_maoer_zqjl_GoodsId.put("vip_type_2","2325");

        // Only platform_tag "maoer_maoer_zqjl" selects the table; any other tag leaves goodsIdMap
        // null, so the money string is returned unchanged.
        if(getSdkParam("platform_tag").equals("maoer_maoer_zqjl")) {
            goodsIdMap = maoer_maoer_zqjl_GoodsId;
        }

        if(goodsIdMap != null){
            // vipType "0" is a normal purchase keyed by amount, and an amount missing from the
            // table (such as "50") falls back to "50". Any other vipType looks up the key
            // "vip_type_" + vipType instead, with no fallback.
            if(vipType.equals("0")){
                if(goodsIdMap.containsKey(money)){
                    goodsId = goodsIdMap.get(money);
                }
            }else{
                goodsId = goodsIdMap.get("vip_type_"+vipType);
            }
        }

        JyLog.i("==================getGoodsId money = "+money+", goodsName = "+goodsName);
        JyLog.i("==================getGoodsId goodsId = "+goodsId);
        return goodsId;
    }

    @Override
    public void pay(Activity context, FsOrderInfo orderInfo, GameRoleInfo gameRoleInfo, JSONObject jsPayArgs){
    try {
            // vip_type is required in the pay args. Without it, the catch below reports the
            // parse failure through afterPaySDKFailed with code -888301.
            String vipType = jsPayArgs.getString("vip_type");


            // The order amount is divided by 100 with integer division before the lookup, so 3000
            // becomes "30", while 650 becomes "6" and then resolves to "2316".
            String productid = getGoodsId(String.valueOf(orderInfo.getPayMoneyLong() / 100), vipType, orderInfo.getGoodsName()); //* 商品id
            String roleid = gameRoleInfo.getRoleID(); //* 角色ID
            String rolename = gameRoleInfo.getRoleName(); //* 角色名字
            String rolelevel = gameRoleInfo.getRoleLevel() + ""; //* 角色等级
            // The fusion bill number is sent twice, as extradata and as the game order number
            // gamecno.
            String extradata = orderInfo.getFsBillNo(); //* 额外信息
            String serverid = gameRoleInfo.getServerID() + ""; //* 当前服务器ID
            String gamecno = orderInfo.getFsBillNo(); //* 游戏订单号
            // The channel is always the fixed value "1".
            String channel = "1"; //* 渠道
            String notifyurl = orderInfo.getFsNotifyUrl(); //* 支付结果回调地址

            MrPayEntity mrPayEntity = new MrPayEntity();
            // 设置支付信息
            mrPayEntity.setProductid(productid); //* 商品id
            mrPayEntity.setRoleid(roleid); //* 角色ID
            mrPayEntity.setRolename(rolename); //* 角色名字
            mrPayEntity.setRolelevel(rolelevel); //* 角色等级
            mrPayEntity.setExtradata(extradata); //* 额外信息
            mrPayEntity.setServerid(serverid); //* 当前服务器ID
            mrPayEntity.setGamecno(gamecno); //* 游戏订单号
            mrPayEntity.setChannel(channel); //* 渠道
            mrPayEntity.setNotifyurl(notifyurl); //* 支付结果回调地址

            // The pay result arrives asynchronously; success calls afterPaySDK, and failure
            // forwards the SDK's code and message.
            CommonMrSdk.getInstance().pay(context, mrPayEntity, new MrCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    // 支付成功回调
                    afterPaySDK();
                }

                @Override
                public void onFail(MrError error) {
                    // 支付失败回调
                    afterPaySDKFailed(error.getCode(),error.getMsg());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            afterPaySDKFailed(-888301, e.getMessage());
        }
    }


    /**
     * Shown by exit only when the SDK has no exit dialog of its own. The "继续" button has an empty
     * listener, so it just closes the dialog, and the dialog can also be cancelled. Only the
     * "退出游戏" button calls afterExitSDK.
     */
    public void showDefaultExitDialog(Activity activity){
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity);
        normalDialog.setTitle("退出确认");
        normalDialog.setMessage("确定要退出游戏吗？");
        normalDialog.setCancelable(true);
        normalDialog.setPositiveButton("继续",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.setNeutralButton("退出游戏",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        afterExitSDK();
                    }
                });
        normalDialog.show();
    }

    @Override
    public void exit(Activity context) {
        // When the SDK provides its own exit dialog, the exit result is handled by that dialog,
        // and the default dialog is not shown.
        if (CommonMrSdk.getInstance().hasExitGameDialog(context)) {
            CommonMrSdk.getInstance().showExitGameDialog(context);
        } else {
            showDefaultExitDialog(context);
        }
    }


    @Override
    public void submitGameRoleInfo(Activity context, GameRoleInfo gameRoleInfo) {

        // dataType decides below whether the role data is sent, and as which event.
        int dataType = gameRoleInfo.getDataType();
        JyLog.i("submitGameRoleInfo roleInfo.getDataType() = "+dataType);

        String roleid = gameRoleInfo.getRoleID() + ""; //* 角色ID

        String serverid = gameRoleInfo.getServerID() + ""; //* 区服ID
        String rolename = gameRoleInfo.getRoleName(); //* 角色名字
        String roleLevel = gameRoleInfo.getRoleLevel() + ""; //* 角色等级
        String roleVipLevel = gameRoleInfo.getVipLevel() + ""; //* vip等级

        MrRoleEntity mrRoleEntity = new MrRoleEntity();
        // 设置角色信息
        mrRoleEntity.setRoleid(roleid); //* 角色ID
        mrRoleEntity.setServerId(serverid); //* 当前区服ID
        mrRoleEntity.setRoleLevel(roleLevel); //* 角色等级
        mrRoleEntity.setRoleName(rolename); //* 角色名字
        mrRoleEntity.setVipLevel(roleVipLevel); // * vip等级

        // Only dataType 1 (role created) and 3 (entered game) send anything; any other value
        // builds the entity but sends nothing.
        switch (dataType) {
            //游戏角色创建成功时调用
            case 1:
                CommonMrSdk.getInstance().sendRoleCreateData(context,mrRoleEntity);
                break;
            //进入游戏时调用
            case 3:
                CommonMrSdk.getInstance().sendRoleLoginData(context,mrRoleEntity);
                break;
        }
    }

    /**
     * There is no float view in this integration; isShow is ignored.
     */
    @Override
    public void showFloatView(Activity context, boolean isShow) {

    }

    @Override
    public void onRestart(Activity context) {
        // Each forwarding hook calls the base class first and then the SDK.
        super.onRestart(context);
        CommonMrSdk.getInstance().onRestart(context);
    }

    @Override
    public void onDestroy(Activity context) {
        // onDestroy is not forwarded to the SDK; only the base class is notified.
        super.onDestroy(context);
    }

    @Override
    public void onResume(Activity context) {
        super.onResume(context);
        CommonMrSdk.getInstance().onResume(context);
    }

    @Override
    public void onPause(Activity context) {
        super.onPause(context);
        CommonMrSdk.getInstance().onPause(context);
    }

    @Override
    public void onStop(Activity context) {
        super.onStop(context);
        CommonMrSdk.getInstance().onStop(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent receives no Activity, so getAppActivity supplies the one the SDK needs.
        CommonMrSdk.getInstance().handleIntent(intent, getAppActivity());
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context,requestCode,resultCode,data);
        // The SDK takes the Activity as its last argument, unlike the adapter hook.
        CommonMrSdk.getInstance().onActivityResult(requestCode, resultCode, data, context);
    }

    @Override
    public boolean isShowExitDialog() {
        // Uses the same check as exit, so it returns true exactly when exit will show the SDK's
        // dialog rather than the default one.
        return CommonMrSdk.getInstance().hasExitGameDialog(getAppActivity());
    }

}
