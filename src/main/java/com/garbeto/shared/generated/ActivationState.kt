/*
 * Defines a pbandk protobuf enum with two known constants and a wrapper class that keeps any other
 * integer, so unknown wire values are not lost.
 */
package com.garbeto.shared.generated

import pbandk.Message

public sealed class ActivationState(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Equality and hashing use only the numeric value, so UNRECOGNIZED(1) equals HOLD.
     */
    override fun equals(other: kotlin.Any?): Boolean = other is ActivationState && other.value == value
    override fun hashCode(): kotlin.Int = value.hashCode()
    override fun toString(): kotlin.String = "ActivationState.${name ?: "UNRECOGNIZED"}(value=$value)"

    public object NONE : ActivationState(0, "NONE")

    public object HOLD : ActivationState(1, "HOLD")

    public class UNRECOGNIZED(value: Int) : ActivationState(value)

    public companion object : Message.Enum.Companion<ActivationState> {
        public val values: List<ActivationState> by lazy { listOf(NONE, HOLD) }
        /**
         * fromValue never fails: 7 gives UNRECOGNIZED(7), but fromName throws for a name that is
         * not listed.
         */
        override fun fromValue(value: Int): com.garbeto.shared.generated.ActivationState = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        override fun fromName(name: String): com.garbeto.shared.generated.ActivationState = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No ActivationState with name: $name")
    }
}
