/*
 * Lets Html.fromHtml show remote pictures in a TextView. Html calls getDrawable for each image
 * while building the text. The getter returns a placeholder at once, and Glide fills it in later;
 * the text is then set again so the TextView measures the new size. The TextView passed in must be
 * the one that shows the returned text.
 */
package com.renvenia.jjxsw.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image support for Html.fromHtml text.
 */
public class ImageGetterUtils {

    /**
     * Returns an empty drawable for each &lt;img&gt;, loads the picture with Glide, then fills the
     * drawable (scaled down to the TextView's width) and sets the text again so it is laid out.
     */
    public static class MyImageGetter implements Html.ImageGetter {
        private final Context context;
        private final TextView textView;

        public MyImageGetter(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            final LevelListDrawable drawable = new LevelListDrawable();
            // Zero size until the picture arrives, so the image takes no space in the first
            // layout.
            drawable.setBounds(0, 0, 0, 0);
            Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // At least 1, so a resource with no intrinsic size (reported as -1) still gets
                    // a positive box.
                    int width = Math.max(resource.getIntrinsicWidth(), 1);
                    int height = Math.max(resource.getIntrinsicHeight(), 1);
                    int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    // For example, a 1200×800 picture in a text area 600 px wide becomes 600×400.
                    // Pictures that fit, or a view not yet laid out (max 0 or less), keep their
                    // own size.
                    if (max > 0 && width > max) {
                        height = height * max / width;
                        width = max;
                    }
                    resource.setBounds(0, 0, width, height);
                    // Level 1 holds the picture, and switching to that level shows it inside the
                    // drawable Html has already placed.
                    drawable.addLevel(1, 1, resource);
                    drawable.setBounds(0, 0, width, height);
                    drawable.setLevel(1);
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return drawable;
        }
    }
}
