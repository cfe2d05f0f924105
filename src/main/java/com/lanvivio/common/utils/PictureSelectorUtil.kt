/*
 * Wraps the PictureSelector gallery in three entry points, one for images and two for videos. Each
 * one configures the picker, launches it with a request code, then registers a callback on the
 * BaseActivity that acts only for that code with RESULT_OK. The callback reads the first selected
 * item and hands its compressed path, or its original path when it was not compressed, to the
 * caller's block. selectVideo also passes the item's duration.
 */
package com.lanvivio.common.utils

import android.app.Activity.RESULT_OK
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.lanvivio.common.base.BaseActivity
import com.lanvivio.common.glide.GlideEngine

class PictureSelectorUtil {
    companion object {

        /**
         * isHeader adds a circular dimmed layer to the crop screen. maxNum falls back to 1 when
         * null, while the selection mode stays SINGLE.
         */
        fun selectImage(
            activity: BaseActivity,
            isHeader:Boolean = false,
            maxNum : Int? = null,
            block : (String)->Unit
        ) {
            val model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum?:1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .showCropGrid(false)
                .isDragFrame(true)
                .minimumCompressSize(300)
                .rotateEnabled(true)
                .scaleEnabled(true)

                .videoMaxSecond(15)
                .previewVideo(false)
                .recordVideoSecond(15)
            // The circle option has to be set here, before forResult below launches the picker
            // with the options as they stand.
            if (isHeader){
                model.circleDimmedLayer(true)
            }
            // CHOOSE_REQUEST must match the request code checked in the callback below.
            model.forResult(PictureConfig.CHOOSE_REQUEST)
            // The callback is registered after the launch. It ignores results that carry other
            // request codes or a result other than RESULT_OK.
            activity.observerActivityResult {
                    requestCode,resultCode,data->
               if (requestCode == PictureConfig.CHOOSE_REQUEST&&resultCode == RESULT_OK ){
                   // The result of obtainMultipleResult is forced non-null with !!, and only the
                   // first entry is read, so at least one item is expected.
                   val selectList = PictureSelector.obtainMultipleResult(data)!!
                   val path = if (selectList[0].isCompressed){selectList[0].compressPath}else{selectList[0].path}
                   block.invoke(path)
               }
            }
        }

        /**
         * Request code 166 appears twice, in forResult and in the callback check, and the two must
         * stay equal. A compressed video yields its compressPath.
         */
        fun selectVedio(activity: BaseActivity,block : (String) -> Unit){
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .compress(true)
                .synOrAsy(true)
                .videoQuality(0)
                .videoMaxSecond(12000)
                .previewVideo(true)
                .recordVideoSecond(3600)
                .forResult(166)
            activity.observerActivityResult {
                    requestCode,resultCode,data->
                if (requestCode == 166 && resultCode == RESULT_OK) {
                    val selectList = PictureSelector.obtainMultipleResult(data)!!
                    // Logs the picked video's duration at error level through loge, then passes on
                    // only the path.
                    loge(selectList[0].duration.toString())
                    val path = if (selectList[0].isCompressed){selectList[0].compressPath}else{selectList[0].path}
                    block.invoke(path)
                }

            }
        }

        /**
         * Uses the same picker setup and request code 166 as selectVedio, but the block also
         * receives the first item's duration as a Long.
         */
        fun selectVideo(activity: BaseActivity,block : (String,Long) -> Unit){
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .compress(true)
                .synOrAsy(true)
                .videoQuality(0)
                .videoMaxSecond(12000)
                .previewVideo(true)
                .recordVideoSecond(3600)
                .forResult(166)
            activity.observerActivityResult {
                    requestCode,resultCode,data->
                if (requestCode == 166 && resultCode == RESULT_OK) {
                    val selectList = PictureSelector.obtainMultipleResult(data)!!
                    val path = if (selectList[0].isCompressed){selectList[0].compressPath}else{selectList[0].path}
                    block.invoke(path,selectList[0].duration)
                }

            }
        }
    }
}
