/*
 * Applies a DesktopAudioConfig to an already inflated widget view. Each method finds its own views
 * by id inside itemView and sets the background image, the background alpha, the avatar picture
 * with its caption, or the colour of every TextView. The methods share no state, so callers can
 * run them in any order, and each one changes only the views it looks up.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioConfig

import unnamed.BackgroundColorHelper
import unnamed.DesktopAudioManager
import unnamed.TextColorApplier
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper

internal class DesktopAudioViewLogic {

  fun updateBackground(itemView: View, ctx: Context, viewConfig: DesktopAudioConfig, defaultConfig: DesktopAudioConfig) {
    val ivBg = itemView.findViewById<ImageView>(R.id.ivBg)
    // The lambda is a fallback that shows the default config's background resource;
    // BackgroundColorHelper decides when it runs.
    BackgroundColorHelper.applyBackgroundColor(ctx, ivBg, viewConfig.backgroundColor) {
      ivBg.setImageResource(defaultConfig.backgroundColor.resId)
    }
  }

  fun updateAvatar(itemView: View, viewConfig: DesktopAudioConfig){
    val flAvatar = itemView.findViewById<FrameLayout>(com.dalritro.pipi.wallpaper.R.id.flAvatar)
    val ivAvatar = itemView.findViewById<ImageView>(R.id.ivAvatar)
    val tvText = itemView.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvComponentText)
    // The frame is made visible first, so a reused view that type -1 hid shows again for other
    // types.
    flAvatar.visibility = View.VISIBLE
    // Any other item type leaves the frame visible and the previous image in place.
    when(viewConfig.desktopAudio.avatar.itemType){
      -1 -> {
        flAvatar.visibility = View.GONE
      }
      0 -> {
        WidgetHelper.setImageFromPath(viewConfig.desktopAudio.avatar.filePath, ivAvatar)
      }
      1 -> {
        // Type 1 tries the file path first, then a named resource, and clears the image only when
        // both are empty.
        if (viewConfig.desktopAudio.avatar.filePath.isNotEmpty()) {
          WidgetHelper.setImageFromPath(viewConfig.desktopAudio.avatar.filePath, ivAvatar)
        } else if (viewConfig.desktopAudio.avatar.resName.isNotEmpty()) {
          val avatar = DesktopAudioManager.findAudioAvatarByResName(viewConfig.desktopAudio.avatar.resName)
          // A resName with no matching avatar leaves the old image unchanged.
          if (avatar != null) ivAvatar.setImageResource(avatar.resId)
        } else {
          ivAvatar.setImageDrawable(null)
        }
      }
      2 -> {
        val avatar = DesktopAudioManager.findAudioAvatarByResName(viewConfig.desktopAudio.avatar.resName)
        if (avatar != null) ivAvatar.setImageResource(avatar.resId)
      }
    }
    // The caption is set for every item type.
    tvText.text =  viewConfig.desktopAudio.componentText
  }

  fun updateTextColors(itemView: View, ctx: Context, config: DesktopAudioConfig) {
    val tvWeather = ArrayList<TextView>()
    WidgetHelper.collectTextViews(itemView,tvWeather) // 把所有 TextView 收上来
    tvWeather.forEach {
      // The lambda is a fallback that sets the plain colour value; TextColorApplier decides when
      // it is used.
      TextColorApplier.applyTextColor(it, config.textColor) {
        it.setTextColor(config.textColor.color)
      }
    }
  }

  fun applyBackgroundAlpha(itemView: View, ctx: Context, viewConfig: DesktopAudioConfig) {
    val ivBg = itemView.findViewById<ImageView>(R.id.ivBg)
    ViewAlphaHelper.applyAlpha(ivBg, viewConfig.alpha)

  }
}
