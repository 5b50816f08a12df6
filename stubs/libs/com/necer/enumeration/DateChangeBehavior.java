/*
 * Replacement for NCalendar (necer), which no registry serves: what changed the calendar's date.
 */
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, CLICK_PAGE
}
