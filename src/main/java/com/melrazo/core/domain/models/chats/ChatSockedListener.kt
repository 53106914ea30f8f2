/*
 * Adapts OkHttp WebSocket callbacks to five plain handler lambdas and logs each event through
 * Timber. Open, text and binary messages, failures and final closes map one-to-one to the
 * handlers, while onClosing decides whether a peer's close counts as a failure.
 */
package com.melrazo.core.domain.models.chats

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import timber.log.Timber

class ChatSockedListener (
  private val connectHandler: () -> Unit,
  private val disconnectHandler: () -> Unit,
  private val failHandler: () -> Unit,
  private val strMsgHandler: (String) -> Unit,
  private val bytesMsgHandler: (ByteString) -> Unit
) : WebSocketListener() {

  companion object {
    private const val TAG = "WebSocketListener"
    const val CLOSE_STATUS = 1000
    const val CLOSE_MSG = "session finished"
  }

  override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
    Timber.tag(TAG).d("onFailure(${t.message}, ${response?.body})")
    t.printStackTrace()
    // Runs after logging and printing the stack trace; disconnectHandler is not called on this
    // path.
    failHandler.invoke()
  }

  override fun onMessage(webSocket: WebSocket, text: String) {
    Timber.tag(TAG).d("onMessage($text)")
    strMsgHandler.invoke(text)
  }

  override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
    // Lowercasing affects only the log line; the handler receives the original bytes.
    Timber.tag(TAG).d("onMessage(${bytes.toAsciiLowercase().utf8()})")
    bytesMsgHandler.invoke(bytes)
  }

  override fun onOpen(webSocket: WebSocket, response: Response) {
    Timber.tag(TAG).d("onOpen()")
    connectHandler.invoke()
  }

  override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
    Timber.tag(TAG).d("onClosing($code, $reason)")
    // Any close other than a regular end of session is treated as a failure
    if (reason != CLOSE_MSG) {
      // Replies with status 1000 to finish the close handshake; OkHttp then calls onClosed, so
      // disconnectHandler also runs after failHandler.
      webSocket.close(CLOSE_STATUS, "closing")
      failHandler.invoke()
    } else {
      webSocket.close(CLOSE_STATUS, "closing")
    }

  }

  override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
    Timber.tag(TAG).d("onClosed($code, $reason)")
    disconnectHandler.invoke()
  }
}
