package com.dalritro.pipi.wallpaper.base

import kotlin.jvm.internal.Ref
import unnamed.ResultCallback2

class PayCallbackAction(private val commonCallBack: Ref.ObjectRef<ResultCallback2<Int, Int>?>)
    : () -> Unit{

    override fun invoke() {
        commonCallBack.element?.onSuccess(0)
    }

}
