/*
 * Connects a JSON response listener to two lambdas. The presenter's parseBeanArray result goes to
 * successCallback. A request failure goes to failureCallback.
 */
package com.dalritro.pipi.wallpaper.home

import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.json.JSONObject
import unnamed.ApiCallbacks

internal class HomePresenterFeaturedCallback(
    private val successCallback: (ArrayList<BaseBean>) -> Unit,
    private val presenter: HomePresenter,
    private val failureCallback: () -> Unit
) : ApiCallbacks.JsonResponseListener {
    override fun onFailure(response: JSONObject?) {
        failureCallback.invoke()
    }

    override fun onSuccess(response: JSONObject?) {
        // An exception thrown while parsing, or by successCallback itself, is logged and then
        // routed to failureCallback.
        try {
            successCallback.invoke(presenter.parseBeanArray(response))
        } catch (e: Exception) {
            Tag.infoTag(e.message.toString())
            failureCallback.invoke()
        }
    }
}
