package com.dalritro.pipi.wallpaper.sound.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverLinearLayoutManager
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.pipi.wallpaper.networkv2.SerializationConverter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.databinding.FragmentSoundListBinding
import com.dalritro.pipi.wallpaper.databinding.LayoutItemSoundListBinding
import com.dalritro.pipi.wallpaper.sound.SoundVM
import com.dalritro.pipi.wallpaper.sound.dialog.SoundSetDialog
import com.dalritro.pipi.wallpaper.sound.enums.PlaybackState
import com.dalritro.pipi.wallpaper.sound.enums.SoundType
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.RequestParams
import unnamed.StringDecoder

/**
 * A simple [Fragment] subclass.
 * Use the [SoundListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SoundListFragment : BaseVBFragment<FragmentSoundListBinding, SoundListVM>() {
    private var currentSound: SoundBean? = null
    private var isLastPage: Boolean = false

    // 获取共享的ViewModel
    private val soundVM: SoundVM by lazy {
        getActivityViewModel(SoundVM::class.java)
    }

    private fun setupSoundSupportList(rv: RecyclerView, item: SoundBean) {
        if (rv.adapter == null) {
            rv.linear(RecyclerView.HORIZONTAL).divider {
                setDivider(DensityUtils.dp2px(3, rv.context))
                orientation = DividerOrientation.HORIZONTAL
            }.setup {
                addType<SoundType>(R.layout.layout_item_sound_support)
                onBind {
                    (itemView as ImageView).setImageResource(getModel<SoundType>().getTypeIcon())
                }
            }
        }
        (rv.adapter as? BindingAdapter)?.let {
            it.models = item.types.mapNotNull { SoundType.fromValue(it) }
        }
    }

    private fun SoundType.getTypeIcon(): Int {

        return when (this) {
            SoundType.charging -> R.mipmap.ic_sound_type_charging
            SoundType.chargeDisconnect -> R.mipmap.ic_sound_type_charge_disconnect
            SoundType.wechat -> R.mipmap.ic_sound_type_wechat
            SoundType.qq -> R.mipmap.ic_sound_type_qq
            SoundType.ringtone -> R.mipmap.ic_sound_type_ringtone
            SoundType.alarm -> R.mipmap.ic_sound_type_alarm
        }
    }

    private fun initList() {
        val context: Context = binding.root.context
        binding.rvSoundList.linear(RecyclerView.VERTICAL).divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(DensityUtils.dp2px(10, context))
        }.setup {
            addType<SoundBean>(R.layout.layout_item_sound_list)
            onClick(R.id.tv_btn_set) {
                this@SoundListFragment.activity?.let { activity ->
                    val item = getModel<SoundBean>()
                    soundVM.stopPlayback()
                    SoundSetDialog.show(activity, item)
                    viewModel.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), item.name)
                }
            }
            onClick(R.id.iv_btn_play) {
                val item = getModel<SoundBean>()
                val play = currentSound == item && soundVM.getPlaybackState().value == PlaybackState.PLAYING
                viewModel.trackEvent(if (play) StringDecoder.decode("") else StringDecoder.decode(""), StringDecoder.decode(""), item.name)
                soundVM.togglePlay(item)
            }
            onBind {
                val item: SoundBean = getModel<SoundBean>()
                getBinding<LayoutItemSoundListBinding>().apply {
                    ImageLoader.loadRound(this.ivCover, item.thumbUrl.trim(), DensityUtils.dp2px(10, context))
                    this.tvName.text = item.name
                    this.tvDes.text = item.des
                    setupSoundSupportList(this.rvSupport, item)
                    val selected = soundVM.getCurrentSound().value == item && soundVM.getPlaybackState().value == PlaybackState.PLAYING
                    this.ivBtnPlay.setSelected(selected)
                }
            }


        }
        binding.rvSoundList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.trackEvent("", StringDecoder.decode(""))
                    val manager = binding.rvSoundList.layoutManager as HoverLinearLayoutManager
                    // 已到最后一页且最后一项完全可见
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1 && isLastPage) {
                        viewModel.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                }
            }
        })
        binding.refreshLayout.onRefresh {
            scope {
                val result = Post<List<SoundBean>>(StringDecoder.decode("")) {
                    converter = SerializationConverter()
                    json(
                        RequestParams(
                            StringDecoder.decode("") to viewModel.getQueryCode(),
                            StringDecoder.decode("") to binding.refreshLayout.index,
                            StringDecoder.decode("") to PAGE_SIZE
                        )
                    )
                }.await()
                addData(result) {
                    isLastPage = result.size < PAGE_SIZE
                    result.size >= PAGE_SIZE
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentSoundListBinding {
        return FragmentSoundListBinding.inflate(inflater, group, false)
    }

    override fun initView() {
        arguments?.let { args ->
            val url = args.getString(ARG_PARAM1) ?: StringDecoder.decode("")
            val tag = args.getString(ARG_PARAM2) ?: StringDecoder.decode("")
            viewModel.setSourceAndType(url, tag)
        }

        viewModel.trackEvent("", StringDecoder.decode(""))

        initList()
        val observer = Observer<Any?> {
            updateSelection(it)
        }
        // 监听 soundVM 的数据变化，以决定列表项的选中状态
        soundVM.getCurrentSound().observe(viewLifecycleOwner, observer)
        soundVM.getPlaybackState().observe(viewLifecycleOwner, observer)
    }


    private fun updateSelection(it: Any?) {
        val adapter = binding.rvSoundList.adapter as? BindingAdapter ?: return
        val models = adapter.models ?: return
        val oldSelection = currentSound
        val newSelection = soundVM.getCurrentSound().value

        if (oldSelection != newSelection && oldSelection != null) { // 确保选择确实改变了
            val oldIndex = models.indexOf(oldSelection)
            if (oldIndex != -1) {
                adapter.notifyItemChanged(oldIndex)
            }
        }
        if (newSelection != null) {
            val newIndex = models.indexOf(newSelection)
            if (newIndex != -1) {
                adapter.notifyItemChanged(newIndex)
            }
        }
        currentSound = newSelection // select bean
    }

    override fun setupListeners() {
        binding.refreshLayout.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val PAGE_SIZE = 20

        private val ARG_PARAM1 = StringDecoder.decode("")
        private val ARG_PARAM2 = StringDecoder.decode("")

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment SoundListFragment.
         */
        fun newInstance(param1: String, param2: String) =
            SoundListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
