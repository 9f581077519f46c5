/*
 * Small inline helpers that run a block only in debug builds or only when two values are both
 * non-null, give null a fixed printable text, and test a predicate over a list, where an empty
 * list yields true.
 */
package com.veldedex.hdwallpapers.ext

import com.veldedex.hdwallpapers.BuildConfig

inline fun debugConf(code: () -> Unit) {
    if (BuildConfig.DEBUG) {
        code()
    }
}

fun Any?.toString(): String {
    return this?.toString() ?: "对象为null"
}

inline fun <T1: Any, T2: Any> ifNotNull(value1: T1?, value2: T2?, bothNotNull: (T1, T2) -> Unit) {
    if (value1 != null && value2 != null) {
        bothNotNull(value1, value2)
    }
}

inline fun <T> List<T>.ifAll(predicate: (T) -> Boolean): Boolean {
    for (item in this) {
        if (!predicate(item)) {
            return false
        }
    }
    return true
}
