package com.melrazo.core.data.network.response

/**
 * Всегда пустой
 */
class Details
