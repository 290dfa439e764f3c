package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.dialog.CustomAreaSelectDialog
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.DialogFactory

/**
 * 天气地区设置：显示当前地区，点击后在地区选择弹窗里另选；选了新地区时写回配置并通知
 */
class CustomAreaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface CustomAreaListener {
        fun onLocationChanged(bean: LocationBean, needToRefreshWeather: Boolean)
    }

    private var listener: CustomAreaListener? = null
    private var config: EditConfig.CustomAreaWeather? = null
    private val tvArea = TextView(context)

    init {
        addView(tvArea)
        setOnClickListener {
            DialogFactory.DialogBuilder(context)
                .asCustom(CustomAreaSelectDialog(context, object : CustomAreaSelectDialog.OnLocationSelectedListener {
                    override fun onLocationSelected(location: LocationBean) {
                        // Compared before overwriting. LocationBean equality decides whether
                        // weather needs refreshing. With no config bound, this is true (null
                        // differs from location) and nothing is written.
                        val changed = config?.locationBean != location
                        config?.locationBean = location
                        showArea(location)
                        listener?.onLocationChanged(location, changed)
                    }
                }))
                .show()
        }
    }

    fun setCustomAreaWeather(config: EditConfig.CustomAreaWeather) {
        this.config = config
        showArea(config.locationBean)
    }

    private fun showArea(location: LocationBean) {
        // Shows the district, falling back to the city when the district is empty.
        tvArea.text = location.district.ifEmpty { location.city }
    }

    fun setListener(listener: CustomAreaListener?) {
        this.listener = listener
    }
}
