/*
 * Command-line demo of the generated messages: it parses its hex argument into bytes, decodes and
 * prints them as a DeviceUpdateWrapper, then encodes a three-burst HapticRequest inside a
 * ClientCommand and prints those bytes as lowercase hex.
 */
package com.garbeto.example

import com.garbeto.shared.generated.ClientCommand
import com.garbeto.shared.generated.DeviceUpdateWrapper
import com.garbeto.shared.generated.HapticBursts
import com.garbeto.shared.generated.HapticRequest
import java.util.HexFormat
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

/**
 * Decodes the DeviceUpdateWrapper whose hex is the one argument, then encodes a burst command.
 */
fun main(args: Array<String>) {
    val hex = HexFormat.of()
    println(DeviceUpdateWrapper.decodeFromByteArray(hex.parseHex(args.single())))
    val bursts = HapticBursts(intensity = 80, durationMs = 120, numBursts = 3)
    val command = ClientCommand(ClientCommand.Command.HapticRequest(HapticRequest(HapticRequest.Command.HapticBursts(bursts))))
    println(hex.formatHex(command.encodeToByteArray()))
}
