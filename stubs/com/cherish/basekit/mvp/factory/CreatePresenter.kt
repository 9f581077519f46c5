// Stand-in for BaseKit's MVP presenter annotation.
package com.cherish.basekit.mvp.factory

annotation class CreatePresenter(val value: kotlin.reflect.KClass<*>)
