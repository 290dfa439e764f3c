package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoHelperTest {

    @Test
    public void aStatGetsTheDeviceFieldsItLacksAndKeepsItsOwn() throws Exception {
        JSONObject stat = new JSONObject().put("model", "own").put("event", "e");
        // Fields the stat already has are kept ("model" stays "own"), and only missing device
        // fields are added.
        JSONObject sent = DeviceInfoHelper.withDeviceInfo(stat);
        assertEquals("own", sent.getString("model"));
        assertEquals("e", sent.getString("event"));
        assertEquals(Build.BRAND, sent.getString("brand"));
        assertEquals(Build.VERSION.SDK_INT, sent.getInt("sdkInt"));
    }

    @Test
    public void theQueryJoinsTheAddressWithTheRightSeparator() {
        // "?" joins the query to a path without one and "&" to a path that has one. An empty query
        // adds nothing.
        assertEquals("https://h/p?a=1", DeviceInfoHelper.buildSignature("https://h", "/p", "a=1"));
        assertEquals("https://h/p?x=0&a=1", DeviceInfoHelper.buildSignature("https://h", "/p?x=0", "a=1"));
        assertEquals("https://h/p", DeviceInfoHelper.buildSignature("https://h", "/p", ""));
    }
}
