package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The state code a load manager gives its config request names the kind of request it runs. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadManager2Test {

    private static AdLoadManager2 manager() {
        return new AdLoadManager2(RuntimeEnvironment.getApplication(), new AdEventListener2("pos"), null);
    }

    @Test
    public void stateTellsAShowRequestFromACachedBiddingRequest() {
        AdLoadManager2 show = manager();
        show.resetAndLoad();
        assertEquals(2, show.getState());

        AdLoadManager2 cached = manager();
        cached.setListener(new TimeTracker());
        assertEquals(3, cached.getState());
    }
}
