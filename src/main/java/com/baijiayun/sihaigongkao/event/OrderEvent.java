/*
 * Holds one int event type fixed at construction; the source-only nested annotation names its
 * codes: 0 pay success, 1 pay failure, -1 delete.
 */
package com.baijiayun.sihaigongkao.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderEvent {
    private int eventType;

    public OrderEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderEventType {
        int ORDER_PAY_SUCCESS = 0;
        int ORDER_PAY_FAIL = 1;
        int ORDER_DELETE = -1;
    }
}
