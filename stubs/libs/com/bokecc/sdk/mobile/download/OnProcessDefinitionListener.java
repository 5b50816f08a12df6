/*
 * Stand-in for the CC (bokecc) video SDK, which can't be had here: hears the definitions a video
 * offers for download (key to name), or why they could not be had.
 */
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.util.HashMap;

public interface OnProcessDefinitionListener {

    void onProcessDefinition(HashMap<Integer, String> definitions);

    void onProcessException(HuodeException e);
}
