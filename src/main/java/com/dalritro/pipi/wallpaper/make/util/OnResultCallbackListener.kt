package com.dalritro.pipi.wallpaper.make.util

import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.dalritro.pipi.wallpaper.base.BaseActivity
import unnamed.OnResultCallback

abstract class OnResultCallbackListener<T> : BaseActivity(), OnResultCallback<LocalMedia> {

    private var targetClass: Class<*>? = null
    val viewCache = mutableMapOf<Int, View>()
    private var requestCode: Int = -1
    fun setTargetClass(targetClass: Class<*>?) {
        this.targetClass = targetClass
    }

    fun setRequestCode(requestCode: Int) {
        this.requestCode = requestCode
    }

    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
        if (result.isNullOrEmpty()) {
            onCancel()
            return
        }
        handleResult(requestCode, targetClass!!, result!!)
    }

    abstract fun handleResult(requestCode: Int,targetClass: Class<*>, result:java.util.ArrayList<LocalMedia>)

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        // 先从缓存Map中找,找到了就用
        var result: View? = viewCache[viewId]
        // 缓存没有才去findViewById
        if (result == null) {
            result = findViewById(viewId)
            if (result == null) {
                return null
            } else {
                // 缓存以便下次使用
                viewCache[viewId] = result
            }
        }
        return result
    }

}
