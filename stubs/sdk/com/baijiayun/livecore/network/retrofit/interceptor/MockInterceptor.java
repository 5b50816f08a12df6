/* Stand-in for the maker's live-class SDK: while debug logging is on, a request whose path has a reply file under the app's files dir
 * (live_mock/<path>.json) is answered from that file; every other request goes to the server. */
package com.baijiayun.livecore.network.retrofit.interceptor;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MockInterceptor implements Interceptor {
    private final File mockDir;

    public MockInterceptor(Context context) {
        this.mockDir = new File(context.getFilesDir(), "live_mock");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String path = chain.request().url().encodedPath();
        File reply = new File(mockDir, path.replaceAll("^/+", "") + ".json");
        if (!reply.isFile()) return chain.proceed(chain.request());
        byte[] body = Files.readAllBytes(reply.toPath());
        return new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(body, MediaType.parse("application/json")))
                .build();
    }
}
