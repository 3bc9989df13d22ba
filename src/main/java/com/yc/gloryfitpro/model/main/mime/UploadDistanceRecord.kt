/*
 * Converts timed distance entries into Health Connect distance records and replaces stored
 * distance data over the same span. Each entry becomes one manually entered record. The first
 * entry's start and the last entry's end bound a delete that runs before the insert. Failures from
 * either call are logged, not rethrown.
 */
package com.yc.gloryfitpro.model.main.mime

import android.os.RemoteException
import android.util.Log

import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Length

import com.yc.gloryfitpro.bean.health.HealthConnectStepInfo

import java.io.IOException
import java.time.Instant

suspend fun HealthConnectModel.uploadDistanceRecord(list: List<HealthConnectStepInfo>){


    //distance 类型： 距离
    //1. 创建一个 ArrayList 来存储 DistanceRecord 对象
    val healthConnectDistanceRecordList = arrayListOf<DistanceRecord>()
    //3. 创建变量以存储数据集的开始和结束时间
    var datasetEndTime = Instant.now()
    // Default window is the last hour; an empty list deletes no distance data and inserts nothing.
    var datasetStartTime = datasetEndTime.minusSeconds(60*60L)
    //4. 遍历数据点列表以填充 ArrayList
    list.forEachIndexed { index, distanceInfo ->
        val dataStartTime = timestampToZonedDateTime(distanceInfo.startTime) //数据的测量开始时间
        val dataEndTime = timestampToZonedDateTime(distanceInfo.endTime)//数据的测量结束时间
        // The entry's distance value is read as meters, and the start and end times each keep
        // their own zone offset.
        val healthConnectDistanceRecord = DistanceRecord(startTime = dataStartTime.toInstant(),startZoneOffset = dataStartTime.offset,endTime = dataEndTime.toInstant(),endZoneOffset = dataEndTime.offset, distance = Length.meters(distanceInfo.distance.toDouble()), metadata = Metadata.manualEntry())
        healthConnectDistanceRecordList.add(healthConnectDistanceRecord)
        // Only the first and last entries set the window, so the list is taken to be in time
        // order. For example, entries 10:00–10:05 and 10:05–10:10 give a delete window of 10:00 to
        // 10:10.
        if (index == 0){
            datasetStartTime = healthConnectDistanceRecord.startTime
        }

        if (index == list.size - 1){
            datasetEndTime =healthConnectDistanceRecord.endTime
        }
    }
    //5. 执行 insertRecords 以将数据插入到存储 Health Connect 数据库中
    try {
        // 先删除该时间段内已有的记录，再插入新记录
        if (list.isNotEmpty() && datasetStartTime.isBefore(datasetEndTime)){
            // This delete is skipped when the window is empty or reversed, but the insert below
            // still runs.
            client.deleteRecords(recordType = DistanceRecord::class,timeRangeFilter = TimeRangeFilter.between(datasetStartTime,datasetEndTime))
        }
        client.insertRecords(healthConnectDistanceRecordList)

    }catch (e: RemoteException){
        Log.i(TAG,"RemoteException = $e")
    }catch (e:SecurityException){
        Log.i(TAG,"SecurityException = $e")
    }catch (e:IOException){
        Log.i(TAG,"IOException = $e")
    }catch (e:IllegalStateException){
        Log.i(TAG,"IllegalStateException = $e")
    }

}
