/*
 * Represents the HandPosition protobuf enum as a sealed class so unknown wire values are kept
 * rather than dropped. Four named objects cover values 0 to 3, and UNRECOGNIZED carries any other
 * integer with a null name. The companion turns ints and names back into instances by scanning its
 * lazy values list.
 */
package com.garbeto.shared.generated

sealed class HandPosition(override val value: Int, override val name: String? = null) :
    pbandk.Message.Enum {
  /**
   * Equality and hashing use only value, so UNRECOGNIZED(2) equals DOWN even though it is a
   * different class.
   */
  override fun equals(other: kotlin.Any?) = other is com.garbeto.shared.generated.HandPosition && other.value == value

  override fun hashCode() = value.hashCode()

  /**
   * A null name prints as UNRECOGNIZED, so UNRECOGNIZED(7) gives
   * HandPosition.UNRECOGNIZED(value=7).
   */
  override fun toString() = "HandPosition.${name ?: "UNRECOGNIZED"}(value=$value)"

  object UNKNOWN_POSITION : com.garbeto.shared.generated.HandPosition(0, "UNKNOWN_POSITION")

  object UP : com.garbeto.shared.generated.HandPosition(1, "UP")

  object DOWN : com.garbeto.shared.generated.HandPosition(2, "DOWN")

  object NEUTRAL : com.garbeto.shared.generated.HandPosition(3, "NEUTRAL")

  class UNRECOGNIZED(value: Int) : com.garbeto.shared.generated.HandPosition(value)

  companion object : pbandk.Message.Enum.Companion<com.garbeto.shared.generated.HandPosition> {
    val values: List<com.garbeto.shared.generated.HandPosition> by lazy {
      listOf(
          UNKNOWN_POSITION,
          UP,
          DOWN,
          NEUTRAL
      )
    }

    /**
     * Linear search over the four known entries: 2 yields DOWN, and 7 yields a fresh
     * UNRECOGNIZED(7).
     */
    override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

    /**
     * Unlike fromValue, there is no fallback: an unmatched name, including the string
     * UNRECOGNIZED, throws.
     */
    override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No HandPosition with name: $name")
  }
}
