package com.renlenor.mybuilder.utils

import android.util.Log

/**
 * Log tags from class names, and logging under them.
 */
object LogUtils {

    fun makeTag(cls: Class<*>): String = cls.simpleName

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}
