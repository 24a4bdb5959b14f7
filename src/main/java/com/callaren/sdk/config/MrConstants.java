/*
 * Gathers the SDK's fixed values in one place: endpoint addresses, JSON and request key names,
 * response and error codes, shared error objects, and storage file names. Each endpoint is built
 * by concatenation: protocol, then a subdomain prefix joined to MAIN_DOMAIN, then a path, then an
 * endpoint-specific query string. Storage names are MD5 hashes of fixed literals. The SD-card path
 * getters reuse those same hashes under a prefix plus the caller's package name, so an internal
 * copy and its SD-card copy always share one file name. Nothing is computed per instance; every
 * member is static.
 */
package com.callaren.sdk.config;

import android.content.Context;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.utils.Md5Util;

import java.io.File;

/**
 * Sdk 所需常量
 */
public class MrConstants {

    /**
     * The leading "v" is part of the value, so any code that parses or compares this version must
     * allow for it.
     */
    public static final String SDK_VERSION = "v1.2.4";//sdk版本号!!!!
    /**
     * Every host below is derived from this one constant. Because these finals are compile-time
     * constant expressions, Java inlines them into callers, so other classes must be recompiled
     * after this changes.
     */
    public static final String MAIN_DOMAIN = "sdkvendor.example";
    public static final String NET_PROTO = "https://";
    /**
     * The login host uses the "api." prefix and the "/sdk/" path. Most account, extend and crash
     * endpoints below append their "?ct=...&ac=..." query to it.
     */
    private static final String LOGIN_DOMAIN = NET_PROTO + "api." + MAIN_DOMAIN + "/sdk/";
    /**
     * The payment host has only "/" as its path. Its endpoints at 65–67 append just an "ac"
     * parameter, with no "ct".
     */
    private static final String PAY_DOMAIN = NET_PROTO + "payment." + MAIN_DOMAIN + "/";
    public static final String WEB_PAY_DOMAIN = NET_PROTO + "phalapi." + MAIN_DOMAIN + "/";
    /**
     * Shares the "api." host with the login, gift, role and message domains, and differs from them
     * only in the "/update/" path.
     */
    public static final String UPDATE_DOMAIN = NET_PROTO + "api." + MAIN_DOMAIN + "/update/";

    //礼包中心URL
    private static final String GIFT_DOMAIN = NET_PROTO + "api." + MAIN_DOMAIN + "/gift/";
    /**
     * The four gift endpoints share GIFT_DOMAIN and "ct=cdk", and differ only in their "ac" value.
     */
    public static final String GAME_GIFTS_URL = GIFT_DOMAIN + "?ct=cdk&ac=gift";
    public static final String GAME_GIFT_READ_URL = GIFT_DOMAIN + "?ct=cdk&ac=giftRead";
    public static final String GAME_GIFT_RECEIVE_URL = GIFT_DOMAIN + "?ct=cdk&ac=receive";
    public static final String GAME_CDK_EXCHANGE_URL = GIFT_DOMAIN + "?ct=cdk&ac=exchange";

    //游戏角色信息上传URL
    private static final String ROLE_DOMAIN = NET_PROTO + "api." + MAIN_DOMAIN + "/role/";
    /**
     * Carries only a "ct" parameter and no "ac", unlike most endpoints here.
     */
    public static final String ROLE_INFO_URL = ROLE_DOMAIN + "?ct=role";

    /**
     * Reuses GIFT_DOMAIN, but with a different "ct" value and no "ac".
     */
    public static final String QQVIP_GIFT_URL = GIFT_DOMAIN + "?ct=QQVip";
    //SDK 资源接口地址
    public static final String GAMEINFO_FORMATE_URL = NET_PROTO + "ldp." + MAIN_DOMAIN + "/data/%s/res.txt";
    /**
     * Only the two notice URLs at 44–45 are built from this field.
     */
    private static final String MESSAGE_DOMAIN = NET_PROTO + "api." + MAIN_DOMAIN + "/message/";
    /**
     * Spelled out in full instead of using MESSAGE_DOMAIN. The result is the same string, but
     * editing MESSAGE_DOMAIN will not update this line or the next two.
     */
    public static final String MESSAGE_HAS_NEWS_URL = NET_PROTO + "api." + MAIN_DOMAIN + "/message/?ct=message&ac=hasNew";
    public static final String MESSAGE_LIST_URL = NET_PROTO + "api." + MAIN_DOMAIN + "/message/?ct=message&ac=getList";
    public static final String MESSAGE_DETAIL_URL = NET_PROTO + "api." + MAIN_DOMAIN + "/message/?ct=message&ac=detail";

