package com.seltarel.hhxq.wxapi

class WXPayEntryActivity : com.yao.guang.pack.activity.WXEntryActivity()
