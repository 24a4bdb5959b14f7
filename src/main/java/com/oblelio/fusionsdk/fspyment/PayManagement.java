/*
 * Routes a fusion payment to where it is actually paid. fusionSdkPay reads the adapter's pay
 * tokens and, on the MSDK platform, may divert to an authorization pay instead. Otherwise it
 * either parses pay args already held in FsPayParams or asks the server through JyApiManager. The
 * server reply chooses between an in-app web payment page (pay4Oblelio) and the platform adapter's
 * own pay (pay4Adapter), and failures are reported to the FsListener held by FsLocalSaveHelper.
 * Every method is static; when AdapterManager holds no adapter, the adapter paths do nothing.
 */
package com.oblelio.fusionsdk.fspyment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.oblelio.fusionsdk.adapter.AdapterManager;
import com.oblelio.fusionsdk.adapter.IAdapter;
import com.oblelio.fusionsdk.define.FusionPlatform;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.FsPayParams;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.helper.FusionConfigHelper;
import com.oblelio.fusionsdk.inf.ApiPayRequestCallback;
import com.oblelio.fusionsdk.listener.FsListener;
import com.oblelio.fusionsdk.net.JyApiManager;
import com.oblelio.fusionsdk.util.Base64Utils;
import com.oblelio.fusionsdk.util.CryptAES;
import com.oblelio.fusionsdk.util.JyLog;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayManagement {
	
	/**
	 * A payCallType of 2 in FsPayParams selects the local path; a server pay_type of 1 selects the
	 * web page path.
	 */
	public static final int FUSION_PAY_TYPE_OBLELIO = 1;
	public static final int FUSION_PAY_TYPE_SDK_SELF = 2;
	public static final int FUSION_PAY_TYPE_3RD_SDK = 3;

	/**
	 * Set by createManagement; the pay methods here use the Activity passed to them instead.
	 */
	public static Activity activityInstance = null;

	public static void createManagement(Activity activity){
		activityInstance = activity;

	}
	
	/**
	 * Every failure is passed to onPayFailed with 2 as its first argument; if no listener is set,
	 * the failure is only logged.
	 */
	private static void afterPaySDKFailed(int code,String message){
		FsListener listener = FsLocalSaveHelper.getInstance().getFsListener();
		if(listener != null){
			listener.onPayFailed(2, code, message);
		}else{
			JyLog.e("afterPaySDKFailed，未设置SDK支付监听器,无法回调支付结果");
		}
	}
	
	public static void fusionSdkPay(final Activity activity,final String fsBillNo, final FsPayParams fsPayParams,final GameRoleInfo gameRoleInfo){
		// The tokens are read before the MSDK check and passed to whichever pay path runs.
		final String fsPrepayToken = getAdapterPayTokens();
		if(!isCancelAuthorization4MSDK(activity)){
			int payCallType = fsPayParams.getPayCallType();
			if(payCallType == FUSION_PAY_TYPE_SDK_SELF){
				callPayByGameServer(activity,fsBillNo,fsPayParams,gameRoleInfo,fsPrepayToken);
			}else{
				callPayByRequest(activity,fsBillNo,fsPayParams,gameRoleInfo,fsPrepayToken);
			}
		}

	}

	/**
	 * The bill number comes from fsPayParams, not from the fsBillNo argument. Malformed jsPayArgs
	 * JSON is reported with code -888301.
	 */
	private static void callPayByGameServer(Activity activity,String fsBillNo, final FsPayParams fsPayParams,GameRoleInfo gameRoleInfo,String prepayTokens){
		try {
			String billNo = fsPayParams.getFsBillNo();
			String paramsStr = fsPayParams.getJsPayArgs();
			JSONObject payArgs = new JSONObject(paramsStr);
			pay4Adapter(activity,billNo,payArgs,fsPayParams,gameRoleInfo);
		} catch (JSONException e) {
			JyLog.e("fusionSdkPay exception=" + e.getMessage(),e);
			afterPaySDKFailed(-888301,e.getMessage());

		}
	}

	private static void callPayByRequest(Activity activity,String fsBillNo, final FsPayParams fsPayParams,final GameRoleInfo gameRoleInfo,String prepayTokens){
		// If results is null, nothing is reported to the listener.
		JyApiManager.getInstance().callPayRequest(activity,fsBillNo,fsPayParams,gameRoleInfo,prepayTokens, new ApiPayRequestCallback() {
			@Override
			public void onPayRequestCallback(Map<String, Object> results) {
				if(results != null){
					int code = (Integer) results.get("code");
					// Code 0 means the server accepted the order; "code" and "pay_type" must be
					// Integer values.
					if(code == 0){
						int payType = (Integer) results.get("pay_type");
						String encType = (String)results.get("enc_type");
						String fs_bill_no = (String) results.get("fs_bill_no");
						String payArgs = null;
						// When enc_type is "AES", pay_args is an encrypted string that CryptAES
						// decrypts with the key written in the call; otherwise pay_args must
						// already be a JSONObject.
						if(!TextUtils.isEmpty(encType) && encType.equals("AES")){
							payArgs = CryptAES.AES_Decrypt("YOUR_AES_KEY_16B", (String)results.get("pay_args"));
						}else{
							payArgs = ((JSONObject)results.get("pay_args")).toString();
						}

						JSONObject json = null;
						try {
							// An empty pay_args is reported with the server code, which is 0 on
							// this path.
							if(TextUtils.isEmpty(payArgs)){
								JyLog.e("onPayRequestCallback,api error,payArgs is empty");
								afterPaySDKFailed(code,"充值API参数不能为空！");
							}else{
								json = new JSONObject(payArgs);
								if(FUSION_PAY_TYPE_OBLELIO == payType){
									pay4Oblelio(activity,fs_bill_no,json, fsPayParams, gameRoleInfo);
								}else{
									pay4Adapter(activity,fs_bill_no, json, fsPayParams, gameRoleInfo);
								}
							}
						} catch (JSONException e) {
							JyLog.e("fusionSdkPay exception=" + e.getMessage(),e);
							afterPaySDKFailed(code,e.getMessage());
						}
					}else if(code == 1018){
						try{
							String payArgs = ((JSONObject)results.get("pay_args")).toString();
							JSONObject json = new JSONObject(payArgs);
							int needRelogin = json.optInt("need_relogin");
							if(needRelogin == 1){
								IAdapter adapter = AdapterManager.getAdapter();
								if(adapter != null){
									FsOrderInfo orderInfo = new FsOrderInfo();
									GameRoleInfo roleInfo = new GameRoleInfo();
									adapter.pay(activity, orderInfo,roleInfo, json);
								}
							}else{
								afterPaySDKFailed(code,(String) results.get("msg"));
							}
						}catch(Exception e){
							JyLog.e(e.getMessage());
							afterPaySDKFailed(code,e.getMessage());
						}
					}else{
						afterPaySDKFailed(code,(String)results.get("msg"));
					}
				}
			}
		});	
	}
	
	/**
	 * Returns an empty string when no adapter is set.
	 */
	private static String getAdapterPayTokens(){
		String prepayTokens = "";
		IAdapter adapter = AdapterManager.getAdapter();
		if(adapter != null){
			prepayTokens = adapter.getPayTokens();
		}
		return prepayTokens;
	}
	
	/**
	 * Applies only to the MSDK platform. If the tokens JSON has no pfkey, it calls adapter.pay
	 * with need_pay 1, pay_gold 1 and zoneid "1" and returns true, which makes fusionSdkPay skip
	 * the normal pay. Any parse error returns false, so the normal pay goes ahead.
	 */
	private static boolean isCancelAuthorization4MSDK(Activity activity){
		String fsSdkName = FusionConfigHelper.getInstance().getSdkName();
		if(FusionPlatform.SDK_MSDK.equals(fsSdkName)){
			try{
				String jsStr = getAdapterPayTokens();
				JSONObject json = new JSONObject(jsStr);
				String pfKey = json.optString("pfkey");
				if(TextUtils.isEmpty(pfKey)){
					json = new JSONObject();
					json.put("need_pay", 1);
					json.put("pay_gold", 1);
					json.put("zoneid", "1");
					IAdapter adapter = AdapterManager.getAdapter();
					if(adapter != null){
						adapter.pay(activity, new FsOrderInfo(),new GameRoleInfo(), json);
					}
					return true;
				}else{
					return false;
				}
			}catch(Exception e){
				JyLog.e(e.getMessage());
				return false;
			}
		}
		return false;
	}

	@SuppressLint("NewApi")
	private static void pay4Oblelio(Activity activity,String fsBillNo,JSONObject payArgs,FsPayParams payParams,GameRoleInfo gameRoleInfo)
	{
		String str3 = Base64Utils.encodeToString(WXNotInstallBase64);
		String str4 = Base64Utils.decodeToString(str3);
		JyLog.i("str3="+str3);
		JyLog.i("str4="+str4);

		// Reads only the first paydata entry. paytype, fs_order_url and pay_ok_url are required,
		// while pay_fail_url may be empty. Missing values only show a toast and are not reported
		// to the listener.
		JSONArray arr = payArgs.optJSONArray("paydata");
		JSONObject payData = arr.optJSONObject(0);
		String paytype = payData.optString("paytype","");
		String fs_order_url = payData.optString("fs_order_url","");
		String pay_ok_url = payData.optString("pay_ok_url","");
		String pay_fail_url = payData.optString("pay_fail_url","");
		if(paytype.equals("")||fs_order_url.equals("")||pay_ok_url.equals("")){
			Toast.makeText(activity, "支付参数错误,请联系客服.", Toast.LENGTH_LONG).show();
		}else{
			Intent intent = new Intent();
			intent.putExtra("fs_order_url", fs_order_url);
			intent.putExtra("pay_ok_url", pay_ok_url);
			intent.putExtra("pay_fail_url", pay_fail_url);
			// The web activity is started by class name with FLAG_ACTIVITY_NEW_TASK and receives
			// the three URLs as extras.
			intent.setClassName(activity, "com.oblelio.fusionsdk.fspyment.KKUUWebviewActivity");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}

	}
	
	private static void pay4Adapter(final Activity activity, final String fsBillNo, JSONObject payArgs, FsPayParams payParams,GameRoleInfo gameRoleInfo){
		JyLog.i("pay4Adapter");
		IAdapter adapter = AdapterManager.getAdapter();
		if(adapter != null){
			// fs_notify_url comes from the server's pay args. payArgs itself is passed unchanged
			// as the adapter's jsPayArgs, which is where SDKmaoerAdapter reads vip_type.
			String fsNotifyUrl = payArgs.optString("fs_notify_url");
			JyLog.i("fsNotifyUrl="+fsNotifyUrl);
			JyLog.i("fsBillNo="+fsBillNo);

			String fsGoodId = payArgs.optString("fs_goods_id");
			String goodId = payParams.getGoodsId();

			// 服务端下发的商品ID优先
			if(fsGoodId != null && fsGoodId.length() > 0){
				goodId = fsGoodId;
				JyLog.i("PayManager fs_goods_id = " + fsGoodId);
			}
			FsOrderInfo orderInfo = new FsOrderInfo(
					payParams.getPayMoney(),
					payParams.getGoodsName(),
					payParams.getGoodsDesc(),
					goodId,
					fsBillNo,
					fsNotifyUrl);
			orderInfo.setCpExt(payParams.getCpExt());
			orderInfo.setIsSandbox(payParams.getIsSandbox());

			orderInfo.setExchangeGoldRate(payParams.getExchangeGoldRate());
			orderInfo.setGoodsCount(payParams.getGoodsCount());
			adapter.pay(activity, orderInfo,gameRoleInfo, payArgs);
		}
	}

	public static String WXPackageNameBase64 = "Y29tLnRlbmNlbnQubW0=";
	public static String WXStartBase64 = "5q2j5Zyo5ZCv5Yqo5b6u5L+h5pSv5LuYLOivt+eojeetiS4=";
	public static String WXNotInstallBase64 = "5pyq5qOA5rWL5Yiw5b6u5L+hLOivt+WFiOWuieijheW+ruS/oS4=";
}
