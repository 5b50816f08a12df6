/*
 * Declares three constants, NOT_INIT, STATIC and ANIM, with no fields or behavior.
 */
package com.baijiayun.livecore;

public enum PPTDisplayState {
    NOT_INIT, STATIC, ANIM
}
