package com.history

import com.belviren.tv.pay.ErrorCounterTwo

/** Counts a failed history delete. */
val DeleteHistoryErrorHandler = ErrorCounterTwo.INSTANCE
