// Stand-in for com.bytedance.sdk.openadsdk.TTAdDislike (Pangle/CSJ ad SDK): the "not interested" choice of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    void showDislikeDialog();

    interface DislikeInteractionCallback {
        void onShow();
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
    }
}
