package com.dalritro.pipi.wallpaper.gravity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdEvent3
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.StringDecoder

/**
 * 重力特色页 头部
 */
class  GravityHeadView : FrameLayout {
    constructor(mContext: Context) : super(mContext)
    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs)
    constructor(mContext: Context, attrs: AttributeSet, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr)
    constructor(mContext: Context, attrs: AttributeSet,
                defStyleAttr: Int, defStyleRes: Int) : super(mContext, attrs, defStyleAttr, defStyleRes)

    private var image1Bean: GravityBean? = null
    private var image2Bean: GravityBean? = null
    private var image3Bean: GravityBean? = null
    private lateinit var hostFragment: Fragment
    private var beanList:List<GravityBean>?=null
    private var containerGroup:ViewGroup? = null

    fun setGravityHeaderImage1(gravityBean: GravityBean) {
        image1Bean = gravityBean
        val imgTag1: ImageView = findViewById(R.id.imgTag1)
        if (gravityBean.vipFeatures == 1) {
            ImageLoader3.with(context).placeholder(R.mipmap.ic_list_item_vip_tag).into(imgTag1)
        } else {
            ImageLoader3.with(context).placeholder(R.mipmap.bg_3d).into(imgTag1)
        }

        val image1: ImageView = findViewById(R.id.gravityHeaderImage1)
        ImageLoader3
                .with(context)
                .load(gravityBean.previewImage)
                .into(image1)
        image1.isEnabled = true
    }


    fun setGravityHeaderImage2(gravityBean: GravityBean) {
        image2Bean = gravityBean
        val imgTag2: ImageView = findViewById(R.id.imgTag2)
        if (gravityBean.vipFeatures == 1) {
            ImageLoader3.with(context).placeholder(R.mipmap.ic_list_item_vip_tag).into(imgTag2)
        } else {
            ImageLoader3.with(context).placeholder(R.mipmap.bg_3d).into(imgTag2)
        }

        val image2: ImageView = findViewById(R.id.gravityHeaderImage2)
        ImageLoader3
                .with(context)
                .load(gravityBean.previewImage)
                .into(image2)
        image2.isEnabled = true
    }


    fun setGravityHeaderImage3(gravityBean: GravityBean) {
        image3Bean = gravityBean
        val imgTag3: ImageView = findViewById(R.id.imgTag3)
        if (gravityBean.vipFeatures == 1) {
            ImageLoader3.with(context).placeholder(R.mipmap.ic_list_item_vip_tag).into(imgTag3)
        } else {
            ImageLoader3.with(context).placeholder(R.mipmap.bg_3d).into(imgTag3)
        }

        val image3: ImageView = findViewById(R.id.gravityHeaderImage3)
        ImageLoader3
                .with(context)
                .load(gravityBean.previewImage)
                .into(image3)
        image3.isEnabled = true
    }



    /**
     * 初始化重力VIEW
     */
    fun initHeader(ad_container:ViewGroup, fragment: Fragment,beanList:List<GravityBean>) {
        this.hostFragment=fragment
        this.containerGroup = ad_container
        this.beanList = beanList
        //加载布局
        var rootView = LayoutInflater.from(context.applicationContext)
                .inflate(R.layout.gravity_wallpaper_header, null)
        addView(rootView, -1, -1)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.gravityHeaderImage1).setOnClickListener {
            EventTracker2.track(StringDecoder.decode(""), EventTracker2.build(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
            openPreview(1)
        }
        findViewById<ImageView>(R.id.gravityHeaderImage2).setOnClickListener {
            EventTracker2.track(StringDecoder.decode(""), EventTracker2.build(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
            openPreview(2)
        }
        findViewById<ImageView>(R.id.gravityHeaderImage3).setOnClickListener {
            EventTracker2.track(StringDecoder.decode(""), EventTracker2.build(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
            openPreview(3)
        }
    }

    private fun openPreview(i :Int) {
        var gravityBeanList = GravityBeanList()
        gravityBeanList.position = i-1
        gravityBeanList.listData = beanList as ArrayList<GravityBean>
        GravityPreviewActivity.start(context, gravityBeanList)
    }

    // 按配置概率弹出插屏广告，未配置时默认 30
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdEvent3) {
        val adConfig: InnerAdConfigBean? = AdManager.getAdConfig()
        var closedInsetScreensProbability = if (adConfig == null) 30 else adConfig.closedInsetScreensProbability
        var num = (Math.random() * 100).toInt()
        Tag.logInfo(StringDecoder.decode("") + num + StringDecoder.decode("") + closedInsetScreensProbability)
        if (num < closedInsetScreensProbability) {
            AdController.Builder(StringDecoder.decode(""), StringDecoder.decode(""), AdType.INSERT)
                    .withBypassChecks()
                    .withAdView(AdContainer().apply { setContainer(containerGroup) })
                    .build()
                    .load(hostFragment.requireActivity())
        }
    }
}
