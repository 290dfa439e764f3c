/*
 * Wraps a LiveData in a MediatorLiveData that forwards the first value and then only values
 * unequal to the last forwarded one.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * 过滤重复的数据变化
 */
fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val result = MediatorLiveData<T>()

    val source = this

    result.addSource(source, object : Observer<T> {
        private var lastValue: T? = null
        private var hasValue = false

        // The first value always passes, even null. Later values are compared with equals, so A,
        // A, B forwards only A and then B.
        override fun onChanged(value: T?) {
            if (!hasValue) {
                hasValue = true
                lastValue = value
                // postValue hands the value to the main thread, so values arriving in rapid
                // succession may coalesce and only the latest reaches observers.
                result.postValue(value)
            } else if (value != lastValue || value == null && lastValue != null) {
                lastValue = value
                result.postValue(value)
            }
        }
    })
    return result
}
