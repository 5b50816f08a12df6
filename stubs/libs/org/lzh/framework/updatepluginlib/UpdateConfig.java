/*
 * Replacement for UpdatePlugin (yjfnypeu), which no registry serves: the app-wide setting of the URL
 * that update checks ask. Getting it (the app does at start) hooks the plugin's screen stack into the
 * application, as the plugin's own provider does.
 */
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.util.ActivityManager;

public final class UpdateConfig {
    private static final UpdateConfig CONFIG = new UpdateConfig();
    private String url;

    public static UpdateConfig getConfig() {
        ActivityManager.get().registerSelf(android.app.ActivityThread.currentApplication());
        return CONFIG;
    }

    public UpdateConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }
}
