package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import java.io.ByteArrayOutputStream
import unnamed.StringDecoder

object ShareManager {

    private val api : IWXAPI by lazy {
        WXAPIFactory.createWXAPI(MainApplication.instance, StringDecoder.decode(""), false)
    }

    private val shareTitle = StringDecoder.decode("")

    private val shareDescription = StringDecoder.decode("")

    private fun buildTransaction(type: String?): String? {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    private fun compressToBytes(bitmap: Bitmap, needRecycle: Boolean): ByteArray? {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bitmap.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun shareWebPage(context: Context, sendSession: Int = 0){
        //实例化一个WXWebpageObject对象，url表示单击后打开的地址
        val webpage = WXWebpageObject()
        webpage.webpageUrl = ""

        //实例化并封装一个WXMediaMessage对象
        val msg = WXMediaMessage(webpage)
        msg.title = shareTitle
        msg.description = shareDescription
        var bmp = BitmapFactory.decodeResource(context.resources, R.mipmap.icon)
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
        bmp.recycle()
        msg.thumbData = compressToBytes(thumbBmp, true)

        //构建一个Req
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(StringDecoder.decode(""))
        req.message = msg

        //调用api接口发送数据到微信
        req.scene =
            if (sendSession == 0 || sendSession != 1) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        api.sendReq(req)
    }
}
