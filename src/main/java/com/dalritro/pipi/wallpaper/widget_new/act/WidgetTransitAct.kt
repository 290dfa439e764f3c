package com.dalritro.pipi.wallpaper.widget_new.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.ItemRecord
import unnamed.StringDecoder

class WidgetTransitAct : Activity() {

    private fun handleIntent(intent : Intent?) {
        intent ?: return
        window.decorView.post({
            if (MainActivity.isRunning()) {
                val rowId = intent.getIntExtra(StringDecoder.decode(""), -1)
                val position = intent.getIntExtra(StringDecoder.decode(""), -1)
                val jumpIntent = Intent(this@WidgetTransitAct, WidgetDetailAct::class.java)
                jumpIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                jumpIntent.putExtra(StringDecoder.decode(""), rowId)
                jumpIntent.putExtra(StringDecoder.decode(""), position)
                jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ActivityUtils.finishActivity(WidgetDetailAct::class.java, false)
                startActivity(jumpIntent)
                overridePendingTransition(0, 0)
                finish()
            } else {
                val intent = Intent(this@WidgetTransitAct, MyLauncherActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                overridePendingTransition(0, 0)
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_null_icon)
        handleIntent(getIntent())
    }

    override fun onNewIntent(intent : Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    companion object Companion {
        fun createIntent(context : Context, position : Int, record : ItemRecord) : Intent {
            val intent = Intent(context, WidgetTransitAct::class.java)
            intent.putExtra(StringDecoder.decode(""), record.rowId)
            intent.putExtra(StringDecoder.decode(""), position)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

}
