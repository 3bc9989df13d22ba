package com.yc.gloryfitpro.model.main.mime

import android.os.RemoteException
import android.util.Log

import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.time.TimeRangeFilter

import com.yc.gloryfitpro.bean.health.HealthConnectStepInfo

import java.io.IOException
import java.time.Instant
import java.time.ZonedDateTime

class StepsUpload(private val stepInfos: List<HealthConnectStepInfo>, private val model:HealthConnectModel) {


    /**
     * Deletes step records in the span covered by stepInfos and then inserts the new ones, so
     * uploading a period again replaces its counts instead of adding to them.
     */
    suspend fun upload() {
        val records: MutableList<StepsRecord> = ArrayList()
        // With an empty list there is nothing to replace, so nothing is deleted or inserted.
        if (stepInfos.isEmpty()) return
        var endTime = Instant.now()
        var startTime = endTime.minusSeconds(3600)
        for (i in stepInfos.indices) {
            val item = stepInfos[i]
            val startZonedDateTime: ZonedDateTime = model.timestampToZonedDateTime(item.startTime)
            val endZonedDateTime: ZonedDateTime = model.timestampToZonedDateTime(item.endTime)
            val record: StepsRecord = StepsRecord(
                startZonedDateTime.toInstant(), startZonedDateTime.offset,
                endZonedDateTime.toInstant(), endZonedDateTime.offset,
                count = item.step.toLong(),
                metadata = Metadata.manualEntry()
            )
            records.add(record)
            if (i == 0) {
                // The start time of the first data will be used as the filtering condition for
                // deleting records.
                startTime = record.startTime
            }
            if (i == stepInfos.size - 1) {
                // The end time of the last data will be used as the filtering condition for
                // deleting records.
                endTime = record.endTime
            }
        }

        // Fall back to the last five minutes when the range is empty or inverted
        if (!startTime.isBefore(endTime)) {
            startTime = endTime.minusSeconds(300)
        }


        // The delete always runs here; a single item that starts and ends at 10:00 gives a filter
        // from 09:55 to 10:00.
        val filter: TimeRangeFilter = TimeRangeFilter.between(startTime, endTime)
        // Failures are only logged and are not passed to the caller.
        try {
            model.client.deleteRecords(StepsRecord::class, filter)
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
