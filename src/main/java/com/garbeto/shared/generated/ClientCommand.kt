/*
 * Defines a protobuf message whose single oneof, `command`, can hold a haptic request. The
 * companion descriptor lists that variant as field 1 and reads it through the `hapticRequest`
 * getter. Decoding and merging are handed to `unmarshalImpl` and `protoMergeImpl`.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

data class ClientCommand(
    val command: Command<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

  /**
   * Each variant wraps its payload as the oneof value, and a null `command` means no variant is
   * set.
   */
  sealed class Command<V>(`value`: V) : Message.OneOf<V>(value) {
    class HapticRequest(hapticRequest: com.garbeto.shared.generated.HapticRequest) :
        Command<com.garbeto.shared.generated.HapticRequest>(hapticRequest)
  }

  // Null unless the oneof currently holds a haptic request
  val hapticRequest: com.garbeto.shared.generated.HapticRequest?
    get() = (command as? Command.HapticRequest)?.`value`

  override operator fun plus(other: Message?): ClientCommand = protoMergeImpl(other)

  override val descriptor: MessageDescriptor<ClientCommand>
    get() = Companion.descriptor

  /**
   * Computed on first access and then reused, which relies on every property being a `val`.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<ClientCommand> {
    val defaultInstance: ClientCommand by lazy { ClientCommand() }

    override fun unmarshal(u: MessageUnmarshaller): ClientCommand =
        ClientCommand.unmarshalImpl(u)

    /**
     * Built lazily because the field descriptor refers back to this descriptor through
     * `this::descriptor`.
     */
    override val descriptor: MessageDescriptor<ClientCommand> by lazy {
      MessageDescriptor(
          messageClass = ClientCommand::class,
          messageCompanion = this,
          fields = listOf(
              FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "haptic_request",
                number = 1,
                type = FieldDescriptor.Type.Message(messageCompanion = com.garbeto.shared.generated.HapticRequest.Companion),
                value = ClientCommand::hapticRequest,
                oneofMember = true,
                jsonName = "hapticRequest"
              )
          )
      )
    }
  }
}
