/*
 * Builds the JSON text for API requests as an object with a header and a body whose data member
 * holds the parameters. Parameters come either as a Data bean, through the Body and JsonData
 * wrappers, or as a plain map. Every builder except getRequestJsonMapNoData fills the header
 * through getHeader, which adds apiToken and uid only when asked. getIntance creates one instance
 * on first use and returns it afterwards.
 */
package com.bralabex.wheateandtest.https;

import android.os.Build;

import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.GsonTools;
import com.bralabex.wheateandtest.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
    private static HttpUtils Intance;

    public static HttpUtils getIntance(){
        if(Intance==null){
            Intance=new HttpUtils();
        }
        return Intance;
    }

    /**
     * Same as the two-argument form with header set to false. The header carries device fields but
     * no apiToken or uid.
     */
    public String getRequestJsonData(Data data) {
        Body body=new Body();
        body.setData(data);
        JsonData jsonData = new JsonData();
        jsonData.setHeard(getHeader(false));
        jsonData.setBody(body);
        String postData = GsonTools.GsonToString(jsonData);
        return postData;
    }
    public String getRequestJsonData(Data data,boolean header) {
        Body body=new Body();
        body.setData(data);
        JsonData jsonData = new JsonData();
        jsonData.setHeard(getHeader(header));
        jsonData.setBody(body);
        String postData = GsonTools.GsonToString(jsonData);
        return postData;
    }

    /**
     * Defaults to a header with the token, unlike getRequestJsonData(Data), which defaults to
     * none.
     */
    public String getRequestJsonMap(Map<String, Object> map) {
        return getRequestJsonMap(map,true);
    }

    /**
     * Builds the same header, body and data nesting with maps instead of the wrapper classes. The
     * given map becomes the value of body.data.
     */
    public String getRequestJsonMap(Map<String, Object> map, boolean header) {
        Map<String, Object> morebody=new HashMap<>();
        morebody.put("data",  map);
        Map<String, Object> moreHead=new HashMap<>();
        moreHead.put("header", getHeader(header));
        moreHead.put("body",morebody);
        String postData = GsonTools.GsonToString(moreHead);
        return postData;
    }

    /**
     * Serializes the bean first, then parses the text again to add each entry of file to
     * body.data. An entry with the same key as an existing member replaces it. Each key is cast to
     * String, so keys must be strings. If parsing fails, the exception is only printed and the
     * JSON without the merged entries is returned.
     */
    public String getRequestJsonDataSTSL(Data data, HashMap file) {
        Body body = new Body();
        body.setData(data);
        JsonData jsonData = new JsonData();
        jsonData.setHeard(getHeader(true));
        jsonData.setBody(body);
        String postData = GsonTools.GsonToString(jsonData);
        try {
            JSONObject jsonObject = new JSONObject(postData);
            JSONObject jsonObjectJ = jsonObject.getJSONObject("body");
            JSONObject jsonObjectJD = jsonObjectJ.getJSONObject("data");
            // merge the extra entries into body.data
            for (Map.Entry me : (Set<Map.Entry>) file.entrySet()) {
                jsonObjectJD.put((String) me.getKey(), me.getValue());
            }
            jsonObjectJ.put("data", jsonObjectJD);
            jsonObject.put("body", jsonObjectJ);
            postData = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return postData;
    }
    /**
     *  封装请求头
     */
    private Header getHeader(boolean token) {
        Header header =new Header();
        try {
            header.setDeviceId(mApp.getIntances().getDeviceToken());
            header.setDeviceType("Android");
            header.setAppVersion(Util.getVerName(mApp.getmContext()));
            header.setRequestDate(TimeUtils.getNewTime());
            header.setDeviceModelName(Build.MODEL);
            if(token){
                header.setApiToken(mApp.getIntances().getUerInfo().getApiToken());
                header.setUid(mApp.getIntances().getUid());
            }
        } catch (Exception e) {
            LogUtils.e("getHeader异常 "+e.getLocalizedMessage());
        }
        return header;
    }

    /**
     * Writes the header map by hand with only deviceType, appVersion and requestDate. It has no
     * deviceId, model, token or uid, and it does not go through getHeader's exception handling.
     */
    public String getRequestJsonMapNoData(Map<String, Object> map) {
        Map<String, Object> morebody=new HashMap<>();
        morebody.put("data",  map);
        Map<String, Object> moreHead=new HashMap<>();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("deviceType","Android");
        hashMap.put("appVersion", Util.getVerName(mApp.getmContext()));
        hashMap.put("requestDate",TimeUtils.getNewTime());
        moreHead.put("header", hashMap);
        moreHead.put("body",morebody);
        String postData = GsonTools.GsonToString(moreHead);
        return postData;
    }
}
