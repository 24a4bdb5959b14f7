/*
 * Reads two integer states from data. A field that is missing or not a number reads as 0 through
 * optInt.
 */
package com.callaren.sdk.entity.response;

/**
 * 实名/防沉迷状态：anti_state 0-4，realname_state 2 为已实名
 */
public class AntiStateResponse extends ResponseData {
    public AntiStateResponse(String json) {
        super(json);
    }

    public int getAntiState() {
        return num("anti_state");
    }

    public int getRealNameState() {
        return num("realname_state");
    }
}
