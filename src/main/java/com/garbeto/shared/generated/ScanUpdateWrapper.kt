/*
 * Models a message that carries either a scanned device or a scan-stopped notice, never both. The
 * single `update` reference holds the chosen case, and the `scannedDevice` and `scanStopped`
 * getters read it back by type. The companion's descriptor ties field numbers 1 and 2 to those
 * getters. Merging and unmarshalling are delegated to `protoMergeImpl` and `unmarshalImpl`.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * A null `update` means neither payload is set. `unknownFields` keeps field entries that the
 * descriptor does not list.
 */
data class ScanUpdateWrapper(
    val update: Update<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Each case wraps exactly one payload. Because `update` is one reference, setting one case
     * replaces the other.
     */
    sealed class Update<V>(value: V) : Message.OneOf<V>(value) {
        class ScannedDevice(scannedDevice: com.garbeto.shared.generated.ScannedDevice) : Update<com.garbeto.shared.generated.ScannedDevice>(scannedDevice)
        class ScanStopped(scanStopped: com.garbeto.shared.generated.ScanStopped) : Update<com.garbeto.shared.generated.ScanStopped>(scanStopped)
    }

    override operator fun plus(other: Message?): ScanUpdateWrapper = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<ScanUpdateWrapper> get() = Companion.descriptor
    /**
     * The size is computed on first read and then reused. This holds because every field is a
     * `val`.
     */
    override val protoSize: Int by lazy { super<Message>.protoSize }
    /**
     * Returns null when `update` is null or holds the other case. For example, with `update =
     * Update.ScanStopped(s)`, this returns null and `scanStopped` returns `s`.
     */
    val scannedDevice: com.garbeto.shared.generated.ScannedDevice? get() = (update as? Update.ScannedDevice)?.value
    val scanStopped: com.garbeto.shared.generated.ScanStopped? get() = (update as? Update.ScanStopped)?.value

    companion object : Message.Companion<ScanUpdateWrapper> {
        val defaultInstance: ScanUpdateWrapper by lazy { ScanUpdateWrapper() }
        override fun unmarshal(u: MessageUnmarshaller): ScanUpdateWrapper = ScanUpdateWrapper.unmarshalImpl(u)

        /**
         * Built lazily because each field descriptor refers back to this same `descriptor`
         * property.
         */
        override val descriptor: MessageDescriptor<ScanUpdateWrapper> by lazy {
            MessageDescriptor(
                ScanUpdateWrapper::class,
                this@Companion,
                listOf(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "scanned_device",
                        1,
                        FieldDescriptor.Type.Message(com.garbeto.shared.generated.ScannedDevice),
                        ScanUpdateWrapper::scannedDevice,
                        true,
                        "scannedDevice"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "scan_stopped",
                        2,
                        FieldDescriptor.Type.Message(com.garbeto.shared.generated.ScanStopped),
                        ScanUpdateWrapper::scanStopped,
                        true,
                        "scanStopped"
                    )
                )
            )
        }
    }
}
