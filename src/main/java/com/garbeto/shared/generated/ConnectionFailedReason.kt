/*
 * Models a pbandk protobuf enum of connection failure reasons. Four known reasons are singleton
 * objects with fixed numbers, and UNRECOGNIZED keeps any other number so that decoding does not
 * fail. The companion maps numbers and names back to instances.
 */
package com.garbeto.shared.generated

import pbandk.Message

public sealed class ConnectionFailedReason(
    override val value: Int,
    override val name: String? = null
) : Message.Enum {
    /**
     * Only the number is compared, so UNRECOGNIZED(2) equals DEVICE_UNAVAILABLE even though their
     * types differ.
     */
    override fun equals(other: Any?): Boolean = other is ConnectionFailedReason && other.value == value

    override fun hashCode(): Int = value.hashCode()

    /**
     * UNRECOGNIZED has a null name, so UNRECOGNIZED(7) prints as
     * ConnectionFailedReason.UNRECOGNIZED(value=7).
     */
    public override fun toString(): String = "ConnectionFailedReason.${name ?: "UNRECOGNIZED"}(value=$value)"

    public object CONNECTION_ERROR : ConnectionFailedReason(0, "CONNECTION_ERROR")

    public object BLE_DISABLED : ConnectionFailedReason(1, "BLE_DISABLED")

    public object DEVICE_UNAVAILABLE : ConnectionFailedReason(2, "DEVICE_UNAVAILABLE")

    public object INCOMPATIBLE_SDK_VERSION : ConnectionFailedReason(3, "INCOMPATIBLE_SDK_VERSION")

    public class UNRECOGNIZED(value: Int) : ConnectionFailedReason(value)

    public companion object : Message.Enum.Companion<ConnectionFailedReason> {
        public val values: List<ConnectionFailedReason> by lazy { listOf(
            CONNECTION_ERROR,
            BLE_DISABLED,
            DEVICE_UNAVAILABLE,
            INCOMPATIBLE_SDK_VERSION
        ) }

        /**
         * An unknown number never throws. For example, fromValue(9) returns a new UNRECOGNIZED(9).
         */
        public override fun fromValue(value: Int): ConnectionFailedReason = values.firstOrNull { it.value == value }
            ?: UNRECOGNIZED(value)

        /**
         * An unknown name throws instead. UNRECOGNIZED is not in values, so its name can never
         * match.
         */
        public override fun fromName(name: String): ConnectionFailedReason = values.firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("No ConnectionFailedReason with name: $name")
    }
}
