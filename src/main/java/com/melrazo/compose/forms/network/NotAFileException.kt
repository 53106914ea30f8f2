package com.melrazo.compose.forms.network

import java.io.IOException
import okhttp3.MediaType

/** Сервер вернул ответ с ошибкой вместо ожидаемого файла. */
class NotAFileException(contentType: MediaType) :
    IOException(
        "Сервер вернул $contentType вместо файла",
    )
