package com.dalritro.pipi.wallpaper.base.net.retrofit.callback

import androidx.lifecycle.Observer

/**
 * 网络请求状态与进度的观察者
 */
interface NetworkObserver<T> : Observer<T>
