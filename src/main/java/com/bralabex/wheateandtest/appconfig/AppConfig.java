/*
 * Holds app-wide constants: the WeChat app id, string keys, tags naming analysis kinds, app-level
 * response codes, the page size and numeric analysis codes. Because it extends HttpUrlConfig, that
 * class's static members are also reachable through AppConfig.
 */
package com.bralabex.wheateandtest.appconfig;

public class AppConfig extends HttpUrlConfig {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信APPID
    public static final String MODEL_SELECT_TS = "momomo";
    public static final String LAST_USER = "last_user";
    /**
     * This value matches the form field name that every ApiService method posts.
     */
    public static final String HTTP_REQUEST_HEAD_KEY = "data";
    public static final String USERINFO_SHARE = "user_info";

    //解析界面转发过来的数据类型
    public static final String LNZT_PARSE = "历年真题解析";
    public static final String ERROR_PARSE = "错题解析";
    public static final String SINGLE_PARSE = "单题解析";
    public static final String ALL_PARSE = "全部解析";
    public static final String FAVORITE_PARSE = "收藏解析";
    public static final String SEARCH_PARSE = "搜索解析";
    public static final String MY_NOTE = "我的笔记";
    public static final String NEW_FAVORITE_PARSE = "新的收藏";

    /**
     * 网络请求参数
     */
    public static final int HTTP_NO_NETWORK = 3000;
    public static final int HTTP_ERROR = 3001;
    public static final int HTTP_OK = 2000;
    /**
     * PAGE_MAX is not final, so any code can change it at runtime, and later readers see the new
     * value.
     */
    public static int PAGE_MAX = 10;
    /**
     * 解析标志数字
     */
    public static final int LNZT = 2;
    /**
     * The codes are distinct but not contiguous. 4 is unassigned, and the declaration order
     * differs from the numeric order.
     */
    public static final int ZNST = 1;
    public static final int GPCT = 3;
    public static final int ERRORTEST = 6;
    public static final int KDZL = 5;
    public static final int MRYL = 7;
    public static final int NEWSAVE = 8;
    public static final String DES_BDE_STR = "00000000";
}
