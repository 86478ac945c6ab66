package com.app.network

import java.io.IOException

/**
 * Refuses a request without sending it, after its hosts failed too often.
 */
class RequestFailException(message: String) : IOException(message)
