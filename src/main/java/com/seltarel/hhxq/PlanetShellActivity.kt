/*
 * Hosts one of four content fragments, chosen by an int extra, under a title bar with a back
 * button. The companion's launch() writes that extra, and initView reads it to pick the title and
 * fragment. A page type of 0, the value used when the extra is missing, leaves the title and
 * container untouched.
 */
package com.seltarel.hhxq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.databinding.PlanetActivityShellBinding
import unnamed.PlanetTextFragment
import unnamed.StringDecoder

class PlanetShellActivity : BaseVBActivity<PlanetActivityShellBinding, ViewModel>() {
    private var pageType: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBtnBack.setOnClickListener { finish() }

        // The default of 0 makes a plain start without the extra show an empty page.
        pageType = intent.getIntExtra(EXTRA_PAGE_TYPE, 0)
        if (pageType == 0) {
            return
        }

        // For example, TYPE_WIDGET (3) pairs its title with PlanetWidgetFragment; a value outside
        // 1 to 4 gives an empty title and a blank Fragment.
        val (title, fragment) = when (pageType) {
            TYPE_TEXT -> StringDecoder.decode("y6ey0ZC8") to PlanetTextFragment()
            TYPE_THEME -> StringDecoder.decode("y5C53qyW") to PlanetThemeFragment()
            TYPE_WIDGET -> StringDecoder.decode("yIG60Iqw0IqH") to PlanetWidgetFragment()
            TYPE_SUB_WALLPAPER -> StringDecoder.decode("yIuh0KWc3aWw") to PlanetSubWallpaperFragment()
            else -> "" to Fragment()
        }

        binding.tvTitle.text = title
        // Added only on first creation; a recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainer.id, fragment)
                .commit()
        }
    }

    companion object launcher {
        private val EXTRA_PAGE_TYPE = StringDecoder.decode("RlRMY0hEUQ==")
        const val TYPE_TEXT: Int = 1
        const val TYPE_THEME: Int = 2
        const val TYPE_WIDGET: Int = 3
        const val TYPE_SUB_WALLPAPER: Int = 4

        /**
         * This is the entry point that sets the extra, so callers should pass one of the TYPE_
         * constants.
         */
        fun launch(context: Context, pageType: Int) {
            val intent = Intent(context, PlanetShellActivity::class.java)
            intent.putExtra(EXTRA_PAGE_TYPE, pageType)
            context.startActivity(intent)
        }
    }
}
