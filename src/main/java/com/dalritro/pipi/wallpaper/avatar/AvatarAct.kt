package com.dalritro.pipi.wallpaper.avatar

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity

/**
 *
 * 描述：头像定制
 *
 */
class AvatarAct : BaseActivity() {

    /**
     * The fragment is added here only when the container holds none, so a restored
     * AvatarFragment is kept rather than stacked with a new one.
     */
    override fun initFragment() {
        super.initFragment()
        if (supportFragmentManager.findFragmentById(R.id.container) == null) supportFragmentManager.beginTransaction().run {
            add(R.id.container, AvatarFragment())
            // Allows the commit after state is saved; the add can then be lost if the activity is
            // restored.
            commitAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_avatar_personalized


    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AvatarAct::class.java)
            context.startActivity(intent)
        }
    }

}
