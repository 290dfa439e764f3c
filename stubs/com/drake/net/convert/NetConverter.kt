// Stand-in for com.drake.net.convert.NetConverter (Drake Net): turns a response into the type a request asks for.
package com.drake.net.convert

import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

interface NetConverter {
    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.request.url}")
            return when (succeed) {
                String::class.java -> response.body?.string() as R?
                Response::class.java -> response as R?
                else -> throw IOException("no converter for $succeed")
            }
        }
    }
}
