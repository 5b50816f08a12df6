/*
 * Event class with no fields, so its type alone is the signal.
 */
package com.baijiayun.sihaigongkao.event

class UserVEvent {
}
