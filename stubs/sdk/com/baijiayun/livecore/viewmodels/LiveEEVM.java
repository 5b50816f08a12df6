/* Stand-in for the maker's live-class SDK: the enterprise-edition room's extras (a view model interface). */
package com.baijiayun.livecore.viewmodels;

public interface LiveEEVM {
    void destroy();
}
