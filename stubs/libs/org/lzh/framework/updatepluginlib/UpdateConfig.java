/*
 * Replacement for UpdatePlugin (yjfnypeu), which no registry serves: the app-wide setting of the URL
 * that update checks ask.
 */
package org.lzh.framework.updatepluginlib;

public final class UpdateConfig {
    private static final UpdateConfig CONFIG = new UpdateConfig();
    private String url;

    public static UpdateConfig getConfig() {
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
