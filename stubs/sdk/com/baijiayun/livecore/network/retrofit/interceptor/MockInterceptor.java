/* Stand-in for the maker's live-class SDK: MockInterceptor. */
package com.baijiayun.livecore.network.retrofit.interceptor;

public class MockInterceptor {}
