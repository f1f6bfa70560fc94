/* Stand-in for DToast (not served on Maven Central): a framework Toast showing the layout com.common.base.R.layout.layout_toast; only the members this app calls. */
package com.dovar.dtoast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dovar.dtoast.inner.IToast;

public final class DToast {
    private DToast() {
    }

    public static IToast make(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new ViewToast(app);
    }

    private static final class ViewToast implements IToast {
        private final Toast toast;
        private final View view;

        ViewToast(Context context) {
            view = LayoutInflater.from(context).inflate(com.common.base.R.layout.layout_toast, null);
            toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        @Override
        public IToast setText(int viewId, String text) {
            TextView textView = view.findViewById(viewId);
            if (textView != null) textView.setText(text);
            return this;
        }

        /**
         * A requested length under 3500 ms, such as 3000, shows for the short time here, while
         * DToast keeps its own toast window up for the given number of milliseconds.
         */
        @Override
        public IToast setDuration(int durationMillis) {
            // The framework knows only short (2 s) and long (3.5 s).
            toast.setDuration(durationMillis >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            return this;
        }

        @Override
        public IToast setGravity(int gravity, int xOffset, int yOffset) {
            toast.setGravity(gravity, xOffset, yOffset);
            return this;
        }

        @Override
        public void show() {
            toast.show();
        }

        @Override
        public void cancel() {
            toast.cancel();
        }
    }
}
