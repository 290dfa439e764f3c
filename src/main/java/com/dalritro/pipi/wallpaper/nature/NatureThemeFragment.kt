package com.dalritro.pipi.wallpaper.nature

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.theme.ThemeItemFragment
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import unnamed.StringDecoder

class NatureThemeFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_nature
    }

    override fun initData() {
        super.initData()
    }

    override fun onShow() {
        super.onShow()
    }

    override fun refreshData() {
        super.refreshData()
        childFragmentManager.beginTransaction().apply {
            val theme = ThemeItemFragment()
            val themeTabBean = ThemeTabBean()

            /**
             * 这里需要这种code
             */
            themeTabBean.code = StringDecoder.decode("")

            theme.setTab(themeTabBean)
            replace(R.id.flContainer, theme)
        }.commit()
    }

    override fun onFirstShow() {
        super.onFirstShow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
