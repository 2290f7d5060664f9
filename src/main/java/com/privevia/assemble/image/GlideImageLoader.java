/*
 * Implements ImageLoader with Glide: each call starts a request bound to the given context, loads
 * the source and puts the result into the view.
 */
package com.privevia.assemble.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class GlideImageLoader implements ImageLoader {
    @Override
    public void loadCircle(Context context, String url, ImageView targetView) {
        // A circle-crop transform makes the image show round.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(targetView);
    }
    
    @Override
	public void loadFile(Context context, File file, ImageView targetView) {
    	// Loads a local file with no transform or placeholder.
    	Glide.with(context)
    	.load(file)
    	.into(targetView);
	}
}
