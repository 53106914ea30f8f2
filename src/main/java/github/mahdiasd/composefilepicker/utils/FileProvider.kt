/*
 * Queries MediaStore on external storage for audio, image and video entries and wraps each row's
 * file path in a PickerFile, newest first. Each method projects the ID and data columns, sorts by
 * date added descending, walks the cursor, closes it and returns an immutable list. A null cursor
 * yields an empty list. The methods share no state and can be called in any order.
 */
package github.mahdiasd.composefilepicker.utils

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Deprecation warnings are suppressed because the MediaStore data column that holds the file path
 * is deprecated.
 */
@Suppress("DEPRECATION")
object FileProvider {

    internal fun getAudio(context: Context): ImmutableList<PickerFile> {
        // mutableSetOf keeps insertion order, so the newest-first cursor order survives while
        // values equal to one already added are dropped.
        val imageList = mutableSetOf<PickerFile>()
        val data = arrayOf(
            MediaStore.Audio.AudioColumns._ID,
            MediaStore.Audio.AudioColumns.DATA,
        )
        // A null cursor returns an empty list before any row is read.
        val result: Cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            data,
            null,
            null,
            MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
        ) ?: return emptyList<PickerFile>().toImmutableList()

        while (result.moveToNext()) {
            val path = result.getString(result.getColumnIndex(MediaStore.Images.Media.DATA))
            imageList.add(PickerFile(path))
        }

        result.close()
        Log.d("TAG", "getAudio: $imageList")
        return imageList.toImmutableList()
    }


    internal fun getImage(context: Context, enableCamera: Boolean): ImmutableList<PickerFile> {
        val imageList = mutableSetOf<PickerFile>()

        // The camera marker goes in first so it leads every image path; a null cursor returns an
        // empty list, so the marker is dropped too.
        if (enableCamera) imageList.add(PickerFile("show camera"))

        val data = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media._ID
        )
        val result: Cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            data,
            null,
            null,
            MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
        ) ?: return emptyList<PickerFile>().toImmutableList()

        while (result.moveToNext()) {
            val path = result.getString(result.getColumnIndex(MediaStore.Images.Media.DATA))
            imageList.add(PickerFile(path))
        }

        result.close()
        return imageList.toImmutableList()
    }


    /**
     * Same steps as getImage, with video rows and no camera entry.
     */
    internal fun getVideo(context: Context): ImmutableList<PickerFile> {
        val imageList = mutableSetOf<PickerFile>()
        val data = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media._ID
        )
        val result: Cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            data,
            null,
            null,
            MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
        ) ?: return emptyList<PickerFile>().toImmutableList()

        while (result.moveToNext()) {
            val path = result.getString(result.getColumnIndex(MediaStore.Images.Media.DATA))
            imageList.add(PickerFile(path))
        }

        result.close()
        return imageList.toImmutableList()
    }



}
