/*
 * Turns each sleep info into a Health Connect sleep session record, with its stages mapped through
 * the model's state conversion, and then replaces the stored sessions with these records. Every
 * timestamp goes through model.timestampToZonedDateTime. The delete range runs from the first
 * item's bedtime to the last item's wake-up time, taken by list position. Deletion comes before
 * insertion through model.client, and the four caught exception types are only logged under
 * model.TAG.
 */
package com.yc.gloryfitpro.model.main.mime

import android.os.RemoteException
import android.util.Log

import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.time.TimeRangeFilter

import com.yc.gloryfitpro.bean.health.HealthConnectSleepInfo

import java.io.IOException
import java.time.Instant
import java.time.ZonedDateTime

class SleepSessionUpload(
    private val sleepInfos: List<HealthConnectSleepInfo>,
    private val model: HealthConnectModel,
) {

    suspend fun upload() {
        val records: MutableList<SleepSessionRecord> = ArrayList()
        // With an empty list there is nothing to replace, so nothing is deleted or inserted.
        if (sleepInfos.isEmpty()) return
        // These defaults never reach the filter, because a non-empty list sets both bounds in the
        // loop; for one night from 22:00 to 06:00 the range is exactly 22:00 to 06:00.
        var endTime = Instant.now()
        var startTime = endTime.minusSeconds(3600)
        for (i in sleepInfos.indices) {
            val item = sleepInfos[i]
            val startZonedDateTime: ZonedDateTime = model.timestampToZonedDateTime(item.bedtime)
            val endZonedDateTime: ZonedDateTime = model.timestampToZonedDateTime(item.wakeUpTime)

            val stageList: MutableList<SleepSessionRecord.Stage> = ArrayList()
            for (s in item.stages) {
                val sStartZonedDateTime: ZonedDateTime =
                    model.timestampToZonedDateTime(s.startTime)
                val sEndZonedDateTime: ZonedDateTime =
                    model.timestampToZonedDateTime(s.endTime)
                val stage = SleepSessionRecord.Stage(
                    sStartZonedDateTime.toInstant(),
                    sEndZonedDateTime.toInstant(),
                    model.changeSleepState(s.sleepState)
                )
                stageList.add(stage)
            }
            val record = SleepSessionRecord(
                startZonedDateTime.toInstant(), startZonedDateTime.offset,
                endZonedDateTime.toInstant(), endZonedDateTime.offset,
                stages = stageList,
                metadata = Metadata.manualEntry()
            )

            records.add(record)
            if (i == 0) {
                // The start time of the first data will be used as the filtering condition for
                // deleting records.
                startTime = record.startTime
            }
            if (i == sleepInfos.size - 1) {
                // The end time of the last data will be used as the filtering condition for
                // deleting records.
                endTime = record.endTime
            }
        }

        try {
            // A zero or inverted range, such as a bedtime equal to the wake-up time, skips the
            // delete but still inserts the records.
            if (startTime.isBefore(endTime)) {
                val filter: TimeRangeFilter = TimeRangeFilter.between(startTime, endTime)
                model.client.deleteRecords(SleepSessionRecord::class, filter)
            }
            // If deleting throws one of the caught types, this insert is skipped; other exception
            // types reach the caller.
            model.client.insertRecords(records)
        } catch (e: RemoteException) {
            Log.i(model.TAG, "RemoteException = $e")
        } catch (e: SecurityException) {
            Log.i(model.TAG, "SecurityException = $e")
        } catch (e: IOException) {
            Log.i(model.TAG, "IOException = $e")
        } catch (e: IllegalStateException) {
            Log.i(model.TAG, "IllegalStateException = $e")
        }
    }
}
