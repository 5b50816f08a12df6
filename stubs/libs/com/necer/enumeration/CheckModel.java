/*
 * Replacement for NCalendar (necer), which no registry serves: how dates get selected.
 * SINGLE_DEFAULT_CHECKED always keeps one date selected, moving it along when the month changes.
 */
package com.necer.enumeration;

public enum CheckModel {
    SINGLE_DEFAULT_CHECKED, SINGLE_DEFAULT_UNCHECKED
}
