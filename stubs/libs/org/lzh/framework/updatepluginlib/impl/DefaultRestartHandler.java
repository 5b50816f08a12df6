/*
 * Replacement for UpdatePlugin (yjfnypeu), which no registry serves: a CheckCallback that does nothing
 * unless a subclass overrides it.
 */
package org.lzh.framework.updatepluginlib.impl;

import org.lzh.framework.updatepluginlib.base.CheckCallback;

public class DefaultRestartHandler implements CheckCallback {

    @Override
    public void noUpdate() {
    }

    @Override
    public void onCheckError(Throwable t) {
    }
}
