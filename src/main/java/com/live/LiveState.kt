package com.live

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A state that always holds a value, starting with the given one. */
class LiveState<T>(value: T) : MutableLiveData<T>(value) {
    fun set(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
