/*
 * Replacement for Luban, which no registry serves: the callback of Luban.Builder.launch, called on the
 * main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
