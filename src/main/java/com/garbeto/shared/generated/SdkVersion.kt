/*
 * Represents a protobuf enum as a sealed class whose only named case is UNKNOWN_SDK_VERSION with
 * value 0. The companion maps decoded numbers and names onto cases.
 */
package com.garbeto.shared.generated

sealed class SdkVersion(override val value: Int, override val name: String? = null) :
    pbandk.Message.Enum {
  /**
   * Equality and hashing use only value, so UNRECOGNIZED(0) equals UNKNOWN_SDK_VERSION.
   */
  override fun equals(other: kotlin.Any?) = other is com.garbeto.shared.generated.SdkVersion && other.value == value

  override fun hashCode() = value.hashCode()

  override fun toString() = "SdkVersion.${name ?: "UNRECOGNIZED"}(value=$value)"

  object UNKNOWN_SDK_VERSION : com.garbeto.shared.generated.SdkVersion(0, "UNKNOWN_SDK_VERSION")

  class UNRECOGNIZED(value: Int) : com.garbeto.shared.generated.SdkVersion(value)

  companion object : pbandk.Message.Enum.Companion<com.garbeto.shared.generated.SdkVersion> {
    /**
     * Searched in order by both lookups below.
     */
    val values: List<com.garbeto.shared.generated.SdkVersion> by lazy {
      listOf(
          UNKNOWN_SDK_VERSION
      )
    }

    /**
     * An unknown number, such as 3, becomes UNRECOGNIZED(3) rather than an error.
     */
    override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

    /**
     * Unlike fromValue, an unlisted name throws, since UNRECOGNIZED carries no name to match.
     */
    override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No SdkVersion with name: $name")
  }
}
