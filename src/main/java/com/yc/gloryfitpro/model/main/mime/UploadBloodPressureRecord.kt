package com.yc.gloryfitpro.model.main.mime

import android.os.RemoteException
import android.util.Log
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Pressure
import com.yc.gloryfitpro.bean.health.HealthConnectBloodPressureInfo
import java.io.IOException
import java.time.Instant

internal suspend fun HealthConnectModel.uploadBloodPressureRecord(list : List<HealthConnectBloodPressureInfo>){
    if (list.isEmpty()) return
    val records = ArrayList<BloodPressureRecord>()
    // The default window is the hour before now. An empty list returns before anything is
    // deleted.
    var endTimeL = Instant.now()
    var startTimeL = endTimeL.minusSeconds(3600)
    for (i in list.indices){
        val bean = list[i]
        val calendarTime = strDateMinuteToZonedDateTime(bean.calendarTime)
        val bloodPressureRecord = BloodPressureRecord(
            systolic = Pressure.millimetersOfMercury(bean.BPV_H), //收缩压
            diastolic = Pressure.millimetersOfMercury(bean.BPV_L),//舒张压
            time = calendarTime.toInstant(),
            zoneOffset = calendarTime.offset,
            bodyPosition = 1,//描述用户姿势
            metadata = Metadata.manualEntry()
        )
        records.add(bloodPressureRecord)
        // Readings have a single time, so one reading gives start equal to end and only that
        // instant is deleted.
        if (i==0){
            startTimeL = bloodPressureRecord.time
        }
        if (i==list.size -1){
            endTimeL = bloodPressureRecord.time
        }
    }
    try {
        // Deleting first makes a re-upload replace readings in the span instead of duplicating
        // them. Failures are only logged.
        if (!startTimeL.isAfter(endTimeL)){
            val deleteTimeRangeFilterL =  TimeRangeFilter.between(startTimeL,endTimeL.plusMillis(1))
            client.deleteRecords(BloodPressureRecord::class,deleteTimeRangeFilterL)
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
