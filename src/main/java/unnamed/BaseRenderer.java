/*
 * Gives ExoPlayer a renderer that never reads from its sample stream: it tracks the lifecycle and
 * the current stream, and reports itself ready and ended at once. The final lifecycle methods
 * check the current state, move it, and then call an overridable on-hook, so subclasses react to
 * transitions but cannot change their order. Calls must go disable, enable, start, stop, disable
 * again; reset is accepted only while disabled.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

public abstract class BaseRenderer implements Renderer, RendererCapabilities {
    private RendererConfiguration configuration;
    private int index;
    /**
     * Lifecycle state: 0 disabled, 1 enabled, 2 started, as in ExoPlayer's renderer states; only
     * enable, start, stop and disable change it.
     */
    private int state;
    @Nullable
    private SampleStream stream;
    private boolean streamIsFinal;

    public void onEnabled(boolean joining) throws ExoPlaybackException {
    }

    public void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
    }

    public void onReset() {
    }

    public void onStarted() throws ExoPlaybackException {
    }

    public void onStopped() {
    }

    public void onStreamChanged(long offsetUs) throws ExoPlaybackException {
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final void reset() {
        Assertions.checkState(this.state == 0);
        onReset();
    }

    @Override
    public final void start() throws ExoPlaybackException {
        Assertions.checkState(this.state == 1);
        this.state = 2;
        onStarted();
    }

    @Override
    public final void stop() {
        Assertions.checkState(this.state == 2);
        this.state = 1;
        onStopped();
    }

    @Override
    public final int getTrackType() {
        return -2;
    }

    @Override
    public int supportsFormat(Format format) throws ExoPlaybackException {
        return RendererCapabilities.create(0);
    }

    @Override
    public final void resetPosition(long positionUs) throws ExoPlaybackException {
        this.streamIsFinal = false;
        onPositionReset(positionUs, false);
    }

    @Override
    @Nullable
    public final SampleStream getStream() {
        return this.stream;
    }

    @Override
    public final void setCurrentStreamFinal() {
        this.streamIsFinal = true;
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        return this.streamIsFinal;
    }

    @Override
    public final void disable() {
        Assertions.checkState(this.state == 1);
        this.state = 0;
        // Dropping the stream and the final flag here lets the next enable pass replaceStream's
        // check.
        this.stream = null;
        this.streamIsFinal = false;
        onDisabled();
    }

    public final int getIndex() {
        return this.index;
    }

    @Override
    public final void enable(RendererConfiguration rendererConfiguration, Format[] formatArr, SampleStream sampleStream, long positionUs, boolean joining, boolean mayRenderStart, long startPositionUs, long offsetUs) throws ExoPlaybackException {
        Assertions.checkState(this.state == 0);
        this.configuration = rendererConfiguration;
        // The state becomes enabled before onEnabled runs, so that hook and the following
        // replaceStream and onPositionReset all see an enabled renderer.
        this.state = 1;
        onEnabled(joining);
        // Installing the stream through replaceStream makes onStreamChanged fire on every enable
        // as well as on later stream swaps.
        replaceStream(formatArr, sampleStream, startPositionUs, offsetUs);
        onPositionReset(positionUs, joining);
    }

    @Override
    public final void replaceStream(Format[] formatArr, SampleStream sampleStream, long startPositionUs, long offsetUs) throws ExoPlaybackException {
        // A stream marked final cannot be swapped until resetPosition or disable clears the flag.
        Assertions.checkState(!this.streamIsFinal);
        this.stream = sampleStream;
        onStreamChanged(offsetUs);
    }

    @Nullable
    public final RendererConfiguration getConfiguration() {
        return this.configuration;
    }

    @Override
    public final void setIndex(int index, DataSourceHolder holder) {
        this.index = index;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isEnded() {
        return true;
    }

    @Override
    public long getReadingPositionUs() {
        // Long.MIN_VALUE is ExoPlayer's end-of-source time, consistent with isEnded returning
        // true.
        return Long.MIN_VALUE;
    }

    @Override
    public final void maybeThrowStreamError() throws IOException {
    }

    @Override
    @Nullable
    public PlaybackClock getMediaClock() {
        return null;
    }

    @Override
    public final boolean isSourceReady() {
        return true;
    }

    @Override
    public void handleMessage(int messageType, @Nullable Object message) throws ExoPlaybackException {
    }

    public void onDisabled() {
    }

    @Override
    public final RendererCapabilities getCapabilities() {
        return this;
    }

    @Override
    public int getAdaptiveSupport() throws ExoPlaybackException {
        return 0;
    }
}
