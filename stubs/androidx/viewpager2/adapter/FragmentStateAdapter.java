// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: gives each page a fragment, added into the page's container; the current page is resumed.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager fragmentManager;
    private final Lifecycle lifecycle;
    private final Map<Long, Fragment> fragments = new HashMap<>();
    private final Map<FragmentViewHolder, Long> boundIds = new HashMap<>();
    private ViewPager2 pager;
    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateMaxLifecycles();
        }
    };
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            removeStaleFragments();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            removeStaleFragments();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            removeStaleFragments();
        }
    };

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
        super.setHasStableIds(true);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly");
    }

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long itemId = getItemId(position);
        Long previous = boundIds.get(holder);
        if (previous != null && previous != itemId) removeFragment(previous);
        boundIds.put(holder, itemId);
        Fragment fragment = fragments.get(itemId);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(itemId, fragment);
        }
        if (holder.itemView.getParent() != null) placeFragment(holder, fragment, itemId);
    }

    @Override
    public final void onViewAttachedToWindow(FragmentViewHolder holder) {
        Long itemId = boundIds.get(holder);
        Fragment fragment = itemId == null ? null : fragments.get(itemId);
        if (fragment != null) placeFragment(holder, fragment, itemId);
    }

    private void placeFragment(FragmentViewHolder holder, Fragment fragment, long itemId) {
        ViewGroup container = holder.getContainer();
        if (!fragment.isAdded()) {
            container.removeAllViews();
            FragmentTransaction t = fragmentManager.beginTransaction();
            t.add(container.getId(), fragment, "f" + itemId);
            t.setMaxLifecycle(fragment, isCurrent(itemId) ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
            // Commits even after state is saved; the library instead waits for the lifecycle to
            // start again before adding the fragment.
            t.commitNowAllowingStateLoss();
            return;
        }
        View view = fragment.getView();
        if (view != null && view.getParent() != container) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
            container.removeAllViews();
            container.addView(view);
        }
    }

    private boolean isCurrent(long itemId) {
        return pager != null && pager.getCurrentItem() < getItemCount() && getItemId(pager.getCurrentItem()) == itemId;
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        Long itemId = boundIds.remove(holder);
        if (itemId != null) removeFragment(itemId);
    }

    @Override
    public final boolean onFailedToRecycleView(FragmentViewHolder holder) {
        return true;
    }

    private void removeFragment(long itemId) {
        // No instance state is saved here, so a removed page's fragment is later rebuilt from
        // scratch by createFragment; the library saves and restores it.
        Fragment fragment = fragments.remove(itemId);
        if (fragment != null && fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    private void removeStaleFragments() {
        for (Long itemId : new ArrayList<>(fragments.keySet())) {
            if (!containsItem(itemId)) removeFragment(itemId);
        }
    }

    private void updateMaxLifecycles() {
        if (fragments.isEmpty()) return;
        FragmentTransaction t = fragmentManager.beginTransaction();
        boolean any = false;
        for (Map.Entry<Long, Fragment> e : fragments.entrySet()) {
            if (!e.getValue().isAdded()) continue;
            t.setMaxLifecycle(e.getValue(), isCurrent(e.getKey()) ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
            any = true;
        }
        if (any) t.commitNowAllowingStateLoss();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        registerAdapterDataObserver(dataObserver);
        if (recyclerView.getParent() instanceof ViewPager2) {
            pager = (ViewPager2) recyclerView.getParent();
            pager.registerOnPageChangeCallback(pageCallback);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        unregisterAdapterDataObserver(dataObserver);
        if (pager != null) pager.unregisterOnPageChangeCallback(pageCallback);
        pager = null;
    }
}
