package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A position config's copy carries the fields of the original. */
public class AdPositionConfigTest {

    @Test
    public void copyKeepsCaptionAndLabel() {
        AdPositionConfig config = new AdPositionConfig();
        config.setHostName("crowd-7");
        config.setLabel("label-1");

        AdPositionConfig copy = config.copy();

        assertEquals("crowd-7", copy.getCaption());
        assertEquals("label-1", copy.getLabel());
    }
}
