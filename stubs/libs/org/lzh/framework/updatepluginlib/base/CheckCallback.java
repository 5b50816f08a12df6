/*
 * Replacement for UpdatePlugin (yjfnypeu), which no registry serves: hears how an update check ended,
 * on the main thread.
 */
package org.lzh.framework.updatepluginlib.base;

public interface CheckCallback {

    void noUpdate();

    void onCheckError(Throwable t);
}
