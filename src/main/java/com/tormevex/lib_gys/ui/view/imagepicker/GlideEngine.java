/*
 * Gives PictureSelector its image loading through Glide, as one shared instance reached by
 * createGlideEngine. Each load method turns a url into a Glide request for the given ImageView;
 * they differ only in sizing, cropping and placeholder. pauseRequests and resumeRequests let the
 * picker hold back loading while its list flings. The engine holds only constants, so one object
 * can serve every caller.
 */
package com.tormevex.lib_gys.ui.view.imagepicker;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.tormevex.lib_gys.R;

/**
 * 图片选择器（PictureSelector）使用的 Glide 图片加载引擎
 * <p>
 * Every call first checks the context: a finishing or destroyed activity gets no request, so
 * Glide never starts a load for a dead page.
 */
public class GlideEngine implements ImageEngine {

    /**
     * 相册封面的边长（像素）与圆角
     */
    private static final int ALBUM_COVER_SIZE = 180;
    private static final int ALBUM_COVER_RADIUS = 8;

    /**
     * 列表缩略图的边长（像素）
     */
    private static final int GRID_IMAGE_SIZE = 200;

    /**
     * Private, so createGlideEngine is the only way to get an engine.
     */
    private GlideEngine() {
    }

    private static final class InstanceHolder {
        /**
         * The holder class is initialized on the first createGlideEngine call, and JVM class
         * initialization builds exactly one instance even across threads.
         */
        static final GlideEngine INSTANCE = new GlideEngine();
    }

    /**
     * 获取单例
     */
    public static GlideEngine createGlideEngine() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 加载图片（预览大图）
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // A null target also ends the call before any request is built.
        if (!ActivityCompatHelper.assertValidRequest(context) || imageView == null) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 按限定的最大宽高加载图片
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context) || imageView == null) {
            return;
        }
        // override makes Glide decode to maxWidth by maxHeight instead of measuring the ImageView.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    /**
     * 加载相册目录封面：居中裁剪并带圆角
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context) || imageView == null) {
            return;
        }
        // asBitmap keeps the cover a still image. sizeMultiplier(0.5f) halves the 180 px override
        // to about 90 by 90. CenterCrop runs first so the 8 px RoundedCorners round a square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(ALBUM_COVER_SIZE, ALBUM_COVER_SIZE)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(ALBUM_COVER_RADIUS))
                .placeholder(R.drawable.lib_gys_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载图片列表的缩略图
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context) || imageView == null) {
            return;
        }
        // Thumbnails decode at 200 by 200 and are center-cropped to fill the cell.
        Glide.with(context)
                .load(url)
                .override(GRID_IMAGE_SIZE, GRID_IMAGE_SIZE)
                .centerCrop()
                .placeholder(R.drawable.lib_gys_image_placeholder)
                .into(imageView);
    }

    /**
     * 列表快速滑动时暂停加载
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Requests paused here stay idle until resumeRequests is called with the same context.
        Glide.with(context).pauseRequests();
    }

    /**
     * 列表停止滑动后恢复加载
     */
    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
