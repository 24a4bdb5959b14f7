// Stand-in for the ByteDance AppLog SDK's init config: it only keeps and logs the values.
package com.bytedance.applog;

import android.util.Log;

public class InitConfig {
    private final String appId;
    private final String channel;
    private String appName;
    private int uriConfig;
    private boolean enablePlay;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
        Log.d("InitConfig", "InitConfig(" + appId + ", " + channel + ")");
    }

    public void setAppName(String name) {
        appName = name;
        Log.d("InitConfig", "setAppName(" + name + ")");
    }

    public void setUriConfig(int config) {
        uriConfig = config;
        Log.d("InitConfig", "setUriConfig(" + config + ")");
    }

    public void setEnablePlay(boolean enable) {
        enablePlay = enable;
        Log.d("InitConfig", "setEnablePlay(" + enable + ")");
    }

    /**
     * Only toString reads the kept values, and AppLog.init in this stub logs it.
     */
    @Override
    public String toString() {
        return "InitConfig{appId=" + appId + ", channel=" + channel + ", appName=" + appName
                + ", uriConfig=" + uriConfig + ", enablePlay=" + enablePlay + "}";
    }
}
