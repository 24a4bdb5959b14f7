// Stand-in for the Qiyu (Unicorn) customer-service SDK's options; the stand-in Unicorn only logs.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
