package com.dalritro.pipi.wallpaper.sound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.sound.enums.PlaybackState
import com.dalritro.pipi.wallpaper.sound.list.SoundBean
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.StringDecoder

/**
 * 音效页的共享状态：分类 tab、当前试听的音效和播放状态
 */
class SoundVM : ViewModel() {

    private val tabs = MutableLiveData<List<ThemeTabBean>>()
    private val current = MutableLiveData<SoundBean?>()
    private val state = MutableLiveData(PlaybackState.STOPPED)

    fun tabList(): LiveData<List<ThemeTabBean>> = tabs

    fun currentSound(): LiveData<SoundBean?> = current

    fun playbackState(): LiveData<PlaybackState> = state

    fun getCurrentSound(): LiveData<SoundBean?> = current

    fun getPlaybackState(): LiveData<PlaybackState> = state

    /** 请求音效分类 */
    fun loadTabs() {
        // Results are delivered with postValue, which works from any thread.
        ApiRequestSender().sendRequest(JSONObject(), "sound/tabs", object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(response: JSONObject?) {
                val text = response?.optString(StringDecoder.decode("SVBBVg==")) ?: ""
                // An empty field or a null parse result gives an empty list, so observers always
                // receive a list.
                val list: List<ThemeTabBean> = if (text.isEmpty()) emptyList()
                else GsonUtils.fromJson<ArrayList<ThemeTabBean>>(text, GsonUtils.getListType(ThemeTabBean::class.java)) ?: emptyList()
                tabs.postValue(list)
            }

            // Failure also posts an empty list, so the tab UI is not left without a value.
            override fun onFailure(response: JSONObject?) {
                tabs.postValue(emptyList())
            }
        })
    }

    /** 切换分类时停止试听 */
    fun onTabChanged() = stopPlayback()

    /** 点同一首时播放、暂停交替，点另一首时从头播放它 */
    fun togglePlay(sound: SoundBean) {
        // Compared with equals, so an equal instance of the current sound toggles instead of
        // starting over.
        if (current.value == sound) {
            state.value = if (state.value == PlaybackState.PLAYING) PlaybackState.PAUSED else PlaybackState.PLAYING
        } else {
            current.value = sound
            state.value = PlaybackState.PLAYING
        }
    }

    /**
     * Sets the value directly, so it must run on the main thread; the current sound is kept.
     */
    fun stopPlayback() {
        state.value = PlaybackState.STOPPED
    }

    /**
     * postValue lets player callbacks report the end from any thread.
     */
    fun onPlaybackFinished() {
        state.postValue(PlaybackState.STOPPED)
    }

    fun onStop() {
        state.postValue(PlaybackState.STOPPED)
    }
}
