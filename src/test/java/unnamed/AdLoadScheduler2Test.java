package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/** The load scheduler's capacity: it is used up only when neither kind of loader has room left. */
public class AdLoadScheduler2Test {

    @After
    public void resetCapacity() {
        AdLoadScheduler2.setRemaining(0, 0);
    }

    @Test
    public void isExhaustedOnlyWhenBothKindsHaveNoRoomLeft() {
        AdLoadScheduler2.setRemaining(0, 2);
        assertFalse(AdLoadScheduler2.isExhausted());
        AdLoadScheduler2.setRemaining(0, 0);
        assertTrue(AdLoadScheduler2.isExhausted());
    }
}
