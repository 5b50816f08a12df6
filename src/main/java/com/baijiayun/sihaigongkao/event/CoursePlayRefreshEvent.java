/*
 * Holds no fields or methods, so an instance carries nothing beyond its class.
 */
package com.baijiayun.sihaigongkao.event;

public class CoursePlayRefreshEvent {
}
