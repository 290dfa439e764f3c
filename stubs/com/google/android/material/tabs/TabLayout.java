// Stand-in for Material's TabLayout: a scrolling row of tabs, one selected, that tells its listeners of selection.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selectedTab;

    public TabLayout(Context context) { this(context, null); }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() { return new Tab(this); }

    public void addTab(Tab tab) { addTab(tab, tabs.isEmpty()); }

    public void addTab(Tab tab, boolean setSelected) {
        // No check that the tab came from this layout's newTab; Material throws for a foreign tab.
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (setSelected) selectTab(tab);
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        for (Tab tab : tabs) tab.position = -1;
        tabs.clear();
        selectedTab = null;
    }

    public Tab getTabAt(int index) { return index < 0 || index >= tabs.size() ? null : tabs.get(index); }

    public int getTabCount() { return tabs.size(); }

    public int getSelectedTabPosition() { return selectedTab != null ? selectedTab.position : -1; }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) { listeners.remove(listener); }

    public void selectTab(Tab tab) {
        // Listeners run in the order added, from a copy; Material calls them last-added first.
        List<OnTabSelectedListener> current = new ArrayList<>(listeners);
        Tab previous = selectedTab;
        if (previous == tab) {
            if (tab != null) for (OnTabSelectedListener l : current) l.onTabReselected(tab);
            return;
        }
        // Set before onTabUnselected runs, so listeners there already see the new position;
        // Material sets it only after onTabUnselected.
        selectedTab = tab;
        if (previous != null) {
            previous.view.setSelected(false);
            for (OnTabSelectedListener l : current) l.onTabUnselected(previous);
        }
        if (tab != null) {
            tab.view.setSelected(true);
            smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0);
            for (OnTabSelectedListener l : current) l.onTabSelected(tab);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
        void onTabUnselected(Tab tab);
        void onTabReselected(Tab tab);
    }

    public static class Tab {
        public final TabView view;
        private final TabLayout parent;
        private View customView;
        private CharSequence text;
        private Object tag;
        int position = -1;

        Tab(TabLayout parent) {
            this.parent = parent;
            view = new TabView(parent.getContext(), this);
        }

        public View getCustomView() { return customView; }

        public Tab setCustomView(View view) {
            customView = view;
            this.view.update();
            return this;
        }

        public CharSequence getText() { return text; }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.update();
            return this;
        }

        public Object getTag() { return tag; }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public int getPosition() { return position; }

        public boolean isSelected() { return parent.getSelectedTabPosition() == position && position != -1; }

        public void select() { parent.selectTab(this); }
    }

    /** The view of one tab: its custom view, or else its text. */
    public static class TabView extends LinearLayout {
        private final Tab tab;
        private TextView textView;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setOnClickListener(v -> tab.select());
        }

        void update() {
            removeAllViews();
            if (tab.customView != null) {
                if (tab.customView.getParent() instanceof ViewGroup) ((ViewGroup) tab.customView.getParent()).removeView(tab.customView);
                addView(tab.customView);
            } else {
                if (textView == null) textView = new TextView(getContext());
                textView.setText(tab.text);
                addView(textView);
            }
        }
    }
}
