package com.dalritro.pipi.wallpaper.landing

/**
 * 落地动态壁纸服务，即 LandingService
 */
typealias LandingWallpaperService = com.dalritro.pipi.wallpaper.landing.core.view.LandingService
