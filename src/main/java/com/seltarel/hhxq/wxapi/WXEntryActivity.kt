package com.seltarel.hhxq.wxapi

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : com.yao.guang.pack.activity.WXEntryActivity(), IWXAPIEventHandler
