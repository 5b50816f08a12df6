package com.bralabex.wheateandtest.bease;

/**
 * Marker for a contract view that handles its own loading and error states.
 */
public interface BaseView {
}
