/*
 * Groups install details by platform, with one AppItem for iOS and one for Android.
 */
package com.c.data

data class AppInstall (
    val ios: AppItem,
    val android: AppItem
)
