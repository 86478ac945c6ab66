package com.observer

import com.belviren.tv.callbacks.AnnouncementOrCoreCallback
import com.belviren.tv.callbacks.FocusOrPositionCallback
import com.belviren.tv.callbacks.MultiActionCallback
import com.belviren.tv.callbacks.TaggedConsumer
import com.belviren.tv.callbacks.ViewOrPolicyCallback

/** The player page's observers under the names that it imports them by. */
typealias DetailObserver = TaggedConsumer
typealias PlayCoreObserver = AnnouncementOrCoreCallback
typealias PolicyObserver = ViewOrPolicyCallback
typealias SourceObserver = FocusOrPositionCallback
typealias UrlObserver = MultiActionCallback