    /**
     * Although it concerns notices, it lives on LOGIN_DOMAIN, not on MESSAGE_DOMAIN like the two
     * notice URLs that follow.
     */
    public static final String OBTAIN_GAME_BROADCAST_URL = LOGIN_DOMAIN + "?ct=extend&ac=notice";
    public static final String BROADCAST_GET_NOTICE = MESSAGE_DOMAIN + "?ct=notice&ac=getNotice";
    public static final String BROADCAST_HIDE_NOTICE = MESSAGE_DOMAIN + "?ct=notice&ac=hideNotice";

    //渠道包相关
    public static final String GET_CHARGE_STATE_URL = LOGIN_DOMAIN + "?ct=extend&ac=getChargeState";
    /**
     * Uses the same "ct=extend" group on LOGIN_DOMAIN as the charge-state URL above; only the
     * action name differs.
     */
    public static final String GET_REALNAME_ANTI_STATE_URL = LOGIN_DOMAIN + "?ct=extend&ac=getRealNameAntiState";

    /*
    * 用于查询用户或游戏的角色信息
    *
    * */
    public static final String QUERY_USER_DETAIL_INFO_URL = LOGIN_DOMAIN + "?ct=user&ac=detailinfo";
    /**
     * A second user-detail endpoint on the same host, under "ct=extend" instead of "ct=user".
     */
    public static final String QUERY_USER_DETAIL_INFO_URL02 = LOGIN_DOMAIN + "?ct=extend&ac=userdetail";

    /**
     * The "ct=user" endpoints from here through the code-sending URL all share LOGIN_DOMAIN and
     * differ only in their action name.
     */
    public static final String ACTIVATE_URL = LOGIN_DOMAIN + "?ct=user&ac=activate";
    public static final String INIT_URL = LOGIN_DOMAIN + "?ct=user&ac=init";
    public static final String LOGIN_URL = LOGIN_DOMAIN + "?ct=user&ac=login";
    public static final String BIND_URL = LOGIN_DOMAIN + "?ct=user&ac=bind";
    public static final String PWD_URL = LOGIN_DOMAIN + "?ct=user&ac=findpsw";
    public static final String REGISTER_URL = LOGIN_DOMAIN + "?ct=user&ac=register";
    public static final String CODE_URL = LOGIN_DOMAIN + "?ct=user&ac=send";
    /**
     * The order, notify and product-list endpoints are the only ones built on PAY_DOMAIN.
     */
    public static final String PLACE_ORDER_URL = PAY_DOMAIN + "?ac=sdkOrder";
    public static final String NOTIFY_ORDER_URL = PAY_DOMAIN + "?ac=sdkResponse";
    public static final String QUERY_ITEM_URL = PAY_DOMAIN + "?ac=productList";
    public static final String QUERY_USERINFO_URL = LOGIN_DOMAIN + "?ct=user&ac=getuid";
    public static final String TERMS_URL = LOGIN_DOMAIN + "?ct=user&ac=protocol";
    public static final String QUERY_REALNAME_STATE_URL = LOGIN_DOMAIN + "?ct=extend&ac=realname_state";
    public static final String REALNAME_URL = LOGIN_DOMAIN + "?ct=extend&ac=realname";
    public static final String QUERY_PAY_ORDER_STATUS = LOGIN_DOMAIN + "?ct=extend&ac=orderState";
    public static final String GET_BIND_PHONE_NUM = LOGIN_DOMAIN + "?ct=extend&ac=getBindPhone";
    public static final String OBTAIN_BIND_PHONE_CODE_URL = LOGIN_DOMAIN + "?ct=extend&ac=bindPhoneCode";
    public static final String BIND_PHONE_URL = LOGIN_DOMAIN + "?ct=extend&ac=bindPhone";
    public static final String UPDATE_LOGIN_TIME_URL = LOGIN_DOMAIN + "?ct=extend&ac=updateLoginTime";
    /**
     * The only endpoint built on UPDATE_DOMAIN.
     */
    public static final String UPDATE_APK_URL = UPDATE_DOMAIN + "?ct=sdkDownload&ac=isForceUpdate";
    /**
     * Carries "ct=crash" with no "ac" parameter.
     */
    public static final String UPLOAD_CRASH_INFO_URL = LOGIN_DOMAIN + "?ct=crash";

