/*
 * Process-wide singleton holding the one FsListener the game registers. Setting a listener again
 * replaces the previous one, and readers get null until a listener is set.
 */
package com.oblelio.fusionsdk.helper;

import com.oblelio.fusionsdk.listener.FsListener;

/**
 * 保存游戏设置的融合回调监听器
 */
public class FsLocalSaveHelper {
    private static final FsLocalSaveHelper INSTANCE = new FsLocalSaveHelper();
    private FsListener fsListener;

    public static FsLocalSaveHelper getInstance() {
        return INSTANCE;
    }

    public FsListener getFsListener() {
        return fsListener;
    }

    public void setFsListener(FsListener fsListener) {
        this.fsListener = fsListener;
    }
}
