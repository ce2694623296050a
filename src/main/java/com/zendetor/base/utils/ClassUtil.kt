/*
 * Reports whether a class name loads through Class.forName. Only ClassNotFoundException maps to
 * false.
 */
package com.zendetor.base.utils

object ClassUtil {
    fun isClassExists(className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
