package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The bidding slots: every source of the slot loads at once and the highest-priced ready one comes first. */
@RunWith(RobolectricTestRunner.class)
public class AggregateLoaderManagerTest {

    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private AdRequestContext ctx;

    /** A source that fills at its price, or (price below 0) has no fill; it notes its bid notices and shows. */
    private class Source extends AdLoader {
        /**
         * A price below 0 means no fill. The bid itself is clamped to 0 so it is never negative.
         */
        final boolean fills;

        Source(String name, double price) {
            super(activity, null, null, null, null, "pos");
            // The channel name tags every event this source records.
            this.channel = name;
            this.fills = price >= 0;
            setBidEcpm(Math.max(price, 0));
        }

        @Override
        public void loadAd() {
            if (fills) {
                markLoaded();
            } else {
                loadFailed(NO_FILL);
            }
        }

        @Override
        public void reportWin() {
            events.add("win " + channel);
        }

        @Override
        public void reportLoss(String winner, int price) {
            events.add("loss " + channel + " to " + winner + " at " + price);
        }

        @Override
        public void showAd(Activity activity) {
            events.add("show " + channel);
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ctx = new AdRequestContext();
        // setConfig takes the load manager, and the AdConfig given to setError receives the slot's
        // outcomes, which are noted as events.
        ctx.setConfig(new AdLoadManager2(activity, new AdEventListener2("pos"), null));
        ctx.setContext(activity);
        ctx.setError(new AdConfig() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void notifyError(AdError2 error) {
                events.add("error " + error.getCode());
            }
        });
    }

    /**
     * Sources are inserted in argument order. The tests pass them out of price order, so the
     * ordering the slot produces is what gets checked.
     */
    private AggregateLoaderManager slot(AggregateLoaderManager slot, Source... sources) {
        for (Source s : sources) {
            slot.insertLoader(s);
        }
        return slot;
    }

    @Test
    public void roundPutsTheHighestPricedFilledSourceFirstAndShowsIt() {
        Source low = new Source("low", 10), high = new Source("high", 30), empty = new Source("empty", -1);
        // The 30-priced source is inserted last but must end up as the head.
        AggregateLoaderManager slot = slot(new AggregateLoaderManager(ctx), low, empty, high);
        slot.requestLoad();
        // The loaded callback is posted, so the main looper is idled before checking.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("loaded"), events);
        assertSame(high, slot.headLoader);
        assertTrue(slot.isReady());

        events.clear();
        // Only the head source is shown.
        slot.showAd(activity, 0);
        assertEquals(List.of("show high"), events);
    }

    @Test
    public void roundWithoutFillReportsFailureAndShowFails() {
        AggregateLoaderManager slot = slot(new AggregateLoaderManager(ctx), new Source("a", -1), new Source("b", -1));
        slot.requestLoad();
        ShadowLooper.idleMainLooper();

        // With no source filling, exactly one error is reported. A show on the failed slot then
        // reports an error of its own with a different code.
        assertEquals(List.of("error 500"), events);
        assertFalse(slot.isReady());
        assertTrue(slot.isLoadFailed());

        events.clear();
        slot.showAd(activity, 0);
        assertEquals(List.of("error 509"), events);
    }

    @Test
    public void biddingSlotSendsWinToTheBestAndLossToTheOtherFilledSources() {
        Source low = new Source("low", 10), high = new Source("high", 30), empty = new Source("empty", -1);
        BiddingStrategy2 slot = new BiddingStrategy2(ctx);
        slot(slot, low, high, empty);
        slot.requestLoad();
        ShadowLooper.idleMainLooper();

        // Loss notices go out before the win, and both before loaded. The empty source gets
        // neither. The winner's price 30 reaches the loser as 3000, a hundredfold.
        assertEquals(List.of("loss low to high at 3000", "win high", "loaded"), events);
        assertSame(high, slot.headLoader);
    }

    @Test
    public void biddingRequestHandlerMovesTheHighestReadySourceToTheHead() {
        // notReady carries the highest price (80) but is never loaded, so it must not become the
        // head.
        Source first = new Source("first", 5), best = new Source("best", 50), notReady = new Source("notReady", 80);
        AggregateLoaderManager slot = slot(new AggregateLoaderManager(ctx), first, best, notReady);
        BiddingStrategy handler = new BiddingStrategy(slot);
        assertTrue(handler.isValid());
        // A handler over a slot with no loaders is not valid.
        assertFalse(new BiddingStrategy(new AggregateLoaderManager(ctx)).isValid());

        first.markLoaded();
        best.markLoaded();
        handler.refreshLoaderState();
        assertSame(best, slot.headLoader);
        assertTrue(slot.hasReadyLoader);

        Source pricier = new Source("pricier", 80), ready = new Source("ready", 20);
        // The 80-priced source comes first but never loads. The ready 20-priced one moves to the
        // head all the same.
        AggregateLoaderManager unreadyHead = slot(new AggregateLoaderManager(ctx), pricier, ready);
        ready.markLoaded();
        new BiddingStrategy(unreadyHead).refreshLoaderState();
        assertSame(ready, unreadyHead.headLoader);

        AggregateLoaderManager none = slot(new AggregateLoaderManager(ctx), new Source("x", 9));
        // With its only source unready, the slot has no ready loader and no best one.
        new BiddingStrategy(none).refreshLoaderState();
        assertFalse(none.hasReadyLoader);
        assertNull(none.findBestLoader());
    }
}
