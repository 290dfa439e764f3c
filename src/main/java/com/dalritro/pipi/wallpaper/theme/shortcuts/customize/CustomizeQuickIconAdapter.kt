/*
 * Binds each shortcut row to show a theme icon and name beside the original app, and reports every
 * change to ItemActionListener. Clicks open an app chooser dialog, a name-editing dialog, an image
 * picker behind a permission request, or a delete request. The dialogs answer through this
 * adapter's callback methods, which then notify the listener. Every dialog and picker path uses
 * the activity given to setActivity or setItemListener, so one of those must be called before any
 * click.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.dalritro.pipi.wallpaper.R
import unnamed.BitmapHelper
import unnamed.Dialogs
import unnamed.EventTracker2
import unnamed.ItemActionListener
import unnamed.MakeFlowHelper
import unnamed.OnResultCallback
import unnamed.PermissionHelper2
import unnamed.StringDecoder

class CustomizeQuickIconAdapter(private val itemActionListener: ItemActionListener) :
    BaseQuickAdapter<CustomizeQuickBean, BaseViewHolder>(R.layout.item_user_customize_quick_icon_list),
    EditAppNameDialog.AppNameCallback, CustomizeQuickAppChooseDlalog.AppSelectListener {

    /**
     * This is null until setActivity runs, and each dialog and picker path dereferences it with
     * !!, so a click before then throws.
     */
    private var activity: Activity? = null

    /**
     * The name dialog calls this with the row position it was opened for, and the bean is updated
     * in place before the listener hears of it.
     */
    override fun onNameChanged(position: Int, name: String) {
        getItem(position).apply {
            themeAppName = name
            itemActionListener.onItemChanged(position, this)
        }
    }

    /**
     * The chosen bean comes from the dialog, and the adapter does not store it in its own data;
     * that is left to the listener.
     */
    override fun onAppChosen(position: Int, bean: CustomizeQuickBean) {
        itemActionListener.onItemChanged(position, bean)
    }

    override fun convert(holder: BaseViewHolder, item: CustomizeQuickBean) {
        bindImages(holder, item)
        bindClickListeners(holder, item)
    }

    /**
     * The icons are reset to the placeholder and the clear button is hidden first, so a recycled
     * holder shows only what this bean sets.
     */
    private fun bindImages(holder: BaseViewHolder, bean: CustomizeQuickBean) {
        holder.itemView.findViewById<ImageView>(R.id.themeAppIcon).setImageResource(R.mipmap.customize_quick_original_app_icon)
        holder.itemView.findViewById<ImageView>(R.id.originalAppIcon).setImageResource(R.mipmap.customize_quick_original_app_icon)
        holder.itemView.findViewById<ImageView>(R.id.originalAppClear).visibility = View.GONE
        if (bean.themeAppIcon != null) {
            holder.itemView.findViewById<ImageView>(R.id.themeAppIcon).setImageBitmap(bean.themeAppIcon)
        }
        if (!TextUtils.isEmpty(bean.themeAppName)) {
            SpanUtils.with(holder.itemView.findViewById<TextView>(R.id.themeAppName)).append(bean.themeAppName!!).setUnderline().create()
        }
        if (bean.appIcon != null) {
            holder.itemView.findViewById<ImageView>(R.id.originalAppIcon).setImageDrawable(bean.appIcon)
        }
        if (!TextUtils.isEmpty(bean.appName)) {
            holder.itemView.findViewById<TextView>(R.id.originalAppName).text = bean.appName
        }
        // The clear button appears only once the row has an app package, which means an app has
        // been chosen.
        if (!TextUtils.isEmpty(bean.appPackName)) {
            holder.itemView.findViewById<ImageView>(R.id.originalAppClear).visibility = View.VISIBLE
        }
    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: CustomizeQuickBean) {
        //选择应用
        if (TextUtils.isEmpty(bean.appPackName)) {
            // The app chooser can be reached only from rows that have no package yet; rows that
            // already have an app show the clear button instead.
            holder.itemView.findViewById<ImageView>(R.id.originalAppIcon).setOnClickListener { view ->
                showAppChooser(this, holder, view)
            }
        }

        //设置主题图标显示
        holder.itemView.findViewById<ImageView>(R.id.themeAppIcon).setOnClickListener { view ->
            handleThemeIconClick(bean, this, holder, view)
        }

        //设置主题名称显示
        holder.itemView.findViewById<TextView>(R.id.themeAppName).setOnClickListener { view ->
            handleEditNameClick(bean, this, holder, view)
        }

        //数据清空
        holder.itemView.findViewById<ImageView>(R.id.originalAppClear).setOnClickListener { view ->
            handleDeleteClick(this, holder, view)
        }
    }

    fun getItemActionListener(): ItemActionListener {
        return itemActionListener
    }

    /** The page hands itself over under this name (it is already the item listener, given at construction). */
    fun setItemListener(activity: Activity) = setActivity(activity)

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    companion object {

        private fun showAppChooser(adapter: CustomizeQuickIconAdapter, holder: BaseViewHolder, view: View) {
            // Collects the packages already used in the list. For example, rows with packages a,
            // empty and b give [a, b], which is passed to the dialog along with this row's
            // position.
            val list = ArrayList<String>()
            for (bean in adapter.data) {
                if (!TextUtils.isEmpty(bean.appPackName)) {
                    list.add(bean.appPackName!!)
                }
            }
            // A tracking event built from four decoded strings is sent before the dialog opens.
            // pickThemeIcon sends a similar event that differs only in the third string.
            EventTracker2.trackEvent(
                StringDecoder.decode("WVlQWlQ="),
                EventTracker2.createEvent(
                    StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                    StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww"),
                    StringDecoder.decode("yL+q0qqK0pG2"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            // holder.layoutPosition is read at click time, so the dialog is given the row's
            // current position rather than the one it was bound at.
            Dialogs.DialogBuilder(adapter.activity!!)
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .setCancelOnBack(false)
                .setDialog(
                    CustomizeQuickAppChooseDlalog(
                        adapter.activity!!,
                        holder.layoutPosition,
                        list,
                        adapter
                    )
                )
                .show()
        }

        private fun handleThemeIconClick(bean: CustomizeQuickBean, adapter: CustomizeQuickIconAdapter, holder: BaseViewHolder, view: View) {
            // Icon and name edits both need an app to be chosen first. Otherwise a short toast is
            // shown and nothing else happens.
            if (TextUtils.isEmpty(bean.appPackName)) {
                ToastUtils.showShort(StringDecoder.decode("xZ6C0YaP0buR0r+y1K6J15Sz"))
                return
            }

            adapter.pickThemeIcon(holder.layoutPosition)
        }

        private fun handleEditNameClick(bean: CustomizeQuickBean, adapter: CustomizeQuickIconAdapter, holder: BaseViewHolder, view: View) {
            if (TextUtils.isEmpty(bean.appPackName)) {
                ToastUtils.showShort(StringDecoder.decode("xZ6C0YaP0buR0r+y1K6J15Sz"))
                return
            }
            // The dialog starts from the current theme name and receives this adapter as its
            // AppNameCallback.
            Dialogs.DialogBuilder(adapter.activity!!).setCancelable(false).setDialog(
                EditAppNameDialog(
                    adapter.activity!!,
                    holder.layoutPosition,
                    bean.themeAppName,
                    adapter
                )
            ).show()
        }

        private fun handleDeleteClick(adapter: CustomizeQuickIconAdapter, holder: BaseViewHolder, view: View) {
            // Removal is left entirely to the listener, and the adapter's data is not touched
            // here.
            adapter.getItemActionListener().onDelete(holder.layoutPosition)
        }
    }

    // Once the permission is granted, lets the user pick an image that becomes the theme icon
    private fun pickThemeIcon(position: Int) {
        // Both the permission request and the picker need the activity. A denied permission or a
        // cancelled picker leaves the row unchanged, since both handlers are empty.
        PermissionHelper2.requestPermission(activity!!, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                EventTracker2.trackEvent(
                    StringDecoder.decode("WVlQWlQ="),
                    EventTracker2.createEvent(
                        StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                        StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww"),
                        StringDecoder.decode("y6eF0qqK0pG2"),
                        StringDecoder.decode("yrOM0raP")
                    )
                )
                MakeFlowHelper.startFlow(activity!!, object : OnResultCallback<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // The position captured when the icon was tapped selects the bean to
                        // update once the picker returns.
                        val data = getItem(position)
                        // Only the first picked media is used; its path is loaded as a bitmap,
                        // with 16dp converted to pixels passed as the second argument.
                        data.themeAppIcon = BitmapHelper.loadBitmap(
                            result!![0].availablePath, ConvertUtils.dp2px(16f)
                        )
                        getItemActionListener().onItemChanged(position, data)
                    }

                    override fun onCancel() {
                    }

                })
            }

            override fun onDenied() {
            }

        })

    }
}
