/*
 * Shared Kotlin extensions: dimension lookup, JSON conversion through one lazily built Gson, click
 * wiring for a whole Group, and reading a JSON string field into typed objects or lists via
 * GsonUtils.
 */
package com.dalritro.pipi.wallpaper.base.expand

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.StringDecoder

/**
 * 获取尺寸资源对应的像素值
 */
fun Context.getDimensionPixelSize2(id: Int) = resources.getDimensionPixelSize(id)

/**
 * The JVM name must differ because the extension above also compiles to a static method taking
 * (Context, int). For example, a 16dp dimension at density 2 gives 32 pixels, returned here as
 * 32.0f.
 */
@JvmName("getDimensionPixelSize2Of")
fun getDimensionPixelSize2(context: Context, id: Int): Float = context.getDimensionPixelSize2(id).toFloat()

/**
 * Gson 实例
 */
val gson: Gson by lazy {
    Gson()
}

/**
 * 将对象转化成json字符串
 */
fun Any.toJsonString(): String {
    return gson.toJson(this)
}

/**
 * 将json字符串转化成对应的对象类型
 */
inline fun <reified T> String.fromJson(): T {
    // The anonymous TypeToken subclass keeps the full reified type, so generic targets such as
    // List<Item> keep their element type.
    val type = object : TypeToken<T>() {}.type
    return gson.fromJson(this, type)
}

/**
 * 给group的全部子view添加点击事件
 */
fun Group.setGroupClickListener(listener: View.OnClickListener) {
    //设置 clickListener;
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}

/**
 * 从JSONObject中解析出普通型字段的值
 */
inline fun <reified T : Any> JSONObject.parseValue(): T? {
    // Reads the string under a fixed key and parses it into T's raw class, which drops generic
    // arguments, so lists go through parseArrayList.
    val json = optString(StringDecoder.decode("SVBBVg=="))
    return GsonUtils.fromJson(json, T::class.java)
}

/**
 * 从JSONObject中解析出List集合
 */
inline fun <reified T : Any> JSONObject.parseArrayList(): ArrayList<T> {
    val json = optString(StringDecoder.decode("SVBBVg=="))
    return GsonUtils.fromJson(json, GsonUtils.getListType(T::class.java))
}
