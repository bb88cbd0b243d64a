// Stand-in for banner 1.x (com.youth.banner), written from the project's calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        return null;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
