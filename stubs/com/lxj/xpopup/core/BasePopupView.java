// Stand-in for XPopup's BasePopupView: an overlay on the activity's window that holds the popup's content layout.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;
    protected final FrameLayout contentContainer;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context) {
            @Override protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(limit(widthSpec, getPopupWidth(), getMaxWidth()), limit(heightSpec, getPopupHeight(), getMaxHeight()));
            }
        };
        contentContainer.setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> { if (popupInfo.isDismissOnTouchOutside) dismiss(); });
    }

    private static int limit(int spec, int exact, int max) {
        if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        if (max > 0 && MeasureSpec.getSize(spec) > max) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec));
        return spec;
    }

    /** The layout of the popup's content. */
    protected abstract int getImplLayoutId();

    /** Where the content sits in the overlay, and how wide it is. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected int getMaxWidth() { return 0; }
    protected int getMaxHeight() { return 0; }
    protected int getPopupWidth() { return 0; }
    protected int getPopupHeight() { return 0; }

    protected void onCreate() {}
    protected void onShow() {}
    protected void onDismiss() {}
    protected void onDestroy() {}

    /** Returns true when the popup handled the back key itself. */
    protected boolean onBackPressed() { return false; }

    public boolean isShow() { return showing; }
    public boolean isShowing() { return isShow(); }

    /**
     * Shows at once with no animation, whatever popupAnimation says; XPopup animates the popup in.
     */
    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) throw new IllegalStateException("XPopup needs an Activity context");
        if (!created) {
            int layout = getImplLayoutId();
            if (layout != 0) LayoutInflater.from(getContext()).inflate(layout, contentContainer, true);
            addView(contentContainer, contentLayoutParams());
            created = true;
            onCreate();
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (popupInfo.autoOpenSoftInput) openSoftInput(contentContainer);
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        return this;
    }

    /** Focuses the first text field of the content and shows the keyboard for it. */
    private boolean openSoftInput(View view) {
        if (view instanceof EditText) {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (openSoftInput(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /**
     * Removes the view and calls onDismiss at once; XPopup animates out first, then calls
     * onDismiss.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) onDestroy();
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    public Lifecycle getLifecycle() { return lifecycleRegistry; }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && showing) {
            if (!onBackPressed() && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The frame that holds the popup's content. */
    public View getPopupContentView() { return contentContainer; }
    /** The same frame under the name the app's dialogs use. */
    public View getPopupView() { return getPopupContentView(); }

    /** The view inflated from {@link #getImplLayoutId()}. */
    public View getPopupImplView() { return contentContainer.getChildCount() > 0 ? contentContainer.getChildAt(0) : null; }

    /** Dismisses, then runs the action. */
    public void dismissWith(Runnable after) {
        // The action runs right away; in XPopup it runs once the dismiss animation ends.
        dismiss();
        if (after != null) after.run();
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
