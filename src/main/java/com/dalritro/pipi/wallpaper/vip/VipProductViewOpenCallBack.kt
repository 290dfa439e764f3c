/*
 * A no-op handler for product-open events, usable wherever such a callback is required.
 */
package com.dalritro.pipi.wallpaper.vip

import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

object VipProductViewOpenCallBack : (VipProductBean) -> Unit {
    override fun invoke(bean: VipProductBean) {
        // Default callback: does nothing
    }

}
