/*
 * Wraps a server response with message, status code and a typed payload.
 */
package com.baijiayun.sihaigongkao.base

import com.baijiayun.sihaigongkao.ext.toJsonString
import com.bralabex.wheateandtest.appconfig.AppConfig

open class BaseEntity<T>(
    var msg: String = "",
    var code: Int = 0,
    var data: T
) {
    open fun dataRight(): Boolean {
        // Success only when code matches AppConfig.HTTP_OK.
        return code == AppConfig.HTTP_OK
    }

    override fun toString(): String {
        return toJsonString()
    }
}
