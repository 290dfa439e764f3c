package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void register2(Object regster) {
        EventBus.getDefault().register(regster);
    }
    public static void unregister2(Object regster) {
        EventBus.getDefault().unregister(regster);
    }

    public static void post2(int position) {
        EventBus.getDefault().post(new EventMessage(position));
    }
}
