/*
 * Replacement for xUtils 2.x, which no registry serves: the parameters of a request. Sent as a query
 * string with GET; otherwise as a form, or as multipart/form-data when a file is among them.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Keeps text and file parameters in the order added, for either a URL query or a request body; a
 * null text value becomes an empty string in a body, while in a query OkHttp writes the name
 * alone.
 */
public class RequestParams {
    private final List<String[]> textParams = new ArrayList<>();
    private final List<Object[]> fileParams = new ArrayList<>();

    public void addBodyParameter(String name, String value) {
        textParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, File file) {
        fileParams.add(new Object[]{name, file});
    }

    public HttpUrl appendQuery(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (String[] p : textParams) {
            builder.addQueryParameter(p[0], p[1]);
        }
        return builder.build();
    }

    public RequestBody toBody() {
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : textParams) {
                form.add(p[0], p[1] == null ? "" : p[1]);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] p : textParams) {
            multipart.addFormDataPart(p[0], p[1] == null ? "" : p[1]);
        }
        for (Object[] p : fileParams) {
            File file = (File) p[1];
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            multipart.addFormDataPart((String) p[0], file.getName(), RequestBody.create(file, mediaType));
        }
        return multipart.build();
    }
}
