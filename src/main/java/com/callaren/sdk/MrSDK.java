/*
 * Public entry point of the SDK, which the game calls to set up, log in, pay and report roles.
 * init runs the permission check first, and initMr then starts logging, crash capture, the
 * pay-order handler, device activation and a remote config load, which reports back through
 * DataCachePresent. After a token or dialog login, the flow sets the user id, asks for a real-name
 * check and an update check, and only then calls the game's callback. pay runs an anti-addiction
 * request before it chooses a pay dialog. Shared state lives in DataCacheHandler and
 * SharedPreferenceUtil; the only instance state is the clock receiver, which initClockService and
 * onStop register and unregister.
 */
package com.callaren.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.dialog.MrBindDialog;
import com.callaren.sdk.dialog.MrLoginDialog;
import com.callaren.sdk.dialog.MrPayWebViewDialog;
import com.callaren.sdk.dialog.MrPermissionDialog;
import com.callaren.sdk.dialog.MrSwitchByPhoneDialog;
import com.callaren.sdk.dialog.MrYsdkPayDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.request.InitRequest;
import com.callaren.sdk.entity.request.PayRequest;
import com.callaren.sdk.entity.request.RoleInfoRequest;
import com.callaren.sdk.entity.response.PayResponseData;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.entity.response.TpUidResponseData;
import com.callaren.sdk.handler.ActivateHelper;
import com.callaren.sdk.handler.CrashCatchHandler;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.handler.DialogManager;
import com.callaren.sdk.handler.GuestLoginHandler;
import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.handler.PayOrderHandler;
import com.callaren.sdk.handler.QueryUserInfoHandler;
import com.callaren.sdk.handler.TokenLoginHandler;
import com.callaren.sdk.model.init.InitModel;
import com.callaren.sdk.model.init.MrGameShowInfoModel;
import com.callaren.sdk.model.pay.AntiAddictionModel;
import com.callaren.sdk.model.role.RoleInfoModel;
import com.callaren.sdk.plugin.MrQiyuSdk;
import com.callaren.sdk.present.forceupdate.MrIsForceUpdatePresenter;
import com.callaren.sdk.present.cache.DataCachePresent;
import com.callaren.sdk.present.role.RoleInfoPresent;
import com.callaren.sdk.service.MrClockBroadcastReceiver;
import com.callaren.sdk.service.MrClockService;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrAppUtil;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.PayPrepareUtil;
import com.callaren.sdk.utils.RealNameAntiUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.windowmanager.FloatingWindowManager;

import java.util.Timer;
import java.util.TimerTask;

public class MrSDK {
    /**
     * Non-null only while the receiver is registered. onStop sets it back to null so that a later
     * initClockService registers it again.
     */
    private MrClockBroadcastReceiver mrClockBroadcastReceiver;

    /**
     * 绑定手机号
     *
     * @param activity 第三方游戏接口 不能为null
     * @param callback 回调函数 异步调用失败onFail，成功onSuccess()
     */
    public void bindPhone(Activity activity, MrCallback<ResponseBindData> callback) {
        MrLogger.d("bindPhone() is called in the thread = " + Thread.currentThread().getId());
        MrBindDialog mrBindDialog = new MrBindDialog(activity, callback);
        mrBindDialog.show();
    }

