package com.dalritro.pipi.wallpaper.theme.shortcuts

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.StringDecoder

class ShortcutsTransitAct : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_null_icon)
        dispatchIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        dispatchIntent(intent)
    }

    private fun dispatchIntent(intent: Intent?) {
        window.decorView.post {
            Tag.infoTag(StringDecoder.decode(""))
            val pkg = intent?.getStringExtra(StringDecoder.decode(""))
            val cls = intent?.getStringExtra(StringDecoder.decode(""))
            if (pkg == null || cls == null) return@post
            val intent = Intent(StringDecoder.decode("")).apply {
                addCategory(StringDecoder.decode(""))
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                component = ComponentName(pkg, cls)
            }
            Tag.infoTag(StringDecoder.decode(""))

            startActivity(intent)
            overridePendingTransition(0, 0)
            Tag.infoTag(StringDecoder.decode(""))
            finish()
        }
    }

}
