// Stand-in for the Qiyu (Unicorn) customer-service SDK's image loader type; the stand-in Unicorn only logs.
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}
