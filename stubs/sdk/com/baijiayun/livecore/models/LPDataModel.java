/* Stand-in for the maker's live-class SDK: base of every model the room's servers send. */
package com.baijiayun.livecore.models;

import java.io.Serializable;

public class LPDataModel implements Serializable {
}
