package com.melrazo.core.presentation.extension

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.webkit.MimeTypeMap

import androidx.core.net.toFile
import androidx.documentfile.provider.DocumentFile

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.melrazo.core.data.network.base.BaseImageFile
import com.melrazo.core.data.network.enums.FileInfoType
import com.melrazo.core.data.network.request.FileModerableAttr
import com.melrazo.core.data.network.request.FileUpdateRequest
import com.melrazo.core.presentation.util.glide.SquareCenterCrop

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

import timber.log.Timber

/**
 * 전달받은 파라미터들을 기반으로 [RequestBody] 객체를 생성합니다.
 *
 * @param contentType 생성할 [RequestBody] 의 Content-Type
 * @param contentLength [RequestBody] 의 Content-Length
 * @param contentResolver 콘텐츠 리졸버 ([Context.getContentResolver]로부터 획득)
 * @return [RequestBody]
 */
fun Uri.toRequestBody(contentType: String, contentLength: Long?, contentResolver: ContentResolver): RequestBody =
    object : RequestBody() {
        // The string is parsed into an OkHttp MediaType on every call, so a malformed contentType
        // only fails once OkHttp asks for it.
        override fun contentType() = contentType.toMediaType()
        // A null length falls back to the base RequestBody value of -1, which OkHttp treats as
        // unknown and sends without a fixed Content-Length.
        override fun contentLength() = contentLength ?: super.contentLength()
        // Each call opens a new stream from the resolver, so OkHttp can write the body again on a
        // retry.
        override fun writeTo(sink: BufferedSink) {
            // use closes the stream after it is copied to the sink; a null stream from the
            // resolver becomes an IOException.
            contentResolver.openInputStream(this@toRequestBody)?.use { sink.writeAll(it.source()) }
                ?: throw IOException("Could not open ${this@toRequestBody}")
        }
    }

/**
 * [Uri] 이미지에 대한 [Bitmap] 생성합니다.
 *
 * @param context 콘텍스트 instance
 * @param transformations Glide 이미지 변환 transformations
 * @return 오리지널 또는 변환된 [Bitmap]
 */
fun Uri.getBitmap(context: Context, vararg transformations: Transformation<Bitmap>): Bitmap =
    Glide.with(context).asBitmap()
        .load(this)
        .transform(*transformations)
        .submit()
        .get()

/**
 * [Uri] -> [DocumentFile] 변환합니다.
 *
 * @param context 콘텍스트 instance
 * @return [DocumentFile]
 */
fun Uri.toDocumentFile(context: Context): DocumentFile =
    DocumentFile.fromSingleUri(context, this)
        ?: DocumentFile.fromFile(toFile())

/**
 * [Uri] 으로부터 파일 이름을 추출합니다.
 *
 * @param context 콘텍스트 instance
 * @return 파일 이름
 */
fun Uri.getFileName(context: Context): String? = toDocumentFile(context).name

/**
 * [Uri] 으로부터 파일 길이를 추출합니다.
 *
 * @param context 콘텍스트 instance
 * @return 파일 bytelength
 */
fun Uri.getFileLength(context: Context): Long = toDocumentFile(context).length()

/**
 * [Uri] 으로부터 mime type 추출합니다.
 *
 * @param context 콘텍스트 instance
 * @return [String] 타입
 */
fun Uri.getMimeType(context: Context): String? =
    if (scheme == ContentResolver.SCHEME_CONTENT) { // content scheme 인 경우
        // For content Uris the provider reports the type, so no file extension is needed.
        context.contentResolver.getType(this)
    } else { // 그 외 foo://host/folder 형식이나 /folder/fileName 의 경우
        // Only the Uri's text is read; for example "/folder/photo.JPG" yields "JPG".
        val fileExtension: String? = MimeTypeMap.getFileExtensionFromUrl(toString())
        // Lowercasing matters because the map's keys are lower-case: "JPG" becomes "jpg", which
        // maps to "image/jpeg".
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension?.lowercase())
    }

/**
 * [Uri]에 대한 [BaseImageFile] 생성합니다.
 *
 * @param context 콘텍스트 instance
 * @param transformations Glide transformations
 * @return [BaseImageFile]
 */
