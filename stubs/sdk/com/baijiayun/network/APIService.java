/* Stand-in for the maker's live-class SDK: the video SDK's log upload endpoint. */
package com.baijiayun.network;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIService {
    @POST
    Observable<ResponseBody> requestToAliYunLogServer(@Url String url, @Header("x-log-bodyrawsize") String rawSize, @Body RequestBody body);
}
