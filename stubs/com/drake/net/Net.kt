// Stand-in for com.drake.net's request functions (Drake Net): POST on the IO threads, answer through the converter.
package com.drake.net

import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = async(Dispatchers.IO) {
    execute<M>(typeOf<M>().javaType, BodyRequest(path, tag, "POST"), block)
}

@PublishedApi
internal fun <M> execute(type: Type, request: BodyRequest, block: (BodyRequest.() -> Unit)?): M {
    block?.invoke(request)
    NetConfig.okHttpClient.newCall(request.build()).execute().use { response ->
        @Suppress("UNCHECKED_CAST")
        return request.converter.onConvert<M>(type, response) as M
    }
}
