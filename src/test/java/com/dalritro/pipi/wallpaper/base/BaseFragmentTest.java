package com.dalritro.pipi.wallpaper.base;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.dalritro.pipi.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * Records each hook's name so the test can check the exact order, and how often BaseFragment
     * calls each one.
     */
    public static class Page extends BaseFragment {
        final List<String> calls = new ArrayList<>();

        @Override public int getLayoutId() { return R.layout.main_tab_item; }
        @Override public void onActivityCreated() { calls.add("onActivityCreated"); }
        @Override public void initAdapter() { calls.add("initAdapter"); }
        @Override public void initData() { calls.add("initData"); }
        @Override public void initView() { calls.add("initView"); }
        @Override public void setupViews() { calls.add("setupViews"); }
        @Override public void initEvent() { calls.add("initEvent"); }
        @Override public void loadData() { calls.add("loadData"); }
        @Override public void onLazyInit() { calls.add("onLazyInit"); }
        @Override public void onFirstShow() { calls.add("onFirstShow"); }
        @Override public void onVisible() { calls.add("onVisible"); }
        @Override public void onPageHide() { calls.add("onPageHide"); }
    }

    @Test
    public void theSetUpRunsAdapterAndDataBeforeTheViewsAndTheFirstShowHooksOnlyOnce() {
        // The host is already resumed, so commitNow takes the fragment straight to resumed.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // One pause and resume of the host gives one onPageHide and a second onVisible. onLazyInit
        // and onFirstShow must still appear once.
        host.pause().resume();

        assertEquals(List.of("onActivityCreated", "onLazyInit", "initAdapter", "initData", "initView", "setupViews",
                "initEvent", "loadData", "onFirstShow", "onVisible", "onPageHide", "onVisible"), page.calls);
    }
}
