package com.dravadex.yunduoketang.view.imagetransform;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide 圆形头像变换
 */
public class GlideCircleTransform extends CircleCrop {
}
