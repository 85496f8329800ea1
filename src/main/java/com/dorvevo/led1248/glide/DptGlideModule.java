package com.dorvevo.led1248.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Lets Glide load DptFile models through DptModelLoader. Named in the manifest (meta-data value
 * "GlideModule"), as the build runs no annotation processor for an AppGlideModule.
 */
public class DptGlideModule implements GlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(DptFile.class, InputStream.class, new DptModelLoader.DptLoaderFactory());
    }
}
