package com.dalritro.pipi.wallpaper.base.ab.pipi

/** 皮皮 AB 实验，code 为向服务端请求与缓存时用的实验编号 */
enum class PiPiABEnum(val code: String)
