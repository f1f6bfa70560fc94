/* Stand-in for DToast (not served on Maven Central): the toast calls this app chains. */
package com.dovar.dtoast.inner;

public interface IToast {
    /** Sets the text of the TextView with this id in the toast's view. */
    IToast setText(int viewId, String text);

    /** In milliseconds. */
    IToast setDuration(int durationMillis);

    IToast setGravity(int gravity, int xOffset, int yOffset);

    void show();

    void cancel();
}
