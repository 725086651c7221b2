/*
 * Represents a protobuf enum as a sealed class whose only named case is UNKNOWN_GESTURE with value
 * 0. The companion turns decoded numbers or names into cases.
 */
package com.garbeto.shared.generated

sealed class ImuGesture(override val value: Int, override val name: String? = null) :
    pbandk.Message.Enum {
  /**
   * Equality and hashing use only value, so UNRECOGNIZED(0) equals UNKNOWN_GESTURE.
   */
  override fun equals(other: kotlin.Any?) = other is com.garbeto.shared.generated.ImuGesture && other.value == value

  override fun hashCode() = value.hashCode()

  /**
   * A null name marks an UNRECOGNIZED case, so fromValue(7) prints as
   * ImuGesture.UNRECOGNIZED(value=7).
   */
  override fun toString() = "ImuGesture.${name ?: "UNRECOGNIZED"}(value=$value)"

  object UNKNOWN_GESTURE : com.garbeto.shared.generated.ImuGesture(0, "UNKNOWN_GESTURE")

  class UNRECOGNIZED(value: Int) : com.garbeto.shared.generated.ImuGesture(value)

  companion object : pbandk.Message.Enum.Companion<com.garbeto.shared.generated.ImuGesture> {
    val values: List<com.garbeto.shared.generated.ImuGesture> by lazy {
      listOf(
          UNKNOWN_GESTURE
      )
    }

    /**
     * An unlisted number never fails: fromValue(7) returns UNRECOGNIZED(7), which keeps the
     * number.
     */
    override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

    override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No ImuGesture with name: $name")
  }
}
