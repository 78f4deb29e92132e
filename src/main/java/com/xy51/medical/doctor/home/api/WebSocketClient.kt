/*
 * Keeps one OkHttp WebSocket to a fixed URL open, sending a periodic text heartbeat and
 * reconnecting after failures. connect builds the request and stores the socket. On open, the
 * listener resets the attempt counter and starts the heartbeat coroutine. On failure, it stops the
 * heartbeat and calls reconnect, which waits five seconds, builds a new client and calls connect
 * again. The socket, heartbeat job and counter are shared between listener callbacks and
 * coroutines on the default dispatcher.
 */
package com.xy51.medical.doctor.home.api

import com.draneria.utils.LogUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketClient(private val url: String) {
    private lateinit var webSocket: WebSocket
    private var client: OkHttpClient
    private var reconnectAttempts = 0
    private val maxReconnectAttempts = 5
    /**
     * Holds the running heartbeat loop so that a restart or a failure can cancel it before another
     * loop begins.
     */
    private var heartbeatJob: Job? = null

    /**
     * Scope on the default dispatcher where both the heartbeat loop and the delayed reconnects
     * run.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    init {
        client = OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS) // Disable the read timeout for WebSocket connections
            .build()
    }

    fun connect() {
        val request = Request.Builder().url(url).build()
        LogUtil.d("WebSocketClient", "Connecting to $url")
        webSocket = client.newWebSocket(request, listener)
        client.dispatcher.executorService.shutdown()
    }

    fun disconnect() {
        LogUtil.d("WebSocketClient", "Disconnecting")
        heartbeatJob?.cancel()
        // Code 1000 is the normal-closure status defined by the WebSocket protocol.
        webSocket.close(1000, "Disconnecting")
    }

    private fun sendHeartbeat() {
        // Cancelling first means only one heartbeat loop runs when onOpen fires again after a
        // reconnect.
        heartbeatJob?.cancel()
        heartbeatJob = scope.launch {
            while (isActive) {
                // Cancellation ends the loop either at the delay or at the isActive check.
                webSocket.send("inDoctorAndroid")
                delay(5000)  // 每5秒发送一次心跳包
            }
        }
    }

    private fun reconnect() {
        // The counter resets on a successful open, so at most five reconnects are scheduled in a
        // row.
        if (reconnectAttempts < maxReconnectAttempts) {
            reconnectAttempts++
            LogUtil.d("WebSocketClient", "Reconnecting in 5 seconds...")
            scope.launch {
                delay(5000) // 5秒后重连
                // Each attempt gets a fresh client with the same zero read timeout as in init.
                client = OkHttpClient.Builder()
                    .readTimeout(0, TimeUnit.MILLISECONDS) // Disable the read timeout for WebSocket connections
                    .build()
                connect()
            }
        } else {
            LogUtil.d("WebSocketClient", "Max reconnect attempts reached")
            // 可以在此处回调断开连接客户端
        }
    }

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            reconnectAttempts = 0
            sendHeartbeat()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answers the server's close frame with a normal close so that the handshake finishes
            // and onClosed follows.
            webSocket.close(1000, null)
            LogUtil.d("WebSocket closing: $code / $reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            LogUtil.d("WebSocket closed: $code / $reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // Heartbeats stop while disconnected, and onOpen starts them again once a reconnect
            // succeeds.
            heartbeatJob?.cancel()
            reconnect()
        }
    }
}
