// Stand-in for the Qiyu (Unicorn) customer-service SDK's user info; the stand-in Unicorn only logs.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
