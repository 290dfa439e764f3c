package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eventsWaitWhileTheConfigBlocksSendingAndGoOnOtherwise() throws Exception {
        AppHolder.init(app, new AppConfig.Builder().setChannelId("c1").build());
        EventReporter reporter = EventReporter.getInstance(app);
        int before = pending(reporter).size();

        EventReporter.report(new EventParams("content-1", "device", "1.0"));
        assertEquals(before, pending(reporter).size());

        AppConfig2 config = ServiceLocator.getService(AppConfig2.class);
        ServiceLocator.register(AppConfig2.class, new SdkInfoImpl() {
            @Override
            public boolean isPrivacyAccepted() {
                return false;
            }
        });
        EventParams params = new EventParams("content-2", "device", "1.0");
        params.setCategoryCode("wallpaper");
        try {
            EventReporter.report(params);
        } finally {
            ServiceLocator.register(AppConfig2.class, config);
        }
        List<EventReporter.PendingEvent> pending = pending(reporter);
        assertEquals(before + 1, pending.size());
        EventReporter.PendingEvent event = pending.get(pending.size() - 1);
        assertEquals("content_event", event.eventName);
        assertEquals("content-2", event.data.getString("contentId"));
        assertEquals("wallpaper", event.data.getString("categoryCode"));
    }

    @Test
    public void aForcedFlushSendsTheEventsHeldWhileBlocked() throws Exception {
        AppHolder.init(app, new AppConfig.Builder().setChannelId("c1").build());
        EventReporter reporter = EventReporter.getInstance(app);
        AppConfig2 config = ServiceLocator.getService(AppConfig2.class);
        ServiceLocator.register(AppConfig2.class, new SdkInfoImpl() {
            @Override
            public boolean isPrivacyAccepted() {
                return false;
            }
        });
        try {
            EventReporter.report(new EventParams("content-3", "device", "1.0"));
        } finally {
            ServiceLocator.register(AppConfig2.class, config);
        }
        reporter.flushCache(true);
        assertTrue(pending(reporter).isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static List<EventReporter.PendingEvent> pending(EventReporter reporter) throws Exception {
        Field field = EventReporter.class.getDeclaredField("pendingEvents");
        field.setAccessible(true);
        List<EventReporter.PendingEvent> events = (List<EventReporter.PendingEvent>) field.get(reporter);
        return events != null ? events : Collections.emptyList();
    }
}
