package com.dalritro.pipi.wallpaper.detail.view

import unnamed.StringCallback

/**
 * A callback that throws away its result; use it when only the request's side effect matters.
 */
internal class BaseDetailAdapter8StringCallback : StringCallback<String> {

    override fun onSuccess(result: String) {
        // The result is not used.
    }
}
