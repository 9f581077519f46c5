/*
 * Property delegate that keeps its value only through a WeakReference, so a read gives null once
 * the referent has been garbage collected.
 */
package com.veldedex.hdwallpapers.ext

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class Weak<T : Any> {
    private var reference = WeakReference<T>(null)

    operator fun getValue(thisRef: Any?, property: KProperty<*>) = reference.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}
