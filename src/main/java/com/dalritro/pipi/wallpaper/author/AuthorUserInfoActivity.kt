package com.dalritro.pipi.wallpaper.author

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.activity_author_user_info.*
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.ImageLoader3
import unnamed.ImageOptions2
import unnamed.StringDecoder

class AuthorUserInfoActivity : BaseActivity() {
    
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val tabTitles = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
    lateinit var pagerAdapter: ViewPagerFragmentAdapter
    lateinit var tabMediator: TabLayoutMediator

    companion object {
        @JvmField
        val EXTRA_AUTHOR = StringDecoder.decode("")

        fun start(context: Context, author: AuthorBean) {
            val intent = Intent(context, AuthorUserInfoActivity::class.java)
            intent.putExtra(EXTRA_AUTHOR, author)
            context.startActivity(intent)
        }

        private fun configureTab(activity: AuthorUserInfoActivity, tab: TabLayout.Tab, position: Int) {
            val view = LayoutInflater.from(activity).inflate(R.layout.layout_mine_tab_item, null)
            val title = activity.tabTitles[position]
            view.findViewById<TextView>(R.id.tvTabItem).text = title
            view.tag = position
            if (position == 0) {
                view.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
                val color = Color.parseColor(StringDecoder.decode(""))
                view.findViewById<TextView>(R.id.tvTabItem).setTextColor(color)
                view.findViewById<TextView>(R.id.tvTabItem)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                val color = Color.parseColor(StringDecoder.decode(""))
                view.findViewById<TextView>(R.id.tvTabItem).setTextColor(color)
            }
            tab.customView = view
        }

        private fun onCloseClick(activity: AuthorUserInfoActivity, view: View) {
            activity.finish()
        }
    }

    override fun initData() {
        author?.let { author ->
            author.name?.let { name ->
                val userJson = JSONObject()
                userJson.put(StringDecoder.decode(""), name)
                val request: ApiRequestSender = ApiRequestSender()
                request.sendRequest05(userJson, object : ApiCallbacks.JsonResponseListener {
                    override fun onFailure(data: JSONObject?) {
                    }

                    override fun onSuccess(data: JSONObject?) {
                        val authorWallpapers = data?.let {
                            GsonUtils.fromJson<AuthorWallpaperBean>(
                                it.optString(StringDecoder.decode("")),
                                AuthorWallpaperBean::class.java
                            )
                        }

                        authorWallpapers?.let { authorWallpapers ->
                            runOnUiThread {
                                tbMine.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tvTabItem)?.text =
                                    StringDecoder.decode("") + authorWallpapers.dynamicCount
                                tbMine.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tvTabItem)?.text =
                                    StringDecoder.decode("") + authorWallpapers.staticCount
                            }
                        }
                    }
                })
            }
        }
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.authorClose).setOnClickListener { view ->
            onCloseClick(
                this,
                view
            )
        }
        tbMine.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
                    val colorSelected =
                        Color.parseColor(StringDecoder.decode(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(colorSelected)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tvSelectView).visibility = View.INVISIBLE
                    val colorUnselected =
                        Color.parseColor(StringDecoder.decode(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                        colorUnselected
                    )
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.typeface =
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private var author: AuthorBean? = null

    override fun initParams() {
        super.initParams()
        author = intent.getSerializableExtra(EXTRA_AUTHOR) as AuthorBean
        if (author == null) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        author?.let {
            fragments.add(AuthorVideoFragment(it.name ?: ""))
            fragments.add(AuthorPictureFragment(it.name ?: ""))
            pagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
        }
    }

    override fun initView() {
        super.initView()
        vpMine.adapter = pagerAdapter
        vpMine.offscreenPageLimit = 2
        findViewById<TextView>(R.id.authorName).text = author?.name
        ImageLoader3.with(this).load(
            author?.headUrl ?: "",
        )
            .applyOptions(ImageOptions2().build())
            .into(findViewById(R.id.authorAvatar))
        tabMediator =
            TabLayoutMediator(tbMine, vpMine) { tab: TabLayout.Tab, position: Int ->
                configureTab(
                    this,
                    tab,
                    position
                )
            }

        tabMediator.attach()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_author_user_info
    }
}
