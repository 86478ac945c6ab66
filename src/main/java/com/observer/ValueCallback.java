package com.observer;

import androidx.lifecycle.Observer;

/**
 * Takes each value a LiveData delivers.
 */
public interface ValueCallback<T> extends Observer<T> {
    void accept(T value);

    @Override
    default void onChanged(T value) {
        accept(value);
    }
}
