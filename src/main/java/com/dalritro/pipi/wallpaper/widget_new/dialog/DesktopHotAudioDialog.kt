package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.DesktopAudioPlayView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AudioProgressEvent
import unnamed.AudioStateEvent
import unnamed.DesktopAudioItem
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.StringDecoder

@SuppressLint("ViewConstructor")
class DesktopHotAudioDialog(
    context: Context,
    private val playCallback: DesktopAudioPlayView.ErrorListener
) : BaseBottomPopupView(context) {
    private val adapter = HotAudioAdapter()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AudioStateEvent) {
        val currentAudioItem = adapter.data.find { it.bean.voiceId == event.voiceId }
            ?: return
        when (event.state) {
            3 -> {
                currentAudioItem.playing = true
            }

            4 -> {
                currentAudioItem.playing = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent2(event: AudioProgressEvent) {
        val currentAudioItem = adapter.data.find { it.bean.voiceId == event.voiceId }
            ?: return
        if (event.isPlaying) {
            currentAudioItem.loading = false
            return
        }
        currentAudioItem.loading = event.progress < 100
        currentAudioItem.progress = event.progress
        adapter.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_widget_desktop_hot_audio
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
    }

    override fun onShow() {
        super.onShow()
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.createEvent(
                category = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                label = StringDecoder.decode(""),
                actionScreen = StringDecoder.decode(""),
                fromWidgetNameText = WidgetDetailAct.pendingState?.weakActRef?.get()
                    ?.getWidgetCodeText() ?: "",
                fromWidgetElementIdText = WidgetDetailAct.pendingState?.currentWidgetCode ?: "",
            )
        )
        EventBus.getDefault().register(this)
    }

    fun reload() {
        adapter.unlockClicks()
        dismiss()
    }

    fun clearAudioList() {
        adapter.unlockClicks()
    }

    /**
     * 从外部更新整个列表
     */
    fun setAudioList(list: ArrayList<DesktopAudioBean>) {
        adapter.setList(list.map { DesktopAudioItem(it) })
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }

    inner class HotAudioAdapter :
        BaseQuickAdapter<DesktopAudioItem, BaseViewHolder>(R.layout.item_widget_desktop_hot_audio) {
        private var clickLocked = false

        override fun convert(holder: BaseViewHolder, item: DesktopAudioItem) {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.bean.voiceName ?: ""
            holder.itemView.findViewById<TextView>(R.id.tvSubTitle).text =
                item.bean.voiceDesc ?: ""
            ImageLoader3.with(context)
                .load(item.bean.iconUrl ?: "")
                .into(holder.itemView.findViewById<ImageView>(R.id.ivCover))

            holder.itemView.findViewById<DesktopAudioPlayView>(R.id.desktopAudioPlayView)
                .setCallback(playCallback)

            holder.itemView.findViewById<TextView>(R.id.tvApply).setOnClickListener {
                if (clickLocked) return@setOnClickListener

                lockClicks()

                playCallback.onApply(item.bean)
            }
            holder.itemView.findViewById<DesktopAudioPlayView>(R.id.desktopAudioPlayView)
                .bind(item)
        }

        fun lockClicks() {
            clickLocked = true
        }

        fun unlockClicks() {
            clickLocked = false
        }
    }
}
