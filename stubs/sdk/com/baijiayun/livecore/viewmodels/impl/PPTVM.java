/* Stand-in for the maker's live-class SDK: PPTVM. */
package com.baijiayun.livecore.viewmodels.impl;

public interface PPTVM {
    public static class LPPPTFragmentInterface {
    }
}
