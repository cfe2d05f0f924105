/*
 * Loads images for the picture selector's ImageEngine interface through Glide. One shared instance
 * is created lazily and handed out by createGlideEngine. Each load starts with
 * Glide.with(context), which ties the request to that context's lifecycle, and ends in the given
 * ImageView.
 */
package com.lanvivio.common.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * The picture selector's image loading, done by Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * `by lazy` builds the engine on first use and returns the same instance on every later
         * call.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine() = instance
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Routes to the three-argument loadImage, so the image lands in imageView.
     */
    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        loadImage(context, url, imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?) {
        loadImage(context, url, imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // asBitmap decodes to a still bitmap, and centerCrop fills the thumbnail.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView)
    }

    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        // asGif keeps the image animated, so Glide loads it as a GIF.
        Glide.with(context).asGif().load(url).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }
}
