/*
 * Loads images into ImageView instances through Glide, with one helper for each transform: circle
 * crop, fit center, center inside, center crop, rounded corners and a video-frame thumbnail. Most
 * helpers turn off the disk cache and show errorImg when loading fails. loadIntoUseFitWidth
 * instead handles the loaded drawable itself, resizing the view's height so the image fills the
 * available width at its own aspect ratio.
 */
package com.renvenia.jjxsw.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class ImageLoadUtil {

    /**
     * 复杂的处理，自定义
     */
    public static void loadIntoUseFitWidth(final Context context, Object data, final ImageView imageView, int errorImg) {
        // errorImg serves as both the placeholder and the error image. DiskCacheStrategy.NONE
        // means nothing is read from or written to Glide's disk cache for this request.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(errorImg)
                .error(errorImg);
        Glide.with(context)
                .load(data)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on as usual, so the target shows the
                        // error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }

                        // FIT_XY stretches the drawable to the exact size set below. Because that
                        // height keeps the aspect ratio, the image shows without distortion.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }

                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // The height is derived from the width inside the padding. For example, a
                        // measured width of 300 with 10 px of left and right padding gives vw 280.
                        // A 560 x 400 image then gives scale 0.5 and a height of 200 plus the top
                        // and bottom padding. The view must already be measured for this to hold.
                        int vw = imageView.getMeasuredWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();

                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        int vh = (int) (resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        params.height = vh;
                        imageView.setLayoutParams(params);
                        imageView.setImageDrawable(resource);
                        // Returning true tells Glide the resource has been handled, so the
                        // DrawableImageViewTarget does not set it again. That is why the drawable
                        // is set manually on the line above.
                        return true;
                    }
                })
                .apply(options)
                .into(new DrawableImageViewTarget(imageView));
    }

    public static void loadCircleImg(Context context, Object data, ImageView imageView, int errorImg) {
        // Unlike loadAvatar, this helper sets no placeholder, so the view keeps its current
        // content until the load ends.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CircleCrop())
                .error(errorImg);
        Glide.with(context)
                .load(data)
                .apply(options)
                .into(imageView);
    }

    public static void loadAvatar(Context context, Object data, ImageView imageView, int errorImg) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CircleCrop())
                .placeholder(errorImg)
                .error(errorImg);
        Glide.with(context)
                .load(data)
                .apply(options)
                .into(imageView);
    }

    public static void loadImg(Context context, Object data, ImageView imageView, int errorImg) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new FitCenter())
                .error(errorImg);
        Glide.with(context)
                .load(data)
                .apply(options)
                .into(imageView);
    }

    /**
     * CenterInside only scales an image down to fit, never up, while FitCenter in loadImg also
     * scales smaller images up.
     */
    public static void loadImgCenterInside(Context context, Object data, ImageView imageView, int errorImg) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CenterInside())
                .error(errorImg);
        Glide.with(context)
                .load(data)
                .apply(options)
                .into(imageView);
    }


    /**
     * CenterCrop fills the whole view and trims whatever overflows.
     */
    public static void loadImgCenterCrop(Context context, Object data, ImageView imageView, int errorImg) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CenterCrop())
                .error(errorImg);
        Glide.with(context)
                .load(data)
                .apply(options)
                .into(imageView);
    }

    /**
     * radius is the corner radius in pixels, passed to RoundedCorners.
     */
    public static void loadImgRadius(Context context, Object data, ImageView imageView, int radius, int errorImg) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new RoundedCorners(radius))
                .error(errorImg);
        Glide.with(context)
                .load(data)
                .apply(options)
                .into(imageView);
    }

    public static void loadthumbImage(Context context, Object data, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // frame takes a time in microseconds, so 1000000 takes the frame at one second of a video.
        // The memory cache is skipped while the disk cache keeps both source and result. These
        // options are set as the defaults of the request manager for this context, not only for
        // this one load.
        options.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .frame(1000000)
                .centerCrop();
        Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(data)
                .into(imageView);
    }
}
