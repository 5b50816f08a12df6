/* Stand-in for the maker's live-class SDK: adapts service methods declared as Observable<Void>, which complete without an item once the
 * request has succeeded (RxJava 2 allows no null item). Every other return type is left to the next factory. */
package com.baijiayun.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class EmptyResponseCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) return null;
        if (getParameterUpperBound(0, (ParameterizedType) returnType) != Void.class) return null;
        return new CallAdapter<Void, Observable<Void>>() {
            @Override
            public Type responseType() {
                return Void.class;
            }

            @Override
            public Observable<Void> adapt(Call<Void> call) {
                return Observable.<Void>create(emitter -> {
                    Call<Void> c = call.clone();
                    emitter.setCancellable(c::cancel);
                    Response<Void> response = c.execute();
                    if (!response.isSuccessful()) {
                        throw new HttpException(response.code(), "HTTP " + response.code());
                    }
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io());
            }
        };
    }
}
