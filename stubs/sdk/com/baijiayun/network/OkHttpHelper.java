/* Stand-in for the maker's live-class SDK: builders for form, JSON and multipart request bodies, and a file download that reports its progress. */
package com.baijiayun.network;

import com.baijiayun.network.model.ProgressModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class OkHttpHelper {
    public static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/*");
    public static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody createWithFormEncode(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) builder.add(e.getKey(), e.getValue());
            }
        }
        return builder.build();
    }

    public static RequestBody createWithJson(String json) {
        return RequestBody.create(json, MEDIA_TYPE_JSON);
    }

    private static MultipartBody.Builder multipart(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) builder.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        return builder;
    }

    public static RequestBody createWithMultiForm(Map<String, String> params, String fileKey, File file, MediaType type) {
        return multipart(params).addFormDataPart(fileKey, file.getName(), RequestBody.create(file, type)).build();
    }

    public static RequestBody createWithMultiForm(Map<String, String> params, Map<String, File> files, Map<String, MediaType> types) {
        MultipartBody.Builder builder = multipart(params);
        for (Map.Entry<String, File> e : files.entrySet()) {
            MediaType type = types.get(e.getKey());
            builder.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(e.getValue(), type == null ? MEDIA_TYPE_STREAM : type));
        }
        return builder.build();
    }

    public static RequestBody createMultiRequestBody(Map<String, String> params, String fileKey, File file, MediaType type) {
        return createWithMultiForm(params, fileKey, file, type);
    }

    public static RequestBody batchUploadFileForm(Map<String, String> params, String fileKey, List<File> files, List<MediaType> types) {
        MultipartBody.Builder builder = multipart(params);
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            MediaType type = i < types.size() ? types.get(i) : MEDIA_TYPE_STREAM;
            builder.addFormDataPart(fileKey, f.getName(), RequestBody.create(f, type));
        }
        return builder.build();
    }

    public static ProgressRequestBody createProgressRequestBody(Map<String, String> params, String fileKey, File file, MediaType type) {
        return new ProgressRequestBody(createWithMultiForm(params, fileKey, file, type));
    }

    public static String md5Hex(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the call on an IO thread, writes the body to target and emits the progress as it goes. */
    public static Observable<ProgressModel> getObservableOfDownloadProgress(Call<ResponseBody> call, File target) {
        return Observable.<ProgressModel>create(emitter -> {
            Response<ResponseBody> response = call.clone().execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new HttpException(response.code(), "download failed: HTTP " + response.code());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(target.toPath())) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (emitter.isDisposed()) return;
                    out.write(buf, 0, n);
                    done += n;
                    emitter.onNext(new ProgressModel(done, total));
                }
                if (total <= 0) emitter.onNext(new ProgressModel(done, done));
            } catch (IOException e) {
                target.delete();
                throw e;
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }
}
