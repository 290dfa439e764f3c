/*
 * Global holder that lazily creates the shared HTTP client and the Retrofit client on first use;
 * the two are set up independently.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp

import unnamed.DefaultHttpClient
import unnamed.HttpClient
import unnamed.RetrofitClient
import unnamed.ServiceType

object Net {
    /**
     * okhttp的类实例
     */
    private lateinit var client: HttpClient

    fun <T> create(service: ServiceType<T>): T {
        // Retrofit is public, so a client assigned before the first create call is used as is
        // instead of the default.
        if (!::retrofit.isInitialized) {
            retrofit = RetrofitClient.createService { }
        }
        return retrofit.create(service)
    }

    /**
     * retrofit的类实例，全局单例
     */
    lateinit var retrofit: RetrofitClient

    /**
     * 获取client的单例
     */
    fun getClient(): HttpClient {
        if (!::client.isInitialized) {
            //初始化client实例
            client = DefaultHttpClient()
        }
        return client
    }
}
