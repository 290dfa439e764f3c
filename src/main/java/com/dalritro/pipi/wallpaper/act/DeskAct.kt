/*
 * Shows a DeskWebView page and wires up its callbacks. Page loads go to PageNavigator with a new
 * EventHelper, and menu clicks go to MenuNavigator, with this activity as the host for both;
 * start() launches the screen from any Context.
 */
package com.dalritro.pipi.wallpaper.act

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.mine.desk.DeskWebView
import unnamed.MenuNavigator
import unnamed.PageCallback
import unnamed.PageNavigator

class DeskAct : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_desk
    }

    companion object launcher {
        fun start(context: Context) {
            val intent = Intent(context, DeskAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        // post queues setup on the view's message queue, so setupWeb runs after initView has
        // returned rather than during it.
        findViewById<DeskWebView>(R.id.mWebView).post { setupWebView(this) }
    }

    private fun setupWebView(act: DeskAct) {
        findViewById<DeskWebView>(R.id.mWebView).setupWeb(object : PageCallback {
            override fun onPageLoaded() {
                PageNavigator.openPage(act, EventHelper())
            }

            override fun onMenuClick() {
                MenuNavigator.openMenu(act)
            }

        })
    }
}
