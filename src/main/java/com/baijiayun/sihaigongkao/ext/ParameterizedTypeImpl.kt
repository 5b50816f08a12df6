/*
 * Reports List<clazz> as a reflective generic type, with the given class as its only type argument
 * and no owner type, so list types can be built at runtime.
 */
package com.baijiayun.sihaigongkao.ext

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 内容描述: List数据类型映射
 *
 */
class ParameterizedTypeImpl(private val clazz: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clazz)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return List::class.java
    }
}
