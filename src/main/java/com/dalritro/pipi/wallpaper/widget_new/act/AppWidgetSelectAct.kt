package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.MyWidgetFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetCategoryFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CourseDialogLauncher
import unnamed.EventTracker2
import unnamed.RatioSizes
import unnamed.StringDecoder
import unnamed.WidgetId

class AppWidgetSelectAct : BaseActivity() {
    private var selectedId = -1
    private var currentFragment: BaseFragment? = null
    override fun getLayoutId(): Int = R.layout.activity_app_widget_select
    override fun registerEventBus() {
        super.registerEventBus()
        EventBus.getDefault().register(this)
    }

    override fun initListeners() {
        super.initListeners()
        val act = this
        findViewById<ImageView>(R.id.close).setOnClickListener {
            EventTracker2.trackClickEvent(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            act.finish()
        }
        findViewById<TextView>(R.id.tvGuide).setOnClickListener {
            EventTracker2.trackClickEvent(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            CourseDialogLauncher.showNewWidget(act)
        }
    }


    private fun handleIntent(intent: Intent) {
        EventTracker2.trackClickEvent(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        selectedId = intent.getIntExtra(StringDecoder.decode(""), 0)
        val title = intent.getStringExtra(titleExtraKey) ?: StringDecoder.decode("")
        findViewById<TextView>(R.id.tvTitle).text = RatioSizes.getRatioDescription(title)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        currentFragment?.let { transaction.remove(it) }
        val fragment: BaseFragment = when (title) {
            StringDecoder.decode("") -> {
                WidgetCategoryFragment().apply {
                    categoryCode = StringDecoder.decode("")
                    superWidgetMode = true
                    pendingWidgetId = selectedId
                }
            }
            else -> {
                MyWidgetFragment().apply {
                    sourcePage = title
                    setPendingWidgetId(selectedId)
                    switchToPickMode()
                }
            }
        }
        this.currentFragment = fragment
        transaction.add(R.id.flContainer, fragment)
        transaction.commit()
    }

    override fun initData() {
        super.initData()
        val intent = intent ?: return
        this.handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        this.handleIntent(intent)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // 事件对应当前挂件时启动指定页面并关闭本页
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WidgetId) {
        if (event.appWidgetId == selectedId) {
            Intent(StringDecoder.decode("")).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addCategory(StringDecoder.decode(""))
            }.let(::startActivity)
            finish()
        }
    }

    companion object {
        @JvmField
        val titleExtraKey = StringDecoder.decode("")
        fun newIntent(context: Context, id: Int, title: String): Intent {
            val intent = Intent(context, AppWidgetSelectAct::class.java)
            intent.putExtra(StringDecoder.decode(""), id)
            intent.putExtra(titleExtraKey, title)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
