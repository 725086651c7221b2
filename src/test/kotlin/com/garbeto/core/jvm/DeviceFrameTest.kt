/*
 * Tests the dataMapAt, verdictAt and nullableVerdictAt helpers on a DeviceFrame built with one
 * filtered-data entry and one verdict entry, covering present keys, the error messages for absent
 * keys and the null result.
 */
package com.garbeto.core.jvm

import com.garbeto.model.GarbetoModelProtobuf.DeviceFrame
import com.garbeto.model.GarbetoModelProtobuf.FilteredData
import com.garbeto.model.GarbetoModelProtobuf.Verdict
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class DeviceFrameTest {
    private val frame = DeviceFrame.newBuilder()
        .putFilteredData("accel_x", FilteredData.newBuilder().addAllValues(listOf(0.5, -1.25)).build())
        .putVerdicts("tap", Verdict.newBuilder().setVerdict("double").build())
        .build()

    @Test
    fun helpersReadPresentKeys() {
        assertEquals(listOf(0.5, -1.25), frame.dataMapAt("accel_x"))
        assertEquals("double", frame.verdictAt("tap"))
        assertEquals("double", frame.nullableVerdictAt("tap"))
    }

    @Test
    fun absentKeysThrowOrGiveNull() {
        assertEquals("gyro_z data not found", assertFailsWith<RuntimeException> { frame.dataMapAt("gyro_z") }.message)
        assertEquals("swipe verdict not found", assertFailsWith<RuntimeException> { frame.verdictAt("swipe") }.message)
        assertNull(frame.nullableVerdictAt("swipe"))
        // accel_x and tap sit in different maps, so looking up a verdict key as data still fails.
        assertFailsWith<RuntimeException> { frame.dataMapAt("tap") }
    }
}
