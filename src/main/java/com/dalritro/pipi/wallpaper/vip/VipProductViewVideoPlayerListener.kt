package com.dalritro.pipi.wallpaper.vip

import com.google.android.exoplayer2.Player

/**
 * 会员页背景视频的播放监听：播放出错时不做处理，视频区域保持原样
 */
class VipProductViewVideoPlayerListener : Player.Listener
