package com.bralabex.wheateandtest.bease;

/**
 * Marker for the model side of a contract.
 */
public interface BaseModel {
}
