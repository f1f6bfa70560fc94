/*
 * Keeps one GradientDrawable as the background for the view's whole life and recolours it through
 * the setters, each of which reapplies it. The icon is kept together with its side index, and
 * applyIcon rebuilds the compound drawables from them whenever the icon or its size changes.
 */
package com.renvenia.jjxsw.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView on a rounded background (a GradientDrawable: solid colour, 1dp border) with an optional
 * icon drawn as a compound drawable. A shape background from the layout is kept and recoloured; a
 * plain colour background becomes a pill (radius half the height). The icon takes the side of the
 * compound drawable the layout set (drawableLeft/Top/Right/Bottom), else the left.
 */
public class RTextView extends AppCompatTextView {
    private final GradientDrawable background;
    private final boolean pill;
    private int borderWidth;
    private Drawable icon;
    private int iconSide;
    private int iconWidth, iconHeight;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 1dp border in px, never below 1 px.
        borderWidth = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        Drawable bg = getBackground();
        // Any background that isn't already a GradientDrawable, null included, is replaced by a
        // new one and counts as a pill.
        pill = !(bg instanceof GradientDrawable);
        if (pill) {
            background = new GradientDrawable();
            background.setColor(bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : Color.TRANSPARENT);
        } else {
            // mutate keeps recolouring here from changing the shared state of other views that use
            // the same drawable resource.
            background = (GradientDrawable) bg.mutate();
        }
        // Other drawable types, such as an image, stay as the background until a colour or border
        // setter puts the GradientDrawable in.
        if (bg == null || bg instanceof ColorDrawable || !pill) setBackground(background);
        Drawable[] ds = getCompoundDrawables();
        // Compound drawables come in the order left, top, right, bottom. The first non-null one
        // sets iconSide, which otherwise stays 0, the left.
        for (int i = 0; i < 4; i++) {
            if (ds[i] != null) {
                iconSide = i;
                icon = ds[i];
                break;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the shorter side rounds the ends fully: 300×80 gives a radius of 40.
        if (pill) background.setCornerRadius(Math.min(w, h) / 2f);
    }

    public void setBackgroundColorNormal(int color) {
        background.setColor(color);
        setBackground(background);
    }

    public void setBorderColorNormal(int color) {
        background.setStroke(borderWidth, color);
        setBackground(background);
    }

    public void setTextColorNormal(int color) {
        setTextColor(color);
    }

    public void setIconNormal(Drawable drawable) {
        icon = drawable;
        applyIcon();
    }

    public void setNoIcon() {
        icon = null;
        applyIcon();
    }

    public void setIconWidth(int px) {
        iconWidth = px;
        applyIcon();
    }

    public void setIconHeight(int px) {
        iconHeight = px;
        applyIcon();
    }

    private void applyIcon() {
        Drawable[] ds = new Drawable[4];
        if (icon != null) {
            // A width or height of 0 or less falls back to the icon's intrinsic size.
            icon.setBounds(0, 0, iconWidth > 0 ? iconWidth : icon.getIntrinsicWidth(),
                    iconHeight > 0 ? iconHeight : icon.getIntrinsicHeight());
            ds[iconSide] = icon;
        }
        setCompoundDrawables(ds[0], ds[1], ds[2], ds[3]);
    }
}
