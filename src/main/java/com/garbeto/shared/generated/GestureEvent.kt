/*
 * Wraps a single ImuGesture enum as a pbandk protobuf message. The companion's descriptor maps
 * field number 1, named gesture in both proto and JSON, onto the gesture property. The message's
 * content is that field plus unknownFields; plus merges another message in, and unmarshal builds
 * one from a MessageUnmarshaller.
 */
package com.garbeto.shared.generated

data class GestureEvent(
  val gesture: com.garbeto.shared.generated.ImuGesture = com.garbeto.shared.generated.ImuGesture.fromValue(
      0),
  override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
  override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
  override val descriptor get() = Companion.descriptor
  override val protoSize by lazy { super.protoSize }

  companion object : pbandk.Message.Companion<GestureEvent> {
    /**
     * Created once on first access, with gesture from ImuGesture.fromValue(0) and no unknown
     * fields.
     */
    val defaultInstance by lazy { GestureEvent() }

    override fun unmarshal(u: pbandk.MessageUnmarshaller) = GestureEvent.unmarshalImpl(u)

    override val descriptor: pbandk.MessageDescriptor<com.garbeto.shared.generated.GestureEvent> by lazy {
      // messageDescriptor is passed as a property reference rather than a value because this lazy
      // block is still building descriptor; the Enum type hands int-to-enum conversion to the
      // ImuGesture companion.
      pbandk.MessageDescriptor(
          messageClass = com.garbeto.shared.generated.GestureEvent::class,
          messageCompanion = this,
          fields = listOf(
              pbandk.FieldDescriptor(
                  messageDescriptor = this::descriptor,
                  name = "gesture",
                  number = 1,
                  type = pbandk.FieldDescriptor.Type.Enum(
                      enumCompanion = com.garbeto.shared.generated.ImuGesture),
                  jsonName = "gesture",
                  value = com.garbeto.shared.generated.GestureEvent::gesture
              )
          )
      )
    }
  }
}