    /**
     * 初始化SDK，先处理权限，权限处理成功后再初始化
     *
     * @param context          Context,不能为空
     * @param mrInitEntity     初始化实体
     * @param onMrInitCallBack 初始化结束回调
     */
    public void init(final Context context, final MrInitEntity mrInitEntity, final MrCallback<Void> onMrInitCallBack) {

        MrPermissionDialog mrPermissionDialog = new MrPermissionDialog();
        // initMr runs only after permission handling succeeds. A failure goes to onMrInitCallBack.
        mrPermissionDialog.handlePermission(context, new MrCallback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                initMr(context, mrInitEntity, onMrInitCallBack);
            }

            @Override
            public void onFail(MrError mrError) {
                onMrInitCallBack.onFail(mrError);
            }
        });
    }

    /**
     * Called only from init's success path in this class. onMrInitCallBack goes only to
     * DataCachePresent, so the game learns that setup finished when the config load completes, not
     * when this method returns.
     */
    public void initMr(Context context, MrInitEntity mrInitEntity, final MrCallback<Void> onMrInitCallBack) {
        JLibrary.InitEntry(context);//获取oaid
        // MrLogger.init comes before the first MrLogger.d. The debug flag is set a few lines
        // later, so the message logged just below is written before the entity's debug setting
        // takes effect.
        MrLogger.init(context);
        MrLogger.d("MrSDK init() is called");
        ActivateHelper.activate(context);
        DataCacheHandler.setInitEntity(mrInitEntity);
        MrLogger.setDebug(mrInitEntity.isDebug());
        // The crash handler and the pay-order handler get the application context, not the Context
        // passed in, which may be an Activity.
        CrashCatchHandler.getInstance().init(context.getApplicationContext());
        PayOrderHandler.getInstance(context.getApplicationContext()).start();
        MrQiyuSdk.getInstance().init(context);

        //初始化游戏展示信息
        MrGameShowInfoModel mrGameShowInfoModel = new MrGameShowInfoModel();
        // The resource address is built from the game id read from the manifest metadata.
        mrGameShowInfoModel.execute(new String[]{String.format("https://res.sdkvendor.example/data/%s/res.txt", MetadataHelper.getMrGameId(context))});


        // 加载配置文件
        DataCachePresent dataCachePresent = new DataCachePresent(context, onMrInitCallBack);
        InitRequest request = new InitRequest(context);
        InitModel model = new InitModel(dataCachePresent, request);
        // The result goes to dataCachePresent, which holds the game's init callback.
        model.executeTask();

    }

    /**
     * 退出登录，清除token
     *
     * @param context  第三方游戏接口 不能为null
     * @param callback 回调函数 同步调用永远不会失败，成功时onSuccess(null)
     */
    public void logOut(Context context, MrCallback<Void> callback) {
        MrLogger.d("logOut() is called in the thread = " + Thread.currentThread().getId());
        // After the token is cleared, the next loginWithUI finds no token and opens the login
        // dialog.
        MrLoginTokenUtil.clearToken(context);

        callback.onSuccess(null);
        // The service is stopped after the callback returns, so the game's onSuccess runs while
        // the service may still be running.
        MrClockService.stopService(context);
    }

    /**
     * 游客登录
     *
     * @param activity 第三方游戏接口 不能为null
     * @param callback 回调函数 异步调用失败onFail，成功onSuccess
     */
    public void loginByGuest(Activity activity, MrCallback<ResponseLoginData> callback) {
        MrLogger.d("loginByGuest() is called in the thread = " + Thread.currentThread().getId());
        GuestLoginHandler.doGuestLogin(activity, callback);
    }

    /**
     * 弹框登录，登录过会自动登录
     *
     * @param activity 第三方游戏接口 不能为null
     * @param callback 回调函数 异步调用失败onFail，成功onSuccess
     */
    public void loginWithUI(final Activity activity, final MrCallback<ResponseLoginData> callback) {
        MrLogger.d("loginWithUI() is called in the thread = " + Thread.currentThread().getId());
        // This token decides which path is taken at the end of the method: the login dialog or a
        // token login.
        String loginToken = MrLoginTokenUtil.getLoginToken(activity.getApplicationContext());
        // Both the token login and the dialog login report here. On failure the login dialog opens
        // again with this same callback, so failed attempts go back to the dialog, and this method
        // never calls the game's onFail.
        MrCallback<ResponseLoginData> finishCallback = new MrCallback<ResponseLoginData>() {
            @Override
            public void onFail(MrError error) {
                MrLoginDialog mrLoginDialog = new MrLoginDialog(activity, this);
                mrLoginDialog.show();
            }

            @Override
            public void onSuccess(final ResponseLoginData responseLoginData) {
                // The user id is cached before the real-name and update requests, which run on the
                // logged-in user.
                DataCacheHandler.setUserid(responseLoginData.getUid());
                RealNameAntiUtil.requestRealNameAnti(activity, responseLoginData.getUid(), "mrgame", null, null);
                //每次登陆成功，都判断强制更新

                MrIsForceUpdatePresenter forceUpdatePresenter =  new MrIsForceUpdatePresenter(activity, new MrCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isneedupdate) {

                        // Only when no update is needed does the game get onSuccess and the clock
                        // service start. Otherwise only the dialogs already queued are shown.
                        if(!isneedupdate){
                            //切换帐号登录后，检查是否弹出绑定手机号的提示
                            if (SharedPreferenceUtil.isBindWarn(activity)) {
                                // The bind-phone prompt is queued only when the setting allows it
                                // and the account has no phone.
                                if(TextUtils.isEmpty(responseLoginData.getPhone())){
                                    MrBindDialog mrBindDialog = new MrBindDialog(activity, null);
                                    // When a username is saved locally, the password field is
                                    // hidden in the bind dialog.
                                    if (!TextUtils.isEmpty(SharedPreferenceUtil.getUsername(activity))) {
                                        mrBindDialog.setEditPasswordGone();
                                    }
                                    // The time is recorded when the dialog is added to
                                    // DialogManager, not when it appears on screen.
                                    SharedPreferenceUtil.setBindWarnPopupTime(activity, System.currentTimeMillis());
                                    DialogManager.getInstance().addDialog(mrBindDialog);
                                }
                            }

                            callback.onSuccess(responseLoginData);
                            initClockService(activity);
                        }else {
                            //显示已加入的弹框
                            DialogManager.getInstance().showDialogs();
                        }

                    }

                    @Override
                    public void onFail(MrError error) {
                        // If the update check fails, the user cannot dismiss this dialog;
                        // confirming it ends the game process.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("网络异常，请检查网络再次尝试。");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //退出游戏进程
                                MrAppUtil.exitGameProcess(activity);
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                });
                //获取是否升级
                forceUpdatePresenter.doIsneedUpdate();

            }
        };

        if (TextUtils.isEmpty(loginToken)) {
            //没有登录token，弹出登录界面
            MrLoginDialog mrLoginDialog = new MrLoginDialog(activity, finishCallback);
            mrLoginDialog.show();
        } else {
            TokenLoginHandler.doTokenLogin(activity, finishCallback);
        }
    }


    /**
     * 注册广播接收器，并按需启动定时服务
     */
    private void initClockService(Activity activity) {
        // This check stops the receiver being registered twice across repeated logins or restarts.
        if (mrClockBroadcastReceiver == null) {
            mrClockBroadcastReceiver = new MrClockBroadcastReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction("com.callaren.broadcast.MY_NOTIFICATION");
            activity.registerReceiver(mrClockBroadcastReceiver, filter);
        }
        String loginToken = MrLoginTokenUtil.getLoginToken(activity);
        //是否开启日志上传,由后台确定
        boolean uploadLoginOpen = DataCacheHandler.isUploadLoginOpen();
        // The receiver is registered in every case, but the service starts only when the server
        // turned upload on and a login token is saved.
        if (uploadLoginOpen && !TextUtils.isEmpty(loginToken)) {
            //启动定时的Service
            MrClockService.startService(activity);
        }
    }

    private void queryUidByTPUid(Activity activity, String tpUid, String tpPlatform, MrCallback<TpUidResponseData> callback) {
        MrLogger.d("queryUidByTPUid() is called in the thread = " + Thread.currentThread().getId());
        QueryUserInfoHandler.doQueryUserInfo(activity, tpUid, tpPlatform, callback);
    }

    /**
     * This stops only the service. Unregistering the receiver is left to onStop.
     */
    public void onDestroy(Activity activity) {
        //退出定时的Service
        MrClockService.stopService(activity);
    }

    public void onStop(Activity activity) {
        //注销广播接收器
        if (mrClockBroadcastReceiver != null) {
            // Pass the Activity that registered the receiver. Android throws
            // IllegalArgumentException when a receiver is unregistered through a Context it was
            // not registered with.
            activity.unregisterReceiver(mrClockBroadcastReceiver);
            mrClockBroadcastReceiver = null;
        }
    }

    public void onRestart(Activity activity) {
        //重新启动
        initClockService(activity);
    }

    /**
     * 支付
     *
     * @param activity 第三方游戏接口 不能为null
     * @param payEntity 支付实体类
     * @param mrPayCallBack 回调函数 支付前校验失败时onFail()
     */
    public void pay(final Activity activity, final MrPayEntity payEntity, final MrCallback<Void> mrPayCallBack) {
        MrLogger.d("pay() is called in the thread = " + Thread.currentThread().getId());
        // An invalid entity only logs a message and returns; mrPayCallBack gets no call.
        if (!payEntity.isValid()) {
            MrLogger.log("mrPayEntity is not valid");
            return;
        }

        PayRequest request = new PayRequest(activity, payEntity.getUid(), payEntity.getProductid());
        // The anti-addiction request is built from the entity's uid and product id. Only when it
        // succeeds does the flow go on to gotoPay; its error goes unchanged to
        // mrPayCallBack.onFail.
        AntiAddictionModel model = new AntiAddictionModel(request, new MrCallback<PayResponseData>() {
            @Override
            public void onSuccess(PayResponseData payResponseData) {
                gotoPay(activity,payEntity,mrPayCallBack);
            }

            @Override
            public void onFail(MrError error) {
                mrPayCallBack.onFail(error);

            }

        });
        model.executeTask();
    }

    private void gotoPay(final Activity activity, final MrPayEntity payEntity, final MrCallback<Void> mrPayCallBack) {
        // The native pay dialog is used only when the metadata platform matches this value and
        // paystatus is 1. Every other case uses MrPayWebViewDialog.
        if (MetadataHelper.getMrPlatform(activity).equals("tencent")) {
            if (payEntity.getPaystatus() == 1) {

                PayPrepareUtil.prepare(activity);
                // The Timer runs its task on a background thread 2500 ms after
                // PayPrepareUtil.prepare, so the dialog is created through runOnUiThread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MrYsdkPayDialog mrYsdkPayDialog = new MrYsdkPayDialog(activity, payEntity, mrPayCallBack);
                                mrYsdkPayDialog.show();
                            }
                        });
                    }
                }, 2500L);
            } else {
                MrPayWebViewDialog mrPayNewWebViewDialog = new MrPayWebViewDialog(activity, payEntity, mrPayCallBack);
                mrPayNewWebViewDialog.show();
            }
        } else {
            MrPayWebViewDialog mrPayNewWebViewDialog = new MrPayWebViewDialog(activity, payEntity, mrPayCallBack);
            mrPayNewWebViewDialog.show();
        }
    }


    /**
     * 注册登出回调
     *
     * @param context  第三方游戏接口 不能为null
     * @param callback 回调函数 登出时回调
     */
    public void registerLogout(Context context, MrCallback<Void> callback) {
        MrLogger.d("setLogoutListener() is called");
        // Only the callback is stored; the context is not used.
        DataCacheHandler.setLogoutCallback(callback);
    }

    /**
     * 角色创建上报
     *
     * @param activity Activity,不能为空
     * @param mrRoleEntity 角色信息
     */
    public void sendRoleCreateData(Activity activity, MrRoleEntity mrRoleEntity) {
        // The type is set before the report, because the same entity object is then sent, cached
        // and saved.
        mrRoleEntity.setType("create");
        sendRoleInfoData(activity, mrRoleEntity);
        DataCacheHandler.setRoleEntity(mrRoleEntity);
        showFloatingWindow(activity);

        //更新userId并保存到数据库
        MrUserInfoDbHelper mrUserInfoDbHelper = new MrUserInfoDbHelper(activity);
        // The uid is read from SharedPreferences, where login code such as MrThirdLoginPresent
        // writes it with putUserId. It is set on the entity only after the report and cache calls
        // have received that entity.
        String uid = SharedPreferenceUtil.getUserId(activity);

        mrRoleEntity.setUserid(uid);
        mrUserInfoDbHelper.insertRoleEntity(mrRoleEntity);
    }

    /**
     * 角色登录上报
     *
     * @param activity Activity,不能为空
     * @param mrRoleEntity 角色信息
     */
    public void sendRoleLoginData(Activity activity, final MrRoleEntity mrRoleEntity) {
        // Unlike sendRoleCreateData, this path does not set a user id on the entity before saving
        // it.
        mrRoleEntity.setType("login");
        sendRoleInfoData(activity, mrRoleEntity);
        DataCacheHandler.setRoleEntity(mrRoleEntity);
        showFloatingWindow(activity);

        //保存到数据库
        MrUserInfoDbHelper mrUserInfoDbHelper = new MrUserInfoDbHelper(activity);
        mrUserInfoDbHelper.insertRoleEntity(mrRoleEntity);

    }

    /**
     * Sends the report without a game callback: RoleInfoPresent is built with no arguments, so the
     * result does not reach the caller.
     */
    private void sendRoleInfoData(Activity activity, MrRoleEntity mrRoleEntity) {
        RoleInfoPresent roleInfoPresent = new RoleInfoPresent();
        RoleInfoRequest request = new RoleInfoRequest(activity, mrRoleEntity);
        RoleInfoModel model = new RoleInfoModel(roleInfoPresent, request);
        model.executeTask();
    }

    /**
     * 显示悬浮窗
     */
    public void showFloatingWindow(Activity activity) {
        MrLogger.d("MrSDK showFloatingWindow");
        //判断是否开启浮窗
        if (DataCacheHandler.isFloatOpen()) {
            FloatingWindowManager.showFloatingWindow(activity);
        }
        FloatingWindowManager.setShowEnabled(true);
    }

    /**
     *
     * 通过游戏内手机号自行登录
     *
     * @param activity 第三方游戏接口 不能为null
     */
    public void switchUidByPhone(Activity activity, MrCallback<ResponseLoginData> callback) {
        MrLogger.d("switchUidByPhone() is called in the thread = " + Thread.currentThread().getId());
        // The dialog receives the game's callback directly; this method does not add its own
        // success handling.
        MrSwitchByPhoneDialog switchByPhoneDialog = new MrSwitchByPhoneDialog(activity, callback);
        switchByPhoneDialog.show();
    }
}
