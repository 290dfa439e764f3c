package com.dalritro.pipi.wallpaper.charge_theme.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean
import com.dalritro.pipi.wallpaper.databinding.ActivityChargeThemeDetailBinding
import java.util.Locale
import unnamed.AnimComposition
import unnamed.AnimFontDelegate
import unnamed.AnimTextDelegate
import unnamed.AppInitManager
import unnamed.ChannelInfo
import unnamed.DensityUtils
import unnamed.ImageLoader3
import unnamed.LottieLoader
import unnamed.StringDecoder

/**
 * 充电主题详情
 */
class ChargeThemeDetailActivity :
    BaseVBActivity<ActivityChargeThemeDetailBinding, ChargeThemeDetailVM>() {
    private var adapter: AnimTextDelegate? = null


    companion object {
        private val EXTRA_BEAN: String = StringDecoder.decode("")

        fun start(context: Context, bean: ChargeAnimBean) {
            context.startActivity(Intent(context, ChargeThemeDetailActivity::class.java).apply {
                putExtra(EXTRA_BEAN, bean)
            })
        }
    }

    private var chargeBean: ChargeAnimBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        chargeBean = intent.getParcelableExtra(EXTRA_BEAN)
        chargeBean?.let { bean ->
            viewModel.reportClickEvent("", StringDecoder.decode(""))
            viewModel.setCurrentBean(bean)
        }
        loadBackground()
        applyRoundedBackground()
        binding.backButton.setOnClickListener { view ->
            viewModel.reportClickEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            onBackPressed()
        }
        binding.viewCache.setOnClickListener { viewModel.onApplyClicked(this) }
        registerBatteryReceiver()
    }


    private fun showChargeProgress() {
        onProgressChanged(ChargeManager.getBatteryPercent())
    }

    private fun loadBackground() {
        chargeBean?.let { bean ->
            if (!bean.bgUrl.isNullOrEmpty()) {
                ImageLoader3.with(this).load(bean.bgUrl).into(binding.backgroundView)
            }
            if (!bean.lottieJsonUrl.isNullOrEmpty()) {
                loadLottie(bean.lottieJsonUrl)
            }
        }
    }

    private fun applyRoundedBackground() {
        if (!AppInitManager.instance.isReady()) {
            return
        }
        if (ChannelInfo.instance.getChannel() == StringDecoder.decode("")) {
            binding.viewCache.background = DrawableCreator.Builder()
                .setCornersRadius(
                    DensityUtils.dpToPx(
                        30,
                        binding.viewCache.context
                    ).toFloat()
                )
                .setSolidColor(ContextCompat.getColor(binding.viewCache.context, R.color.theme_color_nature))
                .build()
        }
    }

    private fun loadLottie(url: String) {
        binding.lottieView.setFontAssetDelegate(object : AnimFontDelegate() {
            override fun fetchFont(fontFamily: String): Typeface {
                return if (fontFamily.contains(StringDecoder.decode(""), true)) {
                    Typeface.createFromAsset(assets, StringDecoder.decode(""))
                } else {
                    Typeface.DEFAULT
                }
            }
        })
        LottieLoader.load(this, url)
            .addListener { composition: AnimComposition ->
                binding.lottieView.setComposition(composition)
                adapter = AnimTextDelegate(binding.lottieView)
                binding.lottieView.setTextDelegate(adapter)

                updateChargeText(ChargeManager.getBatteryPercent())
                binding.lottieView.playAnimation()
            }
            .addFailureListener { it.printStackTrace() }
    }

    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == StringDecoder.decode("")) updateBattery(intent)
        }
    }

    private fun registerBatteryReceiver() {
        registerReceiver(batteryReceiver, IntentFilter(StringDecoder.decode("")))
    }

    private fun onProgressChanged(progress: Int) {
        updateChargeText(progress)
    }


    private fun updateBattery(intent: Intent) {
        val scale = intent.getIntExtra(StringDecoder.decode(""), -1)
        val max = intent.getIntExtra(StringDecoder.decode(""), -1)
        val progress = if (max > 0) ((scale * 100).toFloat() / max).toInt() else 0
        onProgressChanged(progress)

    }

    private fun updateChargeText(value: Int) {
        adapter?.let { adapter ->
            val str = String.format(Locale.CHINA, StringDecoder.decode(""), value)
            val key = chargeBean?.chargeText ?: StringDecoder.decode("")
            adapter.setText(key, str)
            binding.lottieView.invalidate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(batteryReceiver)
        } catch (_: Exception) {
        }
        binding.lottieView.cancelAnimation()
        adapter = null
        chargeBean = null
    }
}
