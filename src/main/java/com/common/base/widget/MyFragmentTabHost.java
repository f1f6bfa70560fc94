/*
 * Drives tabs whose content is fragments placed in a container outside the TabHost. setup must run
 * before addTab. addTab records each tab and reuses any fragment the manager already holds. Every
 * tab change runs showTab, which adds the chosen fragment on first use and otherwise shows it,
 * hiding all others in one transaction. The caller's tab listener is kept aside and called after
 * the switch.
 */
package com.common.base.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A TabHost whose tabs are fragments in an outside container. Unlike FragmentTabHost it adds each
 * fragment once and then only hides and shows it, so a tab's view is never destroyed.
 */
public class MyFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final List<TabInfo> mTabs = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;
    /**
     * The tag last passed to showTab; null until the first tab has been shown.
     */
    private String mShownTag;

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        /**
         * Null until the tab is first shown, or until a restored fragment with its tag is found.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        // Must come before super.setup(), which looks up the tabs and tabcontent ids and throws
        // when the TabWidget is missing.
        ensureHierarchy(context);
        super.setup();
        mFragmentManager = manager;
        mContainerId = containerId;
        // Calls TabHost's version directly, because the override below only stores the caller's
        // listener.
        super.setOnTabChangedListener(this);
    }

    /** Adds the TabWidget and the (empty) tab content frame that TabHost needs, if the layout lacks them. */
    private void ensureHierarchy(Context context) {
        if (findViewById(android.R.id.tabs) != null && findViewById(android.R.id.tabcontent) != null) {
            return;
        }
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        addView(ll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (findViewById(android.R.id.tabs) == null) {
            TabWidget tw = new TabWidget(context);
            tw.setId(android.R.id.tabs);
            tw.setOrientation(LinearLayout.HORIZONTAL);
            ll.addView(tw, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (findViewById(android.R.id.tabcontent) == null) {
            FrameLayout fl = new FrameLayout(context);
            fl.setId(android.R.id.tabcontent);
            // Zero-sized, since the fragments live in the outside container and each tab's own
            // content is an empty placeholder view.
            ll.addView(fl, new LinearLayout.LayoutParams(0, 0));
        }
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // TabHost requires content for every spec; a blank view satisfies that without drawing
        // anything.
        tabSpec.setContent(tag -> {
            View v = new View(getContext());
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        });
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // After a re-creation the manager already holds this tab's fragment.
        info.fragment = mFragmentManager.findFragmentByTag(info.tag);
        // Added to mTabs before super.addTab, because adding the first tab can fire onTabChanged,
        // and showTab must already find this entry.
        mTabs.add(info);
        addTab(tabSpec);
        if (info.tag.equals(getCurrentTabTag())) {
            // TabHost reports the first tab through onTabChanged; Robolectric's TabHost does not.
            if (mShownTag == null) {
                showTab(info.tag);
            }
        } else if (info.fragment != null && !info.fragment.isHidden()) {
            // A restored fragment whose tab is not current is hidden, so that only one tab's view
            // is visible.
            mFragmentManager.beginTransaction().hide(info.fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        showTab(tabId);
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    private void showTab(String tabId) {
        mShownTag = tabId;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) {
                if (tab.fragment == null) {
                    // Created through the manager's FragmentFactory and added under the tab's tag,
                    // so findFragmentByTag in addTab finds it again after re-creation.
                    tab.fragment = mFragmentManager.getFragmentFactory()
                            .instantiate(getContext().getClassLoader(), tab.clss.getName());
                    tab.fragment.setArguments(tab.args);
                    ft.add(mContainerId, tab.fragment, tab.tag);
                } else {
                    ft.show(tab.fragment);
                }
            } else if (tab.fragment != null) {
                ft.hide(tab.fragment);
            }
        }
        // Allowing state loss lets a switch commit even after the state is saved; the transaction
        // runs later, not within this call. Example with tabs a, b and c: selecting b after a adds
        // b and hides a, selecting a again shows a and hides b, and c is never created.
        ft.commitAllowingStateLoss();
    }
}
