// Stand-in for ExoPlayer's StyledPlayerView: a video surface in an AspectRatioFrameLayout that follows the player's video size.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

public class StyledPlayerView extends FrameLayout {
    private final AspectRatioFrameLayout contentFrame;
    private final SurfaceView surfaceView;
    private Player player;
    private boolean useController = true;

    private final Player.Listener listener = new Player.Listener() {
        @Override public void onVideoSizeChanged(VideoSize videoSize) { updateAspectRatio(videoSize); }
    };

    public StyledPlayerView(Context context) { this(context, null); }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentFrame = new AspectRatioFrameLayout(context);
        surfaceView = new SurfaceView(context);
        contentFrame.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public Player getPlayer() { return player; }

    /**
     * Unlike StyledPlayerView, this neither hands its surface to the player nor checks that the
     * player runs on the main looper.
     */
    public void setPlayer(Player player) {
        if (this.player == player) return;
        if (this.player != null) this.player.removeListener(listener);
        this.player = player;
        if (player != null) {
            player.addListener(listener);
            updateAspectRatio(player.getVideoSize());
        }
    }

    private void updateAspectRatio(VideoSize size) {
        float ratio = size == null || size.height == 0 ? 0 : size.width * size.pixelWidthHeightRatio / size.height;
        contentFrame.setAspectRatio(ratio);
    }

    public void setResizeMode(int resizeMode) { contentFrame.setResizeMode(resizeMode); }

    public int getResizeMode() { return contentFrame.getResizeMode(); }

    public void setUseController(boolean useController) { this.useController = useController; }

    public boolean getUseController() { return useController; }

    public SurfaceView getVideoSurfaceView() { return surfaceView; }
}
