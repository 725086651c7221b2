/*
 * Defines the protobuf enum of scan-stop reasons as a sealed class rather than a Kotlin enum. This
 * lets a wire number with no named entry decode to an UNRECOGNIZED instance instead of failing.
 */
package com.garbeto.shared.generated

import pbandk.Message

public sealed class ScanStoppedReason(public override val value: Int, public override val name: String?) :
    Message.Enum {
    /**
     * Only the number is compared, so UNRECOGNIZED(3) equals SCAN_ENDED and has the same hash.
     */
    public override fun equals(other: Any?): Boolean = other is ScanStoppedReason && other.value == this.value

    public override fun hashCode(): Int = this.value.hashCode()

    public override fun toString(): String = "ScanStoppedReason.${name ?: "UNRECOGNIZED"}(value=$value)"

    public companion object : Message.Enum.Companion<ScanStoppedReason> {
        /**
         * UNRECOGNIZED is never in this list, so lookups below match only the four named entries.
         */
        public val values: List<ScanStoppedReason> by lazy {
            listOf(
                SCAN_ERROR,
                SCAN_BLE_DISABLED,
                SCAN_ENDED,
                SCAN_INCOMPATIBLE_SDK_VERSION
            )
        }

        /**
         * The number 2 has no entry, so fromValue(2) returns UNRECOGNIZED(2), which prints as
         * "ScanStoppedReason.UNRECOGNIZED(value=2)".
         */
        public override fun fromValue(`value`: Int): ScanStoppedReason = values.firstOrNull { it.value == value }
                ?: UNRECOGNIZED(value)

        /**
         * Unlike fromValue, an unknown name throws. This includes "UNRECOGNIZED", because that
         * entry's name is null.
         */
        public override fun fromName(`name`: String): ScanStoppedReason = values.firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("No ScanStoppedReason with name: $name")
    }

    public object SCAN_ERROR : ScanStoppedReason(0, "SCAN_ERROR")

    public object SCAN_BLE_DISABLED : ScanStoppedReason(1, "SCAN_BLE_DISABLED")

    public object SCAN_ENDED : ScanStoppedReason(3, "SCAN_ENDED")

    public object SCAN_INCOMPATIBLE_SDK_VERSION : ScanStoppedReason(4, "SCAN_INCOMPATIBLE_SDK_VERSION")

    public class UNRECOGNIZED(value: Int) : ScanStoppedReason(value, null)
}
