/*
 * Converts device calorie entries into Health Connect active-calories records and writes them all
 * in one insert. Before inserting, it deletes existing active-calories records between the first
 * entry's start and the last entry's end, so uploading the same span again replaces the earlier
 * data. That span assumes the list is sorted by time. Client failures are logged and not rethrown.
 */
package com.yc.gloryfitpro.model.main.mime

import android.os.RemoteException
import android.util.Log
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Energy
import com.yc.gloryfitpro.bean.health.HealthConnectStepInfo
import java.io.IOException
import java.time.Instant

internal suspend fun HealthConnectModel.uploadActiveCaloriesBurnedRecord(list : List<HealthConnectStepInfo>){
    if (list.isEmpty()) return
    val records = ArrayList<ActiveCaloriesBurnedRecord>()
    // The default window is the hour before now. An empty list returns early, so nothing is
    // deleted or inserted.
    var endTimeL = Instant.now()
    var startTimeL = endTimeL.minusSeconds(3600)
    for (i in list.indices){
        val bean = list[i]
        val calendarTimeStart = timestampToZonedDateTime(bean.startTime)
        val calendarTimeEnd = timestampToZonedDateTime(bean.endTime)
        val activeCaloriesBurnedRecord = ActiveCaloriesBurnedRecord(
            startTime = calendarTimeStart.toInstant(),
            startZoneOffset = calendarTimeStart.offset,
            endTime = calendarTimeEnd.toInstant(),
            endZoneOffset = calendarTimeEnd.offset,
            energy = Energy.kilocalories(bean.calories),//千卡
            metadata = Metadata.manualEntry()
        )
        records.add(activeCaloriesBurnedRecord)
        // Only the first and last entries set the delete span. For entries 10:00–10:05 and
        // 10:55–11:00, it covers 10:00–11:00, including any gaps between them.
        if (i==0){
            startTimeL = activeCaloriesBurnedRecord.startTime
        }
        if (i==list.size -1){
            endTimeL = activeCaloriesBurnedRecord.endTime
        }
    }
    try {
        // The delete runs only when start is strictly before end. A single zero-length entry skips
        // the delete but is still inserted.
        if (startTimeL.isBefore(endTimeL)){
            val deleteTimeRangeFilterL =  TimeRangeFilter.between(startTimeL,endTimeL)
            client.deleteRecords(ActiveCaloriesBurnedRecord::class,deleteTimeRangeFilterL)
        }
        client.insertRecords(records)
    }catch (e : RemoteException){
        // Each caught failure is only logged, so the caller cannot tell whether the delete or the
        // insert happened.
        Log.i(TAG,"RemoteException = $e")
    } catch (e: SecurityException) {
        // Thrown if required app permissions are not present.
        Log.i(TAG,"SecurityException = $e")
    } catch (e: IOException) {
        // Thrown due to network/disk IO exception.
        Log.i(TAG,"IOException = $e")
    } catch (e: IllegalStateException) {
        // Thrown when system service is unavailable.
        Log.i(TAG,"IllegalStateException = $e")
    }
}
