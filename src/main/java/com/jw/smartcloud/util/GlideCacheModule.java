/*
 * Sets app-wide Glide defaults. Images decode as RGB_565 where possible, using two bytes per pixel
 * instead of four. The disk cache sits in the app's internal cache directory with a limit of 100 ×
 * 1024 × 1024 = 104,857,600 bytes.
 */
package com.jw.smartcloud.util;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * 程序全局配置
 */

public class GlideCacheModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 100 * 1024 * 1024));
    }
}
