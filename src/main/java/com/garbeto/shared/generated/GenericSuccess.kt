/*
 * Models a protobuf message with no declared fields for pbandk, so anything decoded into it
 * survives only in unknownFields. Merging goes through protoMergeImpl, decoding through
 * unmarshalImpl, and the companion holds the lazily built descriptor.
 */
package com.garbeto.shared.generated

data class GenericSuccess(override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()) :
    pbandk.Message {
  override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
  override val descriptor get() = Companion.descriptor
  /**
   * Computed once on first read; every property is a val, so the cached size stays correct.
   */
  override val protoSize by lazy { super.protoSize }

  companion object : pbandk.Message.Companion<GenericSuccess> {
    val defaultInstance by lazy { GenericSuccess() }
    override fun unmarshal(u: pbandk.MessageUnmarshaller) = GenericSuccess.unmarshalImpl(u)

    override val descriptor: pbandk.MessageDescriptor<com.garbeto.shared.generated.GenericSuccess> by lazy {
      pbandk.MessageDescriptor(
          messageClass = com.garbeto.shared.generated.GenericSuccess::class,
          messageCompanion = this,
          fields = emptyList()
      )
    }
  }
}
