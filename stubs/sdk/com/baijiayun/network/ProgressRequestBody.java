/* Stand-in for the maker's live-class SDK: a request body that reports how much of it has been written. */
package com.baijiayun.network;

import com.baijiayun.network.model.ProgressModel;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final PublishSubject<ProgressModel> progress = PublishSubject.create();

    public ProgressRequestBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    public Observable<ProgressModel> getProgressObservable() {
        return progress;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                progress.onNext(new ProgressModel(written, total));
            }
        });
        delegate.writeTo(counting);
        counting.flush();
        progress.onComplete();
    }
}
