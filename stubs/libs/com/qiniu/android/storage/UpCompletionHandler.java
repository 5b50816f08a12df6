/* Stand-in for the Qiniu SDK's upload callback (see UploadManager): the key, the outcome and the service's answer. */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
