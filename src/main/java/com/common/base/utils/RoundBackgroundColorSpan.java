/*
 * Replaces a span's normal rendering with its text drawn on a rounded background of its own color.
 */
package com.common.base.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Reserves the text width plus 60 px. For text 100 px wide the span takes 160 px, while
        // draw fills only 140.
        return ( (int) paint.measureText(text, start, end)) + (20 * 3);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        //设置背景颜色
        int color = paint.getColor();//获取当前画笔颜色
        paint.setColor(this.bgColor);

        // The pill runs from x to x plus the text width plus 40, with corner radius 30, leaving 20
        // px between the text and each end.
        RectF rect = new RectF(x, top, x
                + ( (int) paint.measureText(text, start, end)+ (40 ))
                , bottom);
        canvas.drawRoundRect(rect, 30, 30, paint);//绘制圆角矩形

        //设置文字颜色
        paint.setColor(this.textColor);
        // The text is drawn at x + 20 and keeps the caller's baseline y. Afterwards the saved
        // paint color is put back for later drawing.
        canvas.drawText(text, start, end, x + 20, y, paint);//绘制文字

        //恢复成之前绘制的样式
        paint.setColor(color);
    }
}
