package com.player.settings

import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV

/**
 * Player preferences kept in MMKV "player": the player core ("ijk", "sys" or "exo"), the playback
 * speed, the screen scale, and the intro and outro lengths in seconds that playback skips.
 * Each change is also posted to its LiveData, so an open player follows it.
 */
object PlayerSettings {
    private val mmkv by lazy { MMKV.mmkvWithID("player") }

    /** Intro and outro lengths, in seconds, that the settings step through. */
    @JvmField
    val speedOptions: List<Int> = listOf(0, 15, 30, 45, 60, 90, 120)

    @JvmField
    val coreKeys: List<String> = listOf("ijk", "sys", "exo")

    @JvmField
    val coreLabels: Map<String, String> = mapOf("ijk" to "IJK播放器", "sys" to "系统播放器", "exo" to "EXO播放器")

    val playCoreData = MutableLiveData<String>()
    val speedData = MutableLiveData<Float>()

    /** Screen scale of the video view, posted to playEndLive when it changes. */
    @JvmField
    var retryCount: Int = 0

    @JvmField
    val playEndLive = MutableLiveData<Int>()

    var playCore: String
        get() = mmkv.decodeString("playCore", "ijk") ?: "ijk"
        set(value) {
            mmkv.encode("playCore", value)
            playCoreData.value = value
        }

    var speed: Float
        get() = mmkv.decodeFloat("speed", 1.0f)
        set(value) {
            mmkv.encode("speed", value)
            speedData.value = value
        }

    /** Seconds of intro skipped when an episode starts from the beginning. */
    var playStart: Int
        get() = mmkv.decodeInt("playStart", 0)
        set(value) {
            mmkv.encode("playStart", value)
        }

    /** Seconds of outro before the end at which the next episode starts. */
    var playEnd: Int
        get() = mmkv.decodeInt("playEnd", 0)
        set(value) {
            mmkv.encode("playEnd", value)
        }

    /** The intro skip as a start position, in seconds. */
    fun skipIntroTime(): Int = playStart

    fun playCore(): String = playCore

    val playCore2: String get() = playCore
    val playStart2: Int get() = playStart
    val playEnd2: Int get() = playEnd

    val playEndData: MutableLiveData<Int> get() = playEndLive

    fun updateSpeed(value: Float) {
        speed = value
    }
}
