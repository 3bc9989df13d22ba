/*
 * Builds one Health Connect total-calories record per step info, treating its calories as
 * kilocalories, and replaces the stored calorie records with them. The delete range runs from the
 * first item's start to the last item's end, taken by list position. Deletion precedes insertion
 * through model.client, and the four caught exception types are only logged under model.TAG.
 */
package com.yc.gloryfitpro.model.main.mime

import android.os.RemoteException
import android.util.Log

import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Energy

import com.yc.gloryfitpro.bean.health.HealthConnectStepInfo

import java.io.IOException
import java.time.Instant
import java.time.ZonedDateTime

class TotalCaloriesBurnedUpload (
    private val stepInfos: List<HealthConnectStepInfo>,
    private val model: HealthConnectModel,
){

    suspend fun upload() {
        // An empty list returns before anything is deleted or inserted.
        if (stepInfos.isEmpty()) return
        val records: MutableList<TotalCaloriesBurnedRecord> = ArrayList()
        var endTime = Instant.now()
        // An empty list returns above, so these defaults are always replaced by the loop.
        var startTime = endTime.minusSeconds(3600)
        for (i in stepInfos.indices) {
            val item = stepInfos[i]

            val startZonedDateTime: ZonedDateTime = model.timestampToZonedDateTime(item.startTime)
            val endZonedDateTime: ZonedDateTime = model.timestampToZonedDateTime(item.endTime)
            // Start and end keep the offsets of the converted zoned times.
            val record: TotalCaloriesBurnedRecord = TotalCaloriesBurnedRecord(
                startZonedDateTime.toInstant(), startZonedDateTime.offset,
                endZonedDateTime.toInstant(), endZonedDateTime.offset,
                Energy.kilocalories(item.calories),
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
        try {
            // With a zero or inverted range the delete is skipped and the records are still
            // inserted.
            if (startTime.isBefore(endTime)) {
                val filter: TimeRangeFilter = TimeRangeFilter.between(startTime, endTime)
                model.client.deleteRecords(TotalCaloriesBurnedRecord::class, filter)
            }
            // A caught failure while deleting skips this insert; other exception types propagate
            // to the caller.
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
