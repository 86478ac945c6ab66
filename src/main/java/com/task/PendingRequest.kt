/*
 * Lets this package name a coroutine Job as a pending request.
 */
package com.task

typealias PendingRequest = kotlinx.coroutines.Job
