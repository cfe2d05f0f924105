/*
 * Extension functions load an image from a string, file, Uri or resource id into an ImageView
 * through Glide. Each one builds the same request: a host check, an optional error drawable, a
 * placeholder, optional rounded corners, then loading into the view. checkContext runs first so
 * that no request starts for a destroyed activity.
 */
package com.lanvivio.common.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lanvivio.common.R

import java.io.File

fun ImageView.load(url: String?,placeholder:Int = R.mipmap.common_ic_load_default,defaultError:Int? = R.mipmap.common_ic_load_default,isRoundCorner : Boolean? = false){
    // Returns early when the view's context is a destroyed activity, because Glide.with rejects
    // such an activity.
    if (!checkContext(this.context))return
    var builder = Glide.with(this.context)
        .load(url)
    defaultError?.let {
        builder.error(it)
    }
    builder.placeholder(placeholder)
    // A null isRoundCorner counts as false. RoundedCorners takes its radius in pixels, so the
    // corners stay 5px at any screen density.
    if (isRoundCorner ?: false)builder = builder.transform(RoundedCorners(5))
    builder.into(this)
}

fun ImageView.load(file: File,placeholder:Int = R.mipmap.common_ic_load_default,defaultError:Int? = R.mipmap.common_ic_load_default,isRoundCorner : Boolean? = false){
    if (!checkContext(this.context))return
    var builder = Glide.with(this.context)
        .load(file)
    defaultError?.let {
        builder.error(it)
    }
    builder.placeholder(placeholder)
    if (isRoundCorner ?: false)builder = builder.transform(RoundedCorners(5))
    builder.into(this)
}

fun ImageView.load(url: Uri?,placeholder:Int = R.mipmap.common_ic_load_default,defaultError:Int? = R.mipmap.common_ic_load_default,isRoundCorner : Boolean? = false){
    if (!checkContext(this.context))return
    var builder = Glide.with(this.context)
        .load(url)
    defaultError?.let {
        builder.error(it)
    }
    builder.placeholder(placeholder)
    if (isRoundCorner ?: false)builder = builder.transform(RoundedCorners(5))
    builder.into(this)
}

/**
 * Here url is a drawable or mipmap resource id rather than an address.
 */
fun ImageView.load(url: Int,placeholder:Int = R.mipmap.common_ic_load_default,defaultError:Int? = R.mipmap.common_ic_load_default,isRoundCorner : Boolean? = false){
    if (!checkContext(this.context))return
    var builder = Glide.with(this.context)
        .load(url)
    defaultError?.let {
        builder.error(it)
    }
    builder.placeholder(placeholder)
    if (isRoundCorner ?: false)builder = builder.transform(RoundedCorners(5))
    builder.into(this)
}

/**
 * FragmentActivity extends Activity, so both branches run the same isDestroyed test. Any context
 * that is not an activity, such as an application context, passes.
 */
private fun checkContext(context: Context): Boolean {
    if (context is FragmentActivity) {
        if (context.isDestroyed) {
            return false
        }
    }else{
        if (context is Activity) {
            if (context.isDestroyed) {
                return false
            }
        }
    }
    return true
}
