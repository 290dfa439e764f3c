/*
 * Value describing a download from url to savePath, with a reuse flag that defaults to true. It
 * adds data-class-style destructuring, copy, equality and a string form built from decoded labels.
 */
package com.dalritro.pipi.wallpaper.base

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class DownloadTask(
    val savePath: String,
    val url: String,
    var isReuse: Boolean = true
) {
    operator fun component1(): String {
        return this.savePath;
    }

    operator fun component2(): String {
        return this.url;
    }

    operator fun component3(): Boolean {
        return this.isReuse;
    }

    /**
     * Any field not passed is kept. For example, copy(isReuse = false) keeps savePath and url.
     */
    fun copy(savePath: String = this.savePath, url: String = this.url, isReuse: Boolean = this.isReuse): DownloadTask {
        return DownloadTask(savePath, url, isReuse)
    }

    override fun hashCode(): Int {
        var result = savePath.hashCode()
        result = 31 * result + url.hashCode()
        // isReuse is mutable yet part of hashCode and equals, so changing it on a task held in a
        // hash-based set or map changes its hash.
        result = 31 * result + (if (isReuse) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadTask) return false

        if (savePath != other.savePath) return false
        if (url != other.url) return false
        if (isReuse != other.isReuse) return false

        return true
    }

    override fun toString(): String {
        return StringDecoder.decode("aV5CWV1bVVVlVkJGGUZWR1FkUEVfDA==") + savePath +
            StringDecoder.decode("ARFARV0J") + url +
            StringDecoder.decode("ARFcRGNRQUJUCg==") + isReuse + ")"
    }
}
