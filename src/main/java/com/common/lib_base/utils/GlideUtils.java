/*
 * Thin wrappers around Glide that load a URL into an ImageView. Each binds the request to either a
 * Context or an AppCompatActivity, which lets Glide follow that host's lifecycle. Only the sized
 * variant applies RequestOptions; the others load with Glide defaults.
 */
package com.common.lib_base.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.lib_base.R;
import com.common.lib_base.utils.ui.UIUtils;

public class GlideUtils {
    // 加载普通图片
    public static void loadImageView(Context mContext, String url, ImageView mImageView) {
         Glide.with(mContext)
              .load(url)
              .into(mImageView);
    }

    // 加载普通图片
    public static void loadImageView(AppCompatActivity mContext, String url, ImageView mImageView) {
         Glide.with(mContext)
              .load(url)
              .into(mImageView);
    }

    // 加载指定尺寸的图片
    public static void loadImageViewOverride(AppCompatActivity mContext, String url, ImageView mImageView,
                                             int width, int height) {
        // Width and height arrive in dp and are converted to pixels by UIUtils.dp2px before
        // override. centerCrop fills those bounds, and the gray color resource shows until the
        // image is ready.
        RequestOptions options = new RequestOptions().centerCrop().override(UIUtils.dp2px(width), UIUtils.dp2px(height))
                .placeholder(R.color.gray);
          Glide.with(mContext)
              .load(url)
              .apply(options)
              .into(mImageView);
    }
    // 圆角半径未使用，按普通图片加载
    public static void loadRoundImageView(Context mContext, String url, ImageView mImageView,int roundingRadius) {
        Glide.with(mContext)
                .load(url)
                .into(mImageView);
       }
      /**
       * Takes no radius and applies no transformation, so the result matches loadImageView.
       */
      public static void loadRoundImageView(AppCompatActivity mContext, String url, ImageView mImageView) {
              Glide.with(mContext)
                .load(url)
                .into(mImageView);

    }

}
