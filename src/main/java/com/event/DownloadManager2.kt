package com.event

/** The event firer under the name that the detail view model imports. */
typealias DownloadManager2 = com.download.DownloadManager2
