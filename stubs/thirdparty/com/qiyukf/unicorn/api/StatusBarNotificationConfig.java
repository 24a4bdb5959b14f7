// Stand-in for the Qiyu (Unicorn) customer-service SDK's notification config; the stand-in Unicorn only logs.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
}
