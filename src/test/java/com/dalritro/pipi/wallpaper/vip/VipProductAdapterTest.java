package com.dalritro.pipi.wallpaper.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.dalritro.pipi.wallpaper.vip.bean.PayChannel;
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import com.dalritro.pipi.wallpaper.base.enum_class.PayType;

@RunWith(RobolectricTestRunner.class)
public class VipProductAdapterTest {

    /**
     * This builds a product with the given sign type and one pay channel per type, coded by
     * PayType.getCode(). With no types, the channel list is empty.
     */
    private static VipProductBean product(int signType, PayType... channels) {
        VipProductBean bean = new VipProductBean();
        bean.setSignType(signType);
        ArrayList<PayChannel> list = new ArrayList<>();
        for (PayType type : channels) {
            PayChannel channel = new PayChannel();
            channel.setChannelCode(type.getCode());
            list.add(channel);
        }
        bean.setPayChannel(list);
        return bean;
    }

    /**
     * This preselects with WeChat as the pay type and returns what the callback was handed. It
     * also checks that the callback got the row at the selected index.
     */
    private static VipProductBean select(VipProductBean... products) {
        VipProductAdapter adapter = new VipProductAdapter();
        AtomicReference<VipProductBean> chosen = new AtomicReference<>();
        adapter.selectProduct(new ArrayList<>(Arrays.asList(products)), PayType.WX, bean -> {
            chosen.set(bean);
            return kotlin.Unit.INSTANCE;
        });
        assertSame(adapter.getData().get(adapter.getSelectedIndex()), chosen.get());
        return chosen.get();
    }

    @Test
    public void withoutAlipayTheFirstWeChatProductIsPreselected() {
        VipProductBean aliOnly = product(0, PayType.ALI);
        VipProductBean wx = product(0, PayType.WX);
        // Two rows are payable by WeChat, and the earlier one is chosen.
        assertSame(wx, select(aliOnly, wx, product(0, PayType.WX)));
        // nothing payable by WeChat: the first row
        assertSame(aliOnly, select(aliOnly, product(0)));
    }

    @Test
    public void withAlipayAnAlipayProductIsPreselectedAndAutoRenewalsAreLeftOutOfTheOfficialMode() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // The package is installed under Alipay's name so that the adapter sees Alipay as
        // available.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);

        VipProductBean wx = product(0, PayType.WX);
        VipProductBean ali = product(0, PayType.WX, PayType.ALI);
        // Sign type 1 marks the renewal product, which the ALI mode must drop.
        VipProductBean renew = product(1, PayType.ALI);
        VipProductAdapter adapter = new VipProductAdapter();
        adapter.selectProduct(new ArrayList<>(Arrays.asList(renew, wx, ali)), PayType.ALI, bean -> kotlin.Unit.INSTANCE);
        // The renewal row is removed, and the remaining rows keep their order.
        assertEquals(Arrays.asList(wx, ali), adapter.getData());
        // Index 1 is ali, the first row payable by Alipay.
        assertEquals(1, adapter.getSelectedIndex());
        // select asks for WeChat, so even with Alipay installed the first WeChat row wins.
        assertSame(wx, select(wx, product(0)));
    }
}
