/*
 * Declares the two image-loading operations that ImageUtil delegates to, each drawing into an
 * ImageView.
 */
package com.privevia.assemble.image;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface ImageLoader {

    void loadCircle(Context context, String url, ImageView targetView);
    
    void loadFile(Context context, File file, ImageView targetView);

}
