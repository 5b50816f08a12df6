/*
 * Event carrying a login state as an integer that defaults to 0.
 */
package com.baijiayun.sihaigongkao.event

class LoginStateEvent (var state: Int = 0)
