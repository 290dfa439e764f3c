// Stand-in for com.alibaba.android.arouter.facade.template.IProvider (ARouter): a service found by path or interface.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
