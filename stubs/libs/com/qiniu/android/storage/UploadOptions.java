/* Stand-in for the Qiniu SDK's upload options (see UploadManager); the app always passes none. */
package com.qiniu.android.storage;

public final class UploadOptions {
    private UploadOptions() {
    }
}
