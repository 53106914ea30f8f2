/*
 * Lets a screen pick or shoot a photo, optionally checks its size, and returns it as a file copied
 * into the pending-uploads directory. create must run first with an activity-result registration
 * so a launcher exists. invoke then stores a success callback and opens the gallery-or-camera
 * picker. The launcher reports the chosen Uri to requestUpdatePhoto, which passes it on directly
 * or validates it first. Failures open an error bottom sheet whose action calls launch again.
 */
package com.melrazo.core.data.usecase

import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showUploadImageErrorBottomSheet
import com.melrazo.core.extension.toUri
import com.melrazo.core.presentation.extension.delete
import com.melrazo.core.presentation.extension.toUploadFile
import com.melrazo.core.presentation.util.callbacks.MediaActivityResultLauncher
import com.melrazo.core.presentation.util.delegates.weakReference

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

class UpdatePhotoUseCase(
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val app: Application
) {

    private val cameraDirectory: File = File(app.cacheDir, "camera")
    private val uploadsDirectory: File = File(app.filesDir, "pending_uploads")

    /**
     * Null until create runs, so launch does nothing before that point.
     */
    private var mediaActivityResultLauncher by weakReference<MediaActivityResultLauncher>()
    private var updatePhotoDisposable: Disposable? = null
    private var useValidate: Boolean = true

    /**
     * No-op by default; each invoke replaces it, so only the latest caller receives picked photos.
     */
    private var onUpdatedPhotoSuccess: (Uri) -> Unit = { }
    private var onUpdatedPhotoError: (Throwable) -> Unit = {
        navigationManager.showUploadImageErrorBottomSheet(::launch)
    }

    operator fun invoke(onSuccess: (Uri) -> Unit) {
        this.onUpdatedPhotoSuccess = { uri ->
            uri.toUploadFile(app, uploadsDirectory)?.let {
                onSuccess(it.toUri(app))
            }
        }
        launch()
    }

    /**
     * Reports the copied file's path with a name and content type from the repository, falling
     * back to fixed strings when either is null. Unlike the Uri overload, it also passes the error
     * handler to toUploadFile.
     */
    operator fun invoke(onSuccess: (path: String, fileName: String, contentType: String) -> Unit) {
        this.onUpdatedPhotoSuccess = { uri ->
            uri.toUploadFile(app, uploadsDirectory, onUpdatedPhotoError)?.let {
                onSuccess(
                    it.path,
                    resourcesRepo.getFileName(uri) ?: "unknow",
                    resourcesRepo.getMimeType(uri) ?: "image/*",
                )
            }
        }
        launch()
    }

    fun create(
        register: (
            contract: ActivityResultContract<Intent, ActivityResult>,
            callback: ActivityResultCallback<ActivityResult>,
        ) -> ActivityResultLauncher<Intent>,
        useValidate: Boolean = true,
    ) {
        this.useValidate = useValidate
        // Destroys any earlier launcher first, so calling create repeatedly leaves just one in
        // place.
        mediaActivityResultLauncher?.destroy()
        mediaActivityResultLauncher = MediaActivityResultLauncher(app, ::requestUpdatePhoto)
            .apply { create(register) }
    }

    fun destroy() {
        // Cancels a validation still in flight, so its callbacks cannot fire after teardown.
        updatePhotoDisposable?.dispose()
        mediaActivityResultLauncher?.destroy()
        mediaActivityResultLauncher = null
    }

    fun deleteUri(uri: Uri): Boolean = uri.delete(app)

    internal fun launch() {
        mediaActivityResultLauncher?.launch {
            resourcesRepo.openGalleryOrCamera(it, cameraDirectory)
        }
    }

    internal fun requestUpdatePhoto(photoUri: Uri) {
        // With validation off, the success callback runs at once on the calling thread.
        if (!useValidate) {
            onUpdatedPhotoSuccess.invoke(photoUri)
            return
        }
        // Drops any earlier validation so only the newest pick can report a result.
        updatePhotoDisposable?.dispose()
        // doOnSuccess comes before observeOn, so the success callback runs on the IO thread; only
        // errors reach the main thread.
        updatePhotoDisposable = photoUri
            .validate()
            .doOnSuccess(onUpdatedPhotoSuccess)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, onUpdatedPhotoError)
    }

    // Rejects images smaller than the minimum size or larger than the maximum file length
    private fun Uri.validate(): Single<Uri> = Single
        .just(this)
        .map { uri ->
            val fileLength = resourcesRepo.getFileLength(uri)
            val options = BitmapFactory.Options().apply {
                // Decodes only the image bounds, reading width and height without allocating
                // pixels.
                inJustDecodeBounds = true
            }
            app.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            val width = options.outWidth
            val height = options.outHeight
            // A null stream or failed decode leaves the width below 90, so the photo is rejected.
            // For example, 120×80 fails on height, and a 6 MB file fails on length.
            if (width < PHOTO_MIN_SIZE || height < PHOTO_MIN_SIZE || fileLength > PHOTO_MAX_FILE_LENGTH) {
                throw ValidationPhotoException(uri)
            }
            uri
        }

    companion object {

        private const val PHOTO_MIN_SIZE = 90
        /**
         * 5 × 1024 × 1024 = 5,242,880 bytes.
         */
        private const val PHOTO_MAX_FILE_LENGTH = 5 * 1024 * 1024 // 5 Mb
    }

    class ValidationPhotoException(uri: Uri) : Exception("Изображение не прошло проверку ($uri)")
}
