/*
 * Bottom popup where the user picks one of two gender images, and each pick is sent to the server
 * at once, with no confirm step. onCreate clears a stored flag, logs an open event, marks the
 * image matching gender, and wires the image and close taps. A tap swaps the two images, stores 1
 * or 2 in selectedGender and calls submitGender with this dialog as the response listener.
 * onSuccess refreshes user info and passes a label to listener, while onError passes null.
 * onDismiss logs an event and picks its toast from selectedGender, so that value must be final
 * before dismiss is called.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.EventTracker2
import unnamed.OnGenderSelectedListener
import unnamed.StringDecoder

class GenderDialog(
    context: Context,
    var gender: Int = 0,
    val listener: OnGenderSelectedListener? = null
) : BaseBottomPopupView(context), ApiCallbacks.JsonResponseListener {
    /**
     * Holds 0 until a tap, 1 or 2 after one, and 3 after a failed request. It does not start from
     * the gender argument, so dismissing after only a preset selection falls to onDismiss's else
     * branch.
     */
    private var selectedGender =0
    var mContext: Context = context
    override fun onCreate() {
        super.onCreate()
        SPUtils.getInstance().put(StringDecoder.decode("alRbU1RGcFhQW15KYl1YRg==") ,false)
        EventTracker2.trackEvent(StringDecoder.decode("WlBZW0FVRFRD") ,
        EventTracker2.buildEvent(StringDecoder.decode("yJK00IuMBR8B") , StringDecoder.decode("y7GS0rmf3bG40bqE1ImO1p6j") , action = StringDecoder.decode("y6qo0rS9")))
        // Values other than 1 and 2 leave both images as the layout draws them.
        when(gender){
            1->findViewById<ImageView>(R.id.boysImge).setImageResource(R.mipmap.bg_boy_checked)
            2->findViewById<ImageView>(R.id.girlImge).setImageResource(R.mipmap.bg_girl_checked)
        }
        // 选择男
        findViewById<ImageView>(R.id.boysImge).setOnClickListener {
            EventTracker2.trackEvent(StringDecoder.decode("WlBZW0FVRFRD") ,
            EventTracker2.buildEvent(StringDecoder.decode("yJK00IuMBR8B") , StringDecoder.decode("y7GS0rmf3bG40bqE1ImO1p6j") ,
                StringDecoder.decode("yqWC0KWr") , StringDecoder.decode("yrOM0raP")))
            // The other image is reset first so only one shows as checked; each tap sends a new
            // request.
            findViewById<ImageView>(R.id.girlImge).setImageResource(R.mipmap.bg_girl_unselected)
            findViewById<ImageView>(R.id.boysImge).setImageResource(R.mipmap.bg_boy_checked)
            selectedGender = 1
            submitGender()
        }
        //选择女
        findViewById<ImageView>(R.id.girlImge).setOnClickListener {
            EventTracker2.trackEvent(StringDecoder.decode("WlBZW0FVRFRD") ,
            EventTracker2.buildEvent(StringDecoder.decode("yJK00IuMBR8B") , StringDecoder.decode("y7GS0rmf3bG40bqE1ImO1p6j") ,
                StringDecoder.decode("yJSG0KWr") , StringDecoder.decode("yrOM0raP")))
            findViewById<ImageView>(R.id.boysImge).setImageResource(R.mipmap.bg_boy_unselected)
            findViewById<ImageView>(R.id.girlImge).setImageResource(R.mipmap.bg_girl_checked)
            selectedGender = 2
            submitGender()
        }
        // 关闭按钮点击
        findViewById<ImageView>(R.id.close).setOnClickListener {
            // With selectedGender still 0, onDismiss then shows the same decoded message in its
            // else branch.
            Toast.makeText(context, StringDecoder.decode("y7Od0a2e3bG40bqE17WQ1Lyf"), Toast.LENGTH_SHORT).show()
            listener?.onGenderSelected(null)
            dismiss()
        }
    }

    fun submitGender(){
        val jo = JSONObject()
        jo.put(StringDecoder.decode("XlRN") ,selectedGender)
        ApiRequestSender().updateGender(jo, this)
    }

    override fun onError(obj: JSONObject?) {
        // Set to 3 before dismiss so onDismiss shows the failure toast instead of a choice
        // message.
        selectedGender = 3
        listener?.onGenderSelected(null)
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        EventTracker2.trackEvent(StringDecoder.decode("WlBZW0FVRFRD") ,
        EventTracker2.buildEvent(StringDecoder.decode("yJK00IuMBR8B") , StringDecoder.decode("y7GS0rmf3bG40bqE1ImO1p6j") ,StringDecoder.decode("yLSG3qaZ") , StringDecoder.decode("yrOM0raP")))
        when (selectedGender){
            1->Toast.makeText(context, StringDecoder.decode("yIaH04mO0IyR0rmq17iV1LyE1qWA1rmu0r650qid"), Toast.LENGTH_SHORT).show()
            2->Toast.makeText(context, StringDecoder.decode("yIaH04mO0IyR0rmq17iV1LyE1JSE1rmu0r650qid"), Toast.LENGTH_SHORT).show()
            3->Toast.makeText(context, StringDecoder.decode("yoyk0Iqo0Y2z0omVC92Zj9OJn9STgMWFkA=="), Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(context, StringDecoder.decode("y7Od0a2e3bG40bqE17WQ1Lyf"), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSuccess(obj: JSONObject?) {
        AppManager.refreshUserInfo()
        // Any value other than 1 sends the second label; through the taps shown it is 1 or 2 here.
        if (selectedGender==1){
            listener?.onGenderSelected(StringDecoder.decode("yqWC0KWr07i50a2B"))
        }else{
            listener?.onGenderSelected(StringDecoder.decode("yJSG0KWr07i50a2B"))
        }
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gender
    }


}
