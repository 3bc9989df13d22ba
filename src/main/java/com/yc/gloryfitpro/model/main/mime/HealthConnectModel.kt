package com.yc.gloryfitpro.model.main.mime

import android.content.Context

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.LocalHealthConnectHost
import androidx.health.connect.client.records.SleepSessionRecord

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Health Connect access shared by the uploads of this package. Where the phone has no Health
 * Connect provider, the client is the local host stand-in.
 */
class HealthConnectModel(context: Context) {
    val TAG = "HealthConnectModel--"

    val client: HealthConnectClient =
        if (HealthConnectClient.getSdkStatus(context) == HealthConnectClient.SDK_AVAILABLE) {
            HealthConnectClient.getOrCreate(context)
        } else {
            LocalHealthConnectHost.instance
        }

    /** Seconds since the epoch in the phone's time zone. */
    fun timestampToZonedDateTime(timestamp: Long): ZonedDateTime =
        Instant.ofEpochSecond(timestamp).atZone(ZoneId.systemDefault())

    /** A calendar time to the minute as the database keeps it, yyyy-MM-dd HH:mm, in the phone's time zone. */
    fun strDateMinuteToZonedDateTime(calendarTime: String): ZonedDateTime =
        LocalDateTime.parse(calendarTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).atZone(ZoneId.systemDefault())

    /** The watch's sleep state (0 deep, 1 light, 2 awake, 3 REM) as a Health Connect stage. */
    fun changeSleepState(sleepState: Int): Int = when (sleepState) {
        0 -> SleepSessionRecord.STAGE_TYPE_DEEP
        1 -> SleepSessionRecord.STAGE_TYPE_LIGHT
        2 -> SleepSessionRecord.STAGE_TYPE_AWAKE
        3 -> SleepSessionRecord.STAGE_TYPE_REM
        else -> SleepSessionRecord.STAGE_TYPE_UNKNOWN
    }
}
