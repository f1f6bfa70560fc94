/*
 * Supplies one blank page for the pager. getInstance builds a new fragment with no arguments on
 * every call, so the pages hold no state of their own.
 */
package com.renvenia.jjxsw.module.mine;

import androidx.fragment.app.Fragment;

/**
 * Empty page behind each column tab of MyCourseActivity: the tab strip shows the title and the
 * course list lies outside the pager.
 */
public class SimpleWuYongFragment extends Fragment {

    public static SimpleWuYongFragment getInstance(String title) {
        return new SimpleWuYongFragment();
    }
}
