package com.yc.gloryfitpro.model.main.mime

import android.os.RemoteException
import android.util.Log
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Temperature
import com.yc.gloryfitpro.bean.health.HealthConnectTemperatureInfo
import java.io.IOException
import java.time.Instant

internal suspend fun HealthConnectModel.uploadBodyTemperatureRecord(list : List<HealthConnectTemperatureInfo>){
    if (list.isEmpty()) return
    val records = ArrayList<BodyTemperatureRecord>()
    // Initial span only; it is replaced by the readings' own times below.
    var endTimeL = Instant.now()
    var startTimeL = endTimeL.minusSeconds(3600)
    for (i in list.indices){
        val bean = list[i]
        val calendarTime = strDateMinuteToZonedDateTime(bean.calendarTime)
        val bodyTemperatureRecord = BodyTemperatureRecord(
            temperature = Temperature.celsius(bean.bodyTemperature), //体温
            time = calendarTime.toInstant(),
            zoneOffset = calendarTime.offset,
            metadata = Metadata.manualEntry()
        )
        records.add(bodyTemperatureRecord)
        // The span assumes the list is in time order: first entry start, last entry end.
        if (i==0){
            startTimeL = bodyTemperatureRecord.time
        }
        if (i==list.size -1){
            endTimeL = bodyTemperatureRecord.time.plusMillis(1)
        }
    }
    try {
        // The delete is skipped when the order is reversed. The insert
        // still runs either way.
        if (startTimeL.isBefore(endTimeL)){
            val deleteTimeRangeFilterL =  TimeRangeFilter.between(startTimeL,endTimeL)
            client.deleteRecords(BodyTemperatureRecord::class,deleteTimeRangeFilterL)
        }
        client.insertRecords(records)
    }catch (e : RemoteException){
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
