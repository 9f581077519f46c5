// Stand-in for the NetHelper kit's RetrofitHelper.
package com.cherish.nethelper

object RetrofitHelper {
    fun getBuilder() = this

    fun setBaseUrl(url: String) = this

    fun setDebugMode(debug: Boolean) = this

    fun putDomain(key: String, url: String) = this

    fun build() = this
}
