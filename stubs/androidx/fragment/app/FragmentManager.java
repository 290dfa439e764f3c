// Stand-in for androidx.fragment.app.FragmentManager: keeps the added fragments and moves them with its host's state.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    final Fragment parent;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private int state = Fragment.INITIALIZING;
    private boolean executing;
    private boolean destroyed;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable execPending = this::executePendingTransactions;

    FragmentManager(FragmentActivity host) {
        this.host = host;
        this.parent = null;
    }

    FragmentManager(Fragment parent) {
        this.host = null;
        this.parent = parent;
        this.state = Math.min(parent.state, Fragment.RESUMED);
    }

    FragmentActivity host() {
        return parent != null ? parent.host : host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) return added.get(i);
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) return added.get(i);
        }
        return null;
    }

    public boolean isStateSaved() {
        // Always false, so commits are never refused for lost state as in AndroidX.
        return false;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean executePendingTransactions() {
        // A nested call returns false here, where AndroidX throws IllegalStateException.
        if (executing) return false;
        boolean any = false;
        executing = true;
        try {
            while (!pending.isEmpty()) {
                FragmentTransaction t = pending.remove(0);
                run(t);
                any = true;
            }
        } finally {
            executing = false;
        }
        return any;
    }

    // ---- transactions ----

    void enqueue(FragmentTransaction t) {
        // Dropped silently. AndroidX throws here unless state loss is allowed.
        if (destroyed) return;
        pending.add(t);
        handler.removeCallbacks(execPending);
        handler.post(execPending);
    }

    void runNow(FragmentTransaction t) {
        executePendingTransactions();
        run(t);
    }

    private void run(FragmentTransaction t) {
        for (FragmentTransaction.Op op : t.ops) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    add(f, op.containerId, op.container, op.tag);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(added)) {
                        if (old != f && old.containerId == op.containerId && old.container == op.container) remove(old);
                    }
                    add(f, op.containerId, op.container, op.tag);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    remove(f);
                    break;
                case FragmentTransaction.OP_SHOW:
                case FragmentTransaction.OP_HIDE:
                    boolean hide = op.cmd == FragmentTransaction.OP_HIDE;
                    if (f.hidden != hide) {
                        f.hidden = hide;
                        if (f.view != null) f.view.setVisibility(hide ? View.GONE : View.VISIBLE);
                        f.onHiddenChanged(hide);
                    }
                    break;
                case FragmentTransaction.OP_MAX_LIFECYCLE:
                    f.maxState = op.maxState;
                    if (added.contains(f)) moveToState(f);
                    break;
                default:
                    break;
            }
        }
    }

    private void add(Fragment f, int containerId, ViewGroup container, String tag) {
        if (added.contains(f)) return;
        if (f.fragmentManager != null && f.fragmentManager != this) {
            throw new IllegalStateException("Fragment " + f + " is already added to another FragmentManager");
        }
        f.containerId = containerId;
        f.container = container;
        if (tag != null) f.tag = tag;
        f.removing = false;
        f.added = true;
        added.add(f);
        moveToState(f);
    }

    private void remove(Fragment f) {
        if (!added.remove(f)) return;
        f.removing = true;
        f.added = false;
        moveFragment(f, Fragment.INITIALIZING);
    }

    // ---- states ----

    void dispatchState(int newState) {
        state = newState;
        if (newState > Fragment.CREATED) executePendingTransactions();
        for (Fragment f : new ArrayList<>(added)) moveToState(f);
        // Only the activity's manager is marked destroyed. AndroidX marks child managers too.
        if (newState == Fragment.INITIALIZING && parent == null) {
            destroyed = true;
            handler.removeCallbacks(execPending);
            pending.clear();
        }
    }

    private void moveToState(Fragment f) {
        moveFragment(f, Math.min(state, f.maxState));
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.container != null) return f.container;
        if (f.containerId == 0) return null;
        View found = null;
        if (parent != null) {
            if (parent.view != null) found = parent.view.findViewById(f.containerId);
        } else if (host != null) {
            found = host.findViewById(f.containerId);
        }
        if (found == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId)
                    + " for fragment " + f);
        }
        return (ViewGroup) found;
    }

    private void moveFragment(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.performAttach(this);
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    f.performCreateView(findContainer(f));
                    break;
                case Fragment.VIEW_CREATED:
                    f.performStart();
                    break;
                default:
                    f.performResume();
                    break;
            }
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.performDestroyView();
                    break;
                default:
                    f.performDestroy();
                    f.performDetach();
                    break;
            }
        }
    }
}
