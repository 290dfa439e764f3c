/*
 * Shows four feature images, each of which opens PlanetShellActivity with its own mode number:
 * text 1, theme 2, widget 3 and app lock 4.
 */
package com.seltarel.hhxq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.databinding.PlanetFragmentSwapBinding

class PlanetSwapFragment : BaseVBFragment<PlanetFragmentSwapBinding, ViewModel>() {
    /**
     * The click handlers are private extension functions on the fragment, so they can read its
     * binding. Each one launches with the root view's context.
     */
    companion object {
        /** 功能1点击事件 */
        private fun PlanetSwapFragment.openShellMode1(it: View) {
            PlanetShellActivity.launcher.launch(binding.root.context, 1)
        }

        /** 功能2点击事件 */
        private fun PlanetSwapFragment.openShellMode2(it: View) {
            PlanetShellActivity.launcher.launch(binding.root.context, 2)
        }

        /** 功能3点击事件 */
        private fun PlanetSwapFragment.openShellMode3(it: View) {
            PlanetShellActivity.launcher.launch(binding.root.context, 3)
        }

        /** 功能4点击事件 */
        private fun PlanetSwapFragment.openShellMode4(it: View) {
            PlanetShellActivity.launcher.launch(binding.root.context, 4)
        }
    }
    // ==================== 视图绑定 ====================

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PlanetFragmentSwapBinding {
        return PlanetFragmentSwapBinding.inflate(inflater, container, false)
    }

    // ==================== UI初始化 ====================

    override fun initView() {
        // Listeners are set in initView, after the binding has been inflated by inflateBinding.
        binding.ivFeatureText.setOnClickListener { openShellMode1(it) }
        binding.ivFeatureTheme.setOnClickListener { openShellMode2(it) }
        binding.ivFeatureWidget.setOnClickListener { openShellMode3(it) }
        binding.ivFeatureAppLock.setOnClickListener { openShellMode4(it) }
    }
}
