package com.dalritro.pipi.wallpaper.charge_theme.list

/**
 * 充电主题列表页，即 PlanetChargeThemeListActivity
 */
typealias ChargeThemeListActivity = com.seltarel.hhxq.PlanetChargeThemeListActivity
