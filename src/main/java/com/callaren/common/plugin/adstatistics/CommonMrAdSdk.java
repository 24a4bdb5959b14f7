/*
 * Chooses one ad-statistics backend at runtime from app metadata and forwards lifecycle and event
 * calls to it. init reads the backend name, loads the matching class in this package by reflection
 * and initialises it once. Every other method returns silently until that has succeeded, so init
 * must run before any event is recorded. The chosen adapter and the init flag live in a single
 * lazily created, shared instance.
 */
package com.callaren.common.plugin.adstatistics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.callaren.common.api.AdSdkApi;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrLogger;

/**
 * 提供SDK内部使用的广告统计类，第三方可以在这里扩展自己的广告方式。
 */
public class CommonMrAdSdk {
    private static final String MRGDTACTIONSDK = "MrGDTActionSDK";
    private static final String ADTENCENTSDK = "AdTencentSDK";

    private static CommonMrAdSdk SINGLETON = null;
    private AdSdkApi adApi;

    /**
     * Guards every forwarding method, so none of them calls into adApi before an adapter has been
     * built and initialised.
     */
    private boolean isInit;

    /**
     * Double-checked locking: the unsynchronised check keeps later calls cheap, and the second
     * check inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static CommonMrAdSdk getInstance() {
        if (SINGLETON == null) {
            synchronized (CommonMrAdSdk.class) {
                if (SINGLETON == null) {
                    SINGLETON = new CommonMrAdSdk();
                }
            }
        }
        return SINGLETON;
    }

    private CommonMrAdSdk() {
    }

    public void init(Context context) {

        String adSdkName = MetadataHelper.getMrAdSdkName(context);

        // A missing name, or a class that cannot be loaded below, clears the flag, so forwarding
        // stays off even if an earlier init had succeeded.
        if (TextUtils.isEmpty(adSdkName)) {
            isInit = false;
            return;
        }

        adApi = getAdApi(adSdkName);

        if (adApi == null) {
            isInit = false;
            return;
        }

        // A repeated init with a valid name replaces adApi with a fresh instance but does not call
        // its init, because the flag is already set.
        if (!isInit) {
            adApi.init(context);
            isInit = true;
        }
    }

    public void activateApp(Activity activity) {
        if (!isInit) {
            return;
        }

        adApi.activateApp(activity);
    }

    public void startApp(Activity activity) {
        if (!isInit) {
            return;
        }
        adApi.startApp(activity);
    }

    public void registerEvent(Activity activity) {
        if (!isInit) {
            return;
        }
        adApi.registerEvent(activity);
    }

    public void payEvent(Activity activity, String paramJson) {
        if (!isInit) {
            return;
        }

        adApi.payEvent(activity, paramJson);
    }

    public void setUserUniqueID(String userUniqueID) {
        if (!isInit) {
            return;
        }

        adApi.setUserUniqueID(userUniqueID);
    }

    public void onResume(Activity activity) {
        if (!isInit) {
            return;
        }

        adApi.onResume(activity);
    }

    public void onPause(Activity activity) {
        if (!isInit) {
            return;
        }

        adApi.onPause(activity);
    }

    /**
     * The class name is the package prefix plus the metadata value, so "AdTencentSDK" loads
     * com.callaren.common.plugin.adstatistics.AdTencentSDK. The class needs an accessible no-arg
     * constructor. Load or instantiation failures are only logged, and the caller receives null.
     */
    private <T extends AdSdkApi> T getAdApi(String sdkName) {
        AdSdkApi adSdkApi = null;
        String className = "com.callaren.common.plugin.adstatistics." + sdkName;
        Class<?> adSdkClass = null;
        try {
            adSdkClass = Class.forName(className);
            adSdkApi = (AdSdkApi) adSdkClass.newInstance();
        } catch (ClassNotFoundException e) {
            MrLogger.d(e.getMessage());
        } catch (IllegalAccessException e) {
            MrLogger.d(e.getMessage());
        } catch (InstantiationException e) {
            MrLogger.d(e.getMessage());
        }

        if (adSdkClass == null) {
            return null;
        }
        return (T) adSdkApi;
    }

}
