/*
 * Gives one shared entry point for loading images into views. It builds a GlideImageLoader once.
 * loadCircle and loadFile forward to that loader. loadPlaceholder and loadWithError call Glide
 * directly, and when the loader is not the Glide one they only log an error.
 */
package com.privevia.assemble.image;

import android.content.Context;
import android.widget.ImageView;

import com.privevia.assemble.log.Logger;
import com.bluliondotcn.phone_caller_show.R;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 图片加载工具
 */
public final class ImageUtil {
    private String tag = getClass().getSimpleName();

    private ImageLoader loader;
    private static ImageUtil instance;
    private static final Object lock = new Object();

    public enum DisplayType {
        CENTERCROP, FITCENTER
    }

    private ImageUtil() {
        loader = new GlideImageLoader();
    }

    public static ImageUtil getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new ImageUtil();
                }
            }
        }
        return instance;
    }

    public void loadPlaceholder(Context context, String filePath, ImageView targetView) {
        if (loader instanceof GlideImageLoader) {
            // Shows the item background drawable while filePath loads.
            Glide
                    .with(context)
                    .load(filePath)
                    .placeholder(R.drawable.bg_call_show_item)
                    .into(targetView);
        } else {
            Logger.error("gif图片加载失败：provider暂不支持此方法");
        }
    }
    
    public void loadWithError(Context context, String filePath, ImageView targetView) {
        if (loader instanceof GlideImageLoader) {
            // Passes -1 as both the placeholder and the error resource id.
            Glide
                    .with(context)
                    .load(filePath)
                    .placeholder(-1)
                    .error(-1)
                    .into(targetView);
        } else {
            Logger.error("gif图片加载失败：provider暂不支持此方法");
        }
    }
    
    public void loadCircle(Context context, String url, ImageView target) {
        loader.loadCircle(context, url, target);
    }
    
    public void loadFile(Context context, File file, ImageView targetView) {
    	loader.loadFile(context, file, targetView);
    }

}
