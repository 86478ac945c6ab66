package com.solvefen

/**
 * A failed or stopped update step. Codes: 1001 no update, 1002 the update was ignored, 3001 no
 * usable network, 3007 the download became too slow, 3008 the server answered with another status
 * than 200/206 (the status is the message), 4001 the downloaded file does not match its hash.
 */
class UpdateException(val code: Int, override val message: String = code.toString()) : Exception(message)
