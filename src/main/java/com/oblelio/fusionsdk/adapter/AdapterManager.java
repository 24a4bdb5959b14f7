/*
 * Lazily creates the channel adapter by reflection from the configured SDK name and caches it;
 * synchronized so concurrent first calls build only one.
 */
package com.oblelio.fusionsdk.adapter;

import com.oblelio.fusionsdk.helper.FusionConfigHelper;
import com.oblelio.fusionsdk.util.JyLog;

/**
 * 按 meta-data 中的 SDK 名创建渠道适配器 SDK&lt;name&gt;Adapter，只创建一次
 */
public class AdapterManager {
    private static IAdapter adapter;

    public static synchronized IAdapter getAdapter() {
        if (adapter == null) {
            String name = "com.oblelio.fusionsdk.adapter.SDK" + FusionConfigHelper.getInstance().getSdkName() + "Adapter";
            try {
                adapter = (IAdapter) Class.forName(name).newInstance();
            } catch (Exception e) {
                // On failure adapter stays null, so this call returns null and the next call tries
                // again.
                JyLog.e("getAdapter，无法创建适配器 " + name, e);
            }
        }
        return adapter;
    }
}
