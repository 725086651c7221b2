/*
 * Reads values from a DeviceFrame's filtered data and verdict maps by key.
 */
package com.garbeto.core.jvm

import com.garbeto.model.GarbetoModelProtobuf.DeviceFrame

fun DeviceFrame.dataMapAt(key: String): List<Double> {
    return filteredDataMap[key]?.valuesList ?: throw RuntimeException("$key data not found")
}

/**
 * Returns null for a missing key, whereas verdictAt and dataMapAt throw a RuntimeException that
 * names the key.
 */
fun DeviceFrame.nullableVerdictAt(key: String): String? {
    return verdictsMap[key]?.verdict
}

fun DeviceFrame.verdictAt(key: String): String {
    return verdictsMap[key]?.verdict ?: throw RuntimeException("$key verdict not found")
}
