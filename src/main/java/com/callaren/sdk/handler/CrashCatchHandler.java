/*
 * Installs itself as the process-wide default uncaught exception handler. On a crash it posts the
 * stack trace, user id and device model to the crash-report URL, then hands the exception to
 * whichever handler was installed before it. init stores the context that the report request is
 * built with, so init must run before a crash for the report to carry that context. The upload
 * runs on its own thread and the crashing thread waits at most 3 seconds for it. The previous
 * handler is then called whether or not the upload finished.
 */
package com.callaren.sdk.handler;

import android.content.Context;
import android.os.Build;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.MrLogger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常上报：把崩溃信息发送到服务端，再交给原来的处理器
 */
public class CrashCatchHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created eagerly, and the private constructor keeps it the only instance.
     */
    private static final CrashCatchHandler instance = new CrashCatchHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashCatchHandler() {
    }

    public static CrashCatchHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // 每次初始化都会调用，只记录一次原来的处理器，避免交给自己
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        MrLogger.log("uncaught exception in thread " + thread.getName() + ": " + ex);
        StringWriter writer = new StringWriter();
        // The whole stack trace, including any chained causes, becomes the crashinfo text of the
        // report.
        ex.printStackTrace(new PrintWriter(writer));
        final CrashRequest request = new CrashRequest(context, writer.toString());
        // 主线程不能访问网络，在新线程上报，最多等待 3 秒
        Thread upload = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpRequestUtil.sendRequest(request);
            }
        });
        upload.start();
        try {
            upload.join(3000);
        } catch (InterruptedException e) {
            MrLogger.d("upload crash info interrupted");
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private static class CrashRequest extends RequestData {
        CrashRequest(Context ctx, String crashInfo) {
            super(ctx, MrConstants.UPLOAD_CRASH_INFO_URL);
            put(MrConstants._UID, DataCacheHandler.getUserid());
            put(MrConstants._BRAND, Build.BRAND + " " + Build.MODEL);
            put("crashinfo", crashInfo);
        }
    }
}