fun Uri.getBaseImageFile(context: Context, vararg transformations: Transformation<Bitmap>): BaseImageFile {
    // transform 적용된 비트맵 생성
    val target = Glide.with(context).asBitmap()
        .load(this)
        .transform(*transformations)
        .submit()
    val resultBitmap = target.get()

    // 파일타입 결정
    val fileInfoType: FileInfoType = if (toDocumentFile(context).type == FileInfoType.PNG.fileType) {
        // PNG is chosen only when the DocumentFile type exactly equals the PNG fileType.
        FileInfoType.PNG
    } else {
        // Every other type, including a null type, falls back to JPEG, so the bitmap is re-encoded
        // whatever its source format.
        FileInfoType.JPEG
    }

    // 비트맵 -> Base64 String 변환
    val base64: String = try {
        // use closes the buffer even when compress or encoding throws.
        ByteArrayOutputStream().use {
            // The format and quality come from the chosen FileInfoType, so PNG and JPEG can be
            // compressed with different settings.
            resultBitmap.compress(fileInfoType.compressFormat, fileInfoType.quality, it)
            // Base64.DEFAULT wraps the output with line breaks, so the string spans several lines
            // for large images.
            Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
        }
    } finally {
        // resultBitmap 메모리 해제
        Glide.with(context).clear(target)
    }

    // The name is the type's default name, not the Uri's file name, so every upload of one type
    // has the same name.
    return BaseImageFile(
        fileInfoType.defaultName,
        fileInfoType.fileType,
        base64
    )
}

/**
 * [Uri] -> 업로드용 임시 [File] 로 복사합니다.
 *
 * @param context 콘텍스트 instance
 * @param directory 임시파일을 생성할 디렉토리
 * @param onError 오류 콜백 (오류 발생 시 전달받음)
 * @return 임시파일이 [directory]에 성공적으로 생성되면 [File], 그렇지 않은 경우 null
 */
fun Uri.toUploadFile(
    context: Context,
    directory: File,
    onError: (Throwable) -> Unit = { Timber.d(it) },
): File? {
    // Every Throwable thrown inside the try, including an I/O failure or a missing directory, goes
    // to onError and the function returns null.
    var tempFile: File? = null
    return try {
        // A null stream from the resolver makes the whole result null without calling onError.
        context.contentResolver.openInputStream(this)?.use { inputStream ->
            // 디렉토리의 존재를 보장합니다.
            if (directory.exists().not()) {
                // The result of mkdirs is ignored; if the directory still cannot be created,
                // createTempFile throws and the catch handles it.
                directory.mkdirs()
            }

            // The file gets a unique name that starts with "upload_" and ends with ".tmp"; once it
            // is returned, the caller owns its cleanup.
            File.createTempFile("upload_", ".tmp", directory).also { tempFile = it }.apply {
                // The whole content is read into memory before it is written, so memory use grows
                // with the source size.
                writeBytes(inputStream.readBytes())
            }
        }
    } catch (e: Throwable) {
        // The default handler only logs the error through Timber at debug level.
        tempFile?.delete()
        onError(e)
        null
    }
}

/**
 * [Uri]에 대한 Request [com.melrazo.core.data.network.request.File] 생성합니다.
 *
 * @param context 콘텍스트 instance
 * @param transformations Glide 이미지 변환 transformations
 * @return [com.melrazo.core.data.network.request.File]
 */
fun Uri.toRequestFile(
    context: Context,
    vararg transformations: Transformation<Bitmap>
): com.melrazo.core.data.network.request.File =
    getBaseImageFile(context, *transformations).toFile()

/**
 * 이미지에 [SquareCenterCrop] Glide transformation 변환을 적용한
 * Request [com.melrazo.core.data.network.request.File] 생성합니다.
 *
 * @param context 콘텍스트 instance
 * @return [com.melrazo.core.data.network.request.File]
 */
fun Uri.toRequestFileWithSquareCenterCrop(context: Context): com.melrazo.core.data.network.request.File =
    toRequestFile(context, SquareCenterCrop())

/**
 * [Uri]에 대한 Request [FileModerableAttr] 생성합니다.
 *
 * @param context The Context instance.
 * @param transformations Glide 이미지 변환 transformations
 * @return [FileModerableAttr]
 */
fun Uri.toFileModerableAttr(context: Context, vararg transformations: Transformation<Bitmap>): FileModerableAttr =
    getBaseImageFile(context, *transformations).toFileModerableAttr()

/**
 * [Uri]에 대한 [FileUpdateRequest] 생성합니다.
 *
 * @param context 콘텍스트 instance
 * @param transformations Glide 이미지 변환 transformations
 * @return [FileUpdateRequest]
 */
fun Uri.toFileUpdateRequest(context: Context, vararg transformations: Transformation<Bitmap>): FileUpdateRequest =
    getBaseImageFile(context, *transformations).toFileUpdateRequest()

/**
 * [Uri] 에 해당하는 콘텐츠 삭제를 요청합니다.
 *
 * @param context 콘텍스트 instance
 * @return 성공 시 true, 그렇지 않으면 false
 */
fun Uri.delete(context: Context): Boolean =
    runCatching { context.contentResolver.delete(this, null, null) }.getOrDefault(0) > 0
