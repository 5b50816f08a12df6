/*
 * Stand-in for the maker's repackaged Glide: where a loaded resource came from (same names as the
 * served Glide's DataSource).
 */
package com.baijiayun.glide.load;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
