/*
 * Bottom popup that lists ages in a two-column grid, lets the user tap one, and sends it to the
 * server on confirm. Taps update selectedIndex, selectedAge and the adapter's marking. Confirm
 * calls submitAge, which posts the age with this dialog as the response listener, and then
 * dismisses at once. onSuccess and onError report the outcome to listener with a toast, and
 * onDismiss shows its toast only when nothing was submitted.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.OnAgeSelectedListener
import unnamed.StringDecoder

class AgeDialog(
    context: Context,
    var data: ArrayList<String>,
     var listener: OnAgeSelectedListener?
) : BaseBottomPopupView(context), ApiCallbacks.JsonResponseListener {
    /**
     * Set only by submitAge; onDismiss reads it to decide whether to show its toast.
     */
    private var submitted = false
    private val adapter = AgeAdapter()
    private var selectedIndex = 0
    private var selectedAge: String? = null

    var mContext: Context = context

    override fun onCreate() {
        super.onCreate()
        val ageRecyclerView = findViewById<RecyclerView>(R.id.ageRecyclerView)
        ageRecyclerView.layoutManager = GridLayoutManager(context, 2)
        adapter.setNewInstance(data)
        ageRecyclerView.adapter = adapter

        val close = findViewById<ImageView>(R.id.close)
        close.setOnClickListener {
            listener?.onAgeSelected(null)
            dismiss()
        }
        val confirm = findViewById<TextView>(R.id.confirm)
        confirm.setOnClickListener {
            // submitAge runs before dismiss so submitted is already true when onDismiss checks it.
            // The server reply may arrive after the popup is gone.
            submitAge()
            dismiss()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            selectedIndex = position
            this.adapter.updateSelection(position)
            // The lambda's adapter parameter shadows the field, so the marking update goes through
            // this.adapter.
            selectedAge = adapter.data[position] as String
        }
        // Preselects the first entry, so confirming without a tap submits data[0]. data must not
        // be empty, since index 0 is read directly.
        selectedAge = adapter.data[selectedIndex]

    }

    private fun submitAge(){
        submitted = true
        val jo = JSONObject()
        jo.put(StringDecoder.decode("TFZQc1RHVw=="), selectedAge)
        ApiRequestSender().updateAge(jo, this)
    }

    override fun onError(obj: JSONObject?) {
        listener?.onAgeSelected(null)
        Toast.makeText(context, StringDecoder.decode("yoyk0Iqo0ZWA34WI3omt1I2A2I+z2K2407yY0ZCA2YOU"), Toast.LENGTH_SHORT).show()
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!submitted) Toast.makeText(context, StringDecoder.decode("y7Od0a2e3bG40bqE1IyD2Iqw"), Toast.LENGTH_SHORT).show()
    }



    override fun onSuccess(obj: JSONObject?) {
        listener?.onAgeSelected(selectedAge)
        Toast.makeText(context, StringDecoder.decode("xZ+L0Iya0rmh0ruy"), Toast.LENGTH_SHORT).show()
        dismiss()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_age
    }

}
