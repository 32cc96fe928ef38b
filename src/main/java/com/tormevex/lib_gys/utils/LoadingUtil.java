package com.tormevex.lib_gys.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.tormevex.lib_gys.R;

/**
 * 加载中动画工具
 */
public final class LoadingUtil {

    /**
     * 旋转一圈的时长（毫秒）
     */
    private static final long ROTATE_DURATION = 1000L;

    private LoadingUtil() {
    }

    /**
     * 显示加载动画：让图片绕自身中心不停旋转
     * <p>
     * A null image does nothing. Calling it again restarts the rotation from 0 degrees. The
     * animation runs until the image's animation is cleared, e.g. by clearAnimation().
     */
    public static void loadingShow(Context context, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Animation animation = null;
        if (context != null) {
            animation = AnimationUtils.loadAnimation(context, R.anim.lib_gys_loading_rotate);
        }
        if (animation == null) {
            animation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(ROTATE_DURATION);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
        }
        // A linear interpolator keeps the speed even across the restart point.
        animation.setInterpolator(new LinearInterpolator());
        imageView.clearAnimation();
        imageView.startAnimation(animation);
    }
}
