// Stand-in for androidx.fragment.app.Fragment: a piece of UI driven through its lifecycle by a FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state = INITIALIZING;
    FragmentManager fragmentManager;
    FragmentActivity host;
    Fragment parentFragment;
    FragmentManager childFragmentManager;
    int containerId;
    ViewGroup container;
    String tag;
    boolean added;
    boolean removing;
    boolean hidden;
    int maxState = RESUMED;
    View view;
    private Bundle arguments;
    private boolean userVisibleHint = true;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private ViewLifecycleOwner viewLifecycleOwner;
    private final ViewModelStore viewModelStore = new ViewModelStore();

    private static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    public Fragment() {
    }

    // ---- state and hosting ----

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewLifecycleOwner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return arguments;
    }

    public final String getTag() {
        return tag;
    }

    public final int getId() {
        return containerId;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    public final Fragment requireParentFragment() {
        if (parentFragment == null) throw new IllegalStateException("Fragment " + this + " is not a child Fragment.");
        return parentFragment;
    }

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return fragmentManager;
    }

    @Deprecated
    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) childFragmentManager = new FragmentManager(this);
        return childFragmentManager;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return view;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isDetached() {
        // Always false here. AndroidX returns true after a detach transaction.
        return false;
    }

    public final boolean isRemoving() {
        return removing;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isResumed() {
        return state >= RESUMED;
    }

    public final boolean isVisible() {
        return isAdded() && !hidden && view != null && view.getWindowToken() != null
                && view.getVisibility() == View.VISIBLE;
    }

    public final boolean isStateSaved() {
        // Always false here. AndroidX returns true once state has been saved.
        return false;
    }

    @Deprecated
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    @Deprecated
    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    /**
     * Ignored here. AndroidX records the flag and refreshes the options menu.
     */
    public void setMenuVisibility(boolean menuVisible) {
    }

    // ---- callbacks ----

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Deprecated
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Deprecated
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    // ---- actions ----

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivity(Intent intent, Bundle options) {
        requireActivity().startActivity(intent, options);
    }

    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    @Deprecated
    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return host != null && host.shouldShowRequestPermissionRationale(permission);
    }

    // ---- driven by FragmentManager ----

    void performAttach(FragmentManager manager) {
        fragmentManager = manager;
        host = manager.host();
        parentFragment = manager.parent;
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        onAttach(host);
    }

    void performCreate() {
        // Saved state is never restored: onCreate, onCreateView and onViewCreated always get null.
        // AndroidX passes the saved Bundle after recreation.
        onCreate(null);
        state = CREATED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (childFragmentManager != null) childFragmentManager.dispatchState(CREATED);
    }

    void performCreateView(ViewGroup parent) {
        viewLifecycleOwner = new ViewLifecycleOwner();
        view = onCreateView(LayoutInflater.from(host), parent, null);
        if (view == null) {
            viewLifecycleOwner = null;
        } else {
            if (parent != null && view.getParent() == null) parent.addView(view);
            if (hidden) view.setVisibility(View.GONE);
            onViewCreated(view, null);
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        onActivityCreated(null);
        state = VIEW_CREATED;
        if (childFragmentManager != null) childFragmentManager.dispatchState(VIEW_CREATED);
    }

    void performStart() {
        onStart();
        state = STARTED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (childFragmentManager != null) childFragmentManager.dispatchState(STARTED);
    }

    void performResume() {
        onResume();
        state = RESUMED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (childFragmentManager != null) childFragmentManager.dispatchState(RESUMED);
    }

    void performPause() {
        if (childFragmentManager != null) childFragmentManager.dispatchState(STARTED);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
        state = STARTED;
    }

    void performStop() {
        if (childFragmentManager != null) childFragmentManager.dispatchState(VIEW_CREATED);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
        state = VIEW_CREATED;
    }

    void performDestroyView() {
        if (childFragmentManager != null) childFragmentManager.dispatchState(CREATED);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        viewLifecycleOwner = null;
        state = CREATED;
    }

    void performDestroy() {
        if (childFragmentManager != null) childFragmentManager.dispatchState(INITIALIZING);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        if (removing) viewModelStore.clear();
        state = INITIALIZING;
    }

    void performDetach() {
        onDetach();
        childFragmentManager = null;
        host = null;
        parentFragment = null;
        fragmentManager = null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (containerId != 0 ? " id=0x" + Integer.toHexString(containerId) : "")
                + (tag != null ? " tag=" + tag : "") + "}";
    }
}
