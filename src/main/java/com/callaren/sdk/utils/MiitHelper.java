/*
 * Requests device identifiers from MdidSdkHelper and reports them asynchronously. getDeviceIds
 * starts the library with this object as listener, and OnSupport packs the outcome into a JSON
 * object for the AppIdsUpdater.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过移动安全联盟 SDK 获取 OAID，结果以 {"support":..,"OAID":..} 交给 AppIdsUpdater
 */
public class MiitHelper implements IIdentifierListener {
    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public int getDeviceIds(Context ctx) {
        // Returns the library's result code; the ids themselves arrive later in OnSupport.
        return MdidSdkHelper.InitSdk(ctx, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        JSONObject json = new JSONObject();
        try {
            // support is true only when the device supports it and a supplier was given. A null
            // supplier gives an empty OAID.
            json.put("support", isSupport && supplier != null);
            json.put("OAID", supplier == null ? "" : supplier.getOAID());
        } catch (JSONException e) {
            MrLogger.d("oaid json failed");
        }
        if (listener != null) {
            listener.OnIdsAvalid(json);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull JSONObject ids);
    }
}
