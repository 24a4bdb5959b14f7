/*
 * Blocking update dialog: it cannot be cancelled by back press or outside touch, and its download
 * button opens the package URL from the update response through ACTION_VIEW.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseUpdateData;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.ResourceUtil;

/**
 * 强制更新提示：不能取消，按钮打开安装包下载地址
 */
public class MrUpdateAPKDialog extends Dialog {

    public MrUpdateAPKDialog(final Activity activity, ResponseData data) {
        super(activity, ResourceUtil.getStyleIdentifier(activity, "userCenterDialogStyle"));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(ResourceUtil.getLayoutIdentifier(activity, "mr_update_apk_dialog"));
        // The response must be a ResponseUpdateData; the button does not dismiss the dialog, so it
        // stays up after the user returns from the download.
        final String url = ((ResponseUpdateData) data).getUrl();
        findViewById(ResourceUtil.getIdIdentifier(activity, "download_btn")).setOnClickListener(v -> {
            MrLogger.d("download apk from " + url);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HttpRequestUtil.url(url))));
        });
    }
}
