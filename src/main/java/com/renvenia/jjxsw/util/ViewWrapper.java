/*
 * Wraps a view so its layout-params height can be read and set as an int property; each set also
 * requests a new layout so the change shows.
 */
package com.renvenia.jjxsw.util;

import android.view.View;

/**
 * Exposes a view's layout height as the "height" property, for ObjectAnimator.
 */
public class ViewWrapper {
    private final View mTarget;

    public ViewWrapper(View target) {
        mTarget = target;
    }

    public int getHeight() {
        return mTarget.getLayoutParams().height;
    }

    public void setHeight(int height) {
        mTarget.getLayoutParams().height = height;
        mTarget.requestLayout();
    }
}