    /**
     * The keys for a product entry: its object, name, price, summary and gold.
     */
    public static final String PRODUCT = "product";
    public static final String PRODUCT_NAME = "product_name";
    public static final String PRODUCT_PRICE = "price";
    public static final String PRODUCT_SUMMARY = "summary";
    public static final String PRODUCT_GOLD = "gold";
    /**
     * These three are values rather than keys. They are the accepted pay-type strings, compared or
     * sent as plain text.
     */
    public static final String R2_PAY_TYPE_ALI = "alipay";
    public static final String R2_PAY_TYPE_UNION = "unionpay";
    public static final String R2_PAY_TYPE_WECHAT = "wechatpay";

    /**
     * A single shared timeout value. Changing it affects every user of this field at once.
     */
    public static final int TIME_OUT = 30000;

    //请求返回常量字段
    public static final String _CODE = "code";
    /**
     * The server's message key is the short form "msg", not "message".
     */
    public static final String _MESSAGE = "msg";
    public static final String _USERNAME = "username";
    public static final String _PASSWORD = "password";
    public static final String _PHONE = "phone";
    public static final String _TOKEN = "token";
    public static final String _STATE = "state";
    public static final String _CDK = "cdk";//兑换码
    public static final String _CDK_DETAIL = "cdk_detail";//兑换物品详情
    public static final String _CDK_NAME = "cdk_name";
    public static final String _CDK_IS_EXCHANGE = "is_exchange";
    public static final String _CDK_START_TIME = "start_time";
    public static final String _CDK_END_TIME = "end_time";
    public static final String _GIFT_LIST = "gift_list";
    public static final String _GIFT_ID = "gift_id";
    public static final String _GIFT_NAME = "gift_name";
    public static final String _GIFT_DETAIL = "gift_detail";
    public static final String _GIFT_IS_GET = "is_get";
    public static final String _HAS_NEW_GIFT = "has_new_gift";
    public static final String _WAREHOUSE_LIST = "warehouse_list";//获取礼包列表时需要判断是否为空字段
    /**
     * Same string as _MESSAGE_TYPE below, so both constants read the same JSON field.
     */
    public static final String _TYPE = "type";
    /**
     * Same string as _MESSAGE_TITLE below.
     */
    public static final String _TITLE = "title";
    public static final String _URL = "url";

    //联运返回信息
    public static final String _FULLNAME = "fullname";
    public static final String _IDCARDNUM = "idcardnum";
    public static final String _ISNEW = "isnew";
    public static final String _VERIFY = "verify";
    //上传联运返回信息
    public static final String _ISRT = "isrt";

    //用于上传查询联运玩家的详细信息
    public static final String _USERTYPE = "usertype";


    /*
    * R2平台相关字段**************************************************************
    * */

    public static final String _PLATFORM = "platform";

    public static final String _CNO = "cno";

    //R2平台游戏id，标识游戏信息，登录，创角，支付关联用到
    public static final String _GAME_CNO = "gamecno";

    public static final String _RID = "rid";

    //分渠道包激活标识，该状态用于判断用户是否是第一次打开应用
    public static String ACTIVATE_FLAG = "R2CNACTIVATEFLAG";

    /**
     * These WeChat-related fields are not final, so any assignment at runtime changes the value
     * for every later reader in the process.
     */
    public static String WX_URL = "https://wxcode.example/code/unlimit";//扫码解析接口地址
    public static String WX_APPID_VAULE = "YOUR_WX_APPID";//微信公众号appid
    public static String _WX_CODE = "image";//微信小程序码
    public static String _WX_SCENE = "scene";//微信校验码
    public static String _WX_APPID = "appid";//原生微信appid

    /*
    * R2平台相关字段end**************************************************************
    * */

    /*
    * 登录相关参数
    * */
    public static final String SP_USERNAME_KEY = "r2cn_username";
    /**
     * A preference key, kept separate from the username key above so each can be read or cleared
     * on its own.
     */
    public static final String SP_GUESTLOGIN_KEY = "r2cn_guestlogin";

    //请求字段
    public static final String _CHANNEL = "channel";

    public static final String _MONEY = "money";


    /**
     * 返回码
     */
    public static final int RESPONSE_SUCCESS = 0;
    /**
     * Interface fields are implicitly public static final. These client failure codes sit in the
     * -3000 range, apart from the positive server codes and the -9000 range at the end of the
     * class.
     */
    public interface RESPONSE_FAIL_CODE {
        int NULL = -3000;
        int CANCEL = -3001;
        int ILLEGAL = -3002;
        int PAY_ERROR = -3003;
    }


