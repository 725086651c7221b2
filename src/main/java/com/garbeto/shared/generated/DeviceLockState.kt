/*
 * Maps a protobuf enum's integer wire values to typed cases, keeping numbers with no named case as
 * UNRECOGNIZED instead of failing.
 */
package com.garbeto.shared.generated

import pbandk.Message

sealed class DeviceLockState(override val value: Int, override val name: String? = null) : Message.Enum {
    object UNLOCKED : DeviceLockState(0, "UNLOCKED")
    object LOCKED : DeviceLockState(1, "LOCKED")
    class UNRECOGNIZED(value: Int) : DeviceLockState(value)

    /**
     * Equality and hash use only the number, so UNRECOGNIZED(1) equals LOCKED.
     */
    override fun equals(other: Any?): Boolean = other is DeviceLockState && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "DeviceLockState.${name ?: "UNRECOGNIZED"}(value=$value)"

    companion object : Message.Enum.Companion<DeviceLockState> {
        val values: List<DeviceLockState> by lazy { listOf(UNLOCKED, LOCKED) }
        /**
         * For example, fromValue(5) gives UNRECOGNIZED(5), while fromName throws on a name it does
         * not know.
         */
        override fun fromValue(value: Int): DeviceLockState = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        override fun fromName(name: String): DeviceLockState = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No DeviceLockState with name: $name")
    }
}
