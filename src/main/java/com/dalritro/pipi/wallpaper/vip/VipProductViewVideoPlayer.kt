/*
 * Each invoke builds a new player, sets repeat mode 1 and zero volume, and attaches a fresh
 * VipProductViewVideoPlayerListener before returning it.
 */
package com.dalritro.pipi.wallpaper.vip

import android.content.Context

import unnamed.VideoPlayer

class VipProductViewVideoPlayer(private val context: Context) : () -> VideoPlayer {
    override fun invoke(): VideoPlayer {
        val player = VideoPlayer.ExoPlayerBuilder(context).build()
        player.repeatMode = 1
        player.addListener(VipProductViewVideoPlayerListener())
        player.volume = 0f
        return player
    }

}