    /**
     * Each of these three MrError objects is created once, when the class is initialised, and
     * shared by every caller that reports that failure.
     */
    public static final MrError NULL_ERROR = new MrError(RESPONSE_FAIL_CODE.NULL, "response is null");
    public static final MrError CANCEL_ERROR = new MrError(RESPONSE_FAIL_CODE.CANCEL, "user cancel the task");
    /**
     * Uses the ILLEGAL code; its message says client-side signature validation failed.
     */
    public static final MrError ILLEGAL_ERROR = new MrError(RESPONSE_FAIL_CODE.ILLEGAL, "response validate sign failed in client");


    // 平台所需数据的基本 key 定义

    public static final String _UID = "uid";
    public static final String _OPENID = "openid";
    /**
     * The request key under which a version string is sent, distinct from the SDK_VERSION value
     * itself.
     */
    public static final String _SDK_VERSION = "sdkversion";
    public static final String _MAC = "mac";
    public static final String _IMEI = "imei";
    public static final String _OS = "os";
    public static final String _DEVICE_ID = "deviceid";
    public static final String _OAID = "oaid";
    public static final String _TIME = "time";
    public static final String _LANG = "lang";
    public static final String _OS_VERSION = "osversion";
    public static final String _NETWORK_TYPE = "networktype";
    public static final String _PACKAGE_NAME = "packagename";
    public static final String _SIGN = "sign";
    /**
     * A key separate from _SIGN, so the two signature fields are read and written independently.
     */
    public static final String _VSIGN = "vsign";
    public static final String _PACKAGE_SIZE = "packagesize";//单位byte
    public static final String _OPERATORS = "operators";//运营商
    public static final String _APP_VERSION = "appversion";
    public static final String _AD_ID = "adid";//广告id
    public static final String _BRAND = "brand";//手机品牌

    /*
    * 充值相关请求入参
    * */
    public static final String _PAY_TYPE = "paytype";
    /**
     * The charge request keys from here to _EXTRA_DATA are all lowercase, with no separators.
     */
    public static final String _GAME_ID = "gameid";
    public static final String _SERVER_ID = "serverid";
    public static final String _ROLE_ID = "roleid";
    public static final String _PRODUCT_IDS = "productids";
    public static final String _NOTIFY_URL = "notifyurl";
    public static final String _EXTRA_DATA = "extradata";

    /*
    * 充值相关请求入参 end
    * */

    /*
    * 支付相关回调参数
    * */
    public static final String _PRODUCT_ID = "productid";
    /**
     * A payment callback key. Note that it is spelled "productid", not the plural "productids"
     * used on the request side.
     */
    public static final String _RECEIPTDATA = "receiptdata";


    /*
    * 渠道包相关字段
    * */
    public static final String _DATA = "data";

    /*
    * 创建角色，升级上报情况
    * */
    public static final String _ROLE_NAME = "rolename";
    /**
     * Both role keys use the "role" prefix, matching _ROLE_ID above.
     */
    public static final String _ROLE_LEVEL = "rolelevel";

    public static final String _PAYCODE = "paycode";
    public static final String _PAYDATA = "paydata";


    //用于闪屏页的标识字段
    public static final String _OPENTYPE = "opentype";


    /**
     * The message keys are not final and are camelCase, unlike the lowercase request keys.
     */
    public static String _MESSAGE_LIST = "list";
    public static String _MESSAGE_TITLE = "title";
    public static String _MESSAGEID = "messageId";
    public static String _HAS_NEW_MESSAGE = "hasNew";
    public static String _MESSAGE_CONTENT = "content";
    public static String _MESSAGE_DIGEST = "digest";
    public static String _MESSAGE_EXTRA = "extra";
    public static String _MESSAGE_ISREAD = "isRead";
    /**
     * Maps to "id", while _MESSAGEID above maps to "messageId". These are two different JSON
     * fields, and one must not stand in for the other.
     */
    public static String _MESSAGE_ID = "id";
    public static String _MESSAGE_CREATETIME = "createTime";
    public static String _MESSAGE_TYPE = "type";


    /**
     * The name is the MD5 hex of this literal, and the SD-card path getter below reuses
     * it, so the internal and SD-card copies always share one file name; changing the literal
     * changes both places at once.
     */
    public static String getLoginTokenAppSaveFileName() {
        String r2cnloginparams = "r2cnlogintokensavename";//用于保存登录关键信息在app内部的文件名
        // The hash is recomputed on every call. The same literal always gives the same result, so
        // the file name stays stable across runs.
        return Md5Util.md5(r2cnloginparams);
    }

