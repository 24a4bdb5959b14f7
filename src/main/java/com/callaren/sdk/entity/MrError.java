/*
 * Carries an integer error code and a message, which the pay dialog passes to MrCallback.onFail.
 * The no-argument constructor leaves code 0 and msg null, which toString renders as
 * MrError{code=0, msg=null}.
 */
package com.callaren.sdk.entity;

public class MrError {
    private int code;
    private String msg;

    public MrError() {
    }

    public MrError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "MrError{code=" + code + ", msg=" + msg + "}";
    }
}
