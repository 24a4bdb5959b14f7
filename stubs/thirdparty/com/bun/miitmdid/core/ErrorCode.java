// Stand-in for the MSA device-id (OAID) SDK's error codes.
package com.bun.miitmdid.core;

public class ErrorCode {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
}
