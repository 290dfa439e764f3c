// Stand-in for ExoPlayer's AdOverlayInfo: a view drawn over the player, and its purpose.
package com.google.android.exoplayer2.ui;

import android.view.View;

public final class AdOverlayInfo {
    public static final int PURPOSE_CONTROLS = 1;
    public static final int PURPOSE_CLOSE_AD = 2;
    public static final int PURPOSE_OTHER = 3;
    public static final int PURPOSE_NOT_VISIBLE = 4;

    public final View view;
    public final int purpose;
    public final String reasonDetail;

    public AdOverlayInfo(View view, int purpose, String reasonDetail) {
        this.view = view;
        this.purpose = purpose;
        this.reasonDetail = reasonDetail;
    }
}