    /**
     * Hashes its own distinct literal, so the device-id file name differs from the login-token,
     * activate-flag and activate-time names.
     */
    public static String getDeviceIdAppSaveFileName() {
        String r2cndeviceidparams = "r2cndeviceidsavename";//用于保存设备id在app内部的文件名
        return Md5Util.md5(r2cndeviceidparams);
    }


    /**
     * Same pattern as the two getters above, with a different literal.
     */
    public static String getActivateFlagAppSaveFileName() {
        String r2activateflagparams = "r2activateflagsavename";//用于保存激活标识信息在app内部的文件名
        return Md5Util.md5(r2activateflagparams);
    }

    /**
     * Same pattern again; the activate-time name is kept separate from the activate-flag name.
     */
    public static String getActivateTimeAppSaveFileName() {
        String r2activatetimeparams = "r2activatetimesavename";//用于保存激活时间在app内部的文件名
        return Md5Util.md5(r2activatetimeparams);
    }


    /**
     * A relative path with no leading separator, so callers must resolve it against a storage
     * root. It ends with a separator so the package name can be appended directly. Example: for
     * package "com.a.b", the result is android, data, rtcn, com.a.b, and then the hashed file
     * name, each joined by File.separator. It is not final, so reassigning it moves every SD-card
     * path below.
     */
    public static String PATH_PREFIX = "android" + File.separator + "data" + File.separator + "rtcn" + File.separator;

    /**
     * The context must be non-null, since its package name forms one path segment. This keeps
     * different apps' files apart under the shared prefix.
     */
    public static String getLoginTokenSdCardSaveFilePath(Context context) {
        return PATH_PREFIX + context.getPackageName() + File.separator + getLoginTokenAppSaveFileName();
    }

    /**
     * Uses the same prefix and package segment as the login-token path; only the hashed file name
     * differs.
     */
    public static String getDeviceIdSdCardSaveFilePath(Context context) {
        return PATH_PREFIX + context.getPackageName() + File.separator + getDeviceIdAppSaveFileName();
    }

    /**
     * Same layout as the other SD-card paths, ending in the activate-flag hash.
     */
    public static String getActivateFlagSdCardSaveFilePath(Context context) {
        return PATH_PREFIX + context.getPackageName() + File.separator + getActivateFlagAppSaveFileName();
    }

    /**
     * Same layout again, ending in the activate-time hash.
     */
    public static String getActivateTimeSdCardSaveFilePath(Context context) {
        return PATH_PREFIX + context.getPackageName() + File.separator + getActivateTimeAppSaveFileName();
    }

    /**
     * The three negative codes here sit apart from the positive ones that follow. Those occupy
     * 101–121, 506–508 and 1001.
     */
    public static final int E_QUERY_ITEM_ERROR = -9001;
    public static final int E_PLACE_ORDER_ERROR = -9002;
    public static final int E_PAY_ERROR = -9003;
    /**
     * The 5xx values are not in numeric order: 507 comes before 506 and 508.
     */
    public static final int E_API_NO_EXIST = 507;
    public static final int E_SYSTEM_INTERNAL_ERROR = 506;
    public static final int E_SYSTEM_BUSY = 508;
    public static final int E_ACCOUNT_FORMAT = 101;
    public static final int E_PHONE_FORMAT = 102;
    public static final int E_ACCOUNT_EXIST = 103;
    public static final int E_PHONE_EXIST = 104;
    public static final int E_PASSWORD_FORMAT = 105;
    public static final int E_ACCOUNT_NO_EXIST = 106;
    public static final int E_PASSWORD_ERROR = 107;
    public static final int E_TOKEN_ERROR = 108;
    public static final int E_ACCOUNT_OR_PASSWORD_NULL = 109;
    public static final int E_LOGIN_ERROR_MULTI = 110;
    public static final int E_ACCOUNT_ABNORMAL = 111;
    public static final int E_CURRENT_ACCOUNT_ALREADY_BOUND = 112;
    public static final int E_CURRENT_PHONE_ALREADY_BOUND = 113;
    public static final int E_PHONE_NO_EXIST = 114;
    /**
     * Jumps from 114 to 121, so the numbers in between are not defined here.
     */
    public static final int E_CODE_SEND_MULTI = 121;
    /**
     * The only four-digit code, outside both the 1xx and 5xx groups.
     */
    public static final int E_CODE_ERROR = 1001;

}
