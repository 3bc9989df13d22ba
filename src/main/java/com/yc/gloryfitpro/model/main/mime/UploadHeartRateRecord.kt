package com.yc.gloryfitpro.model.main.mime

import android.os.RemoteException
import android.util.Log

import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.time.TimeRangeFilter

import com.yc.gloryfitpro.bean.health.HealthConnectHeartRateInfo

import java.io.IOException
import java.time.Instant

/**
 * Each reading becomes its own record holding one sample, with start and end both set to the
 * sample time.
 */
suspend fun HealthConnectModel.uploadHeartRateRecord(list: List<HealthConnectHeartRateInfo>){
    //Heart Rate 类型：心率
    //1. 创建一个 ArrayList 来存储 HeartRateRecord 对象
    val healthConnectHeartRateRecordList = arrayListOf<HeartRateRecord>()
    //3. 创建变量以存储数据集的开始和结束时间
    var datasetEndTime = Instant.now()
    // Default window is the last hour; an empty list deletes no heart rate data and inserts nothing.
    var datasetStartTime = datasetEndTime.minusSeconds(60*60L)
    //4. 遍历数据点列表以填充 ArrayList
    list.forEachIndexed { index, healthConnectHeartRateInfo ->
        val time = strDateMinuteToZonedDateTime(healthConnectHeartRateInfo.calendarTime) //数据的测量时间
        val samples = arrayListOf<HeartRateRecord.Sample>()
        val sample = HeartRateRecord.Sample(time = time.toInstant(), beatsPerMinute = healthConnectHeartRateInfo.rate.toLong())
        samples.add(sample)
        //注意 HeartRateRecord 这里的开始和结束时间是一样的
        val heartRateRecord = HeartRateRecord(startTime = time.toInstant(), startZoneOffset = time.offset,endTime = time.toInstant(), endZoneOffset = time.offset,samples = samples, metadata = Metadata.manualEntry())
        healthConnectHeartRateRecordList.add(heartRateRecord)
        // The window end is set just past the last reading so its zero-length record is deleted too.
        if (index == 0){
            datasetStartTime = heartRateRecord.startTime
        }

        if (index == list.size - 1){
            datasetEndTime =heartRateRecord.endTime.plusMillis(1)
        }
    }
    //5. 执行 insertRecords 以将数据插入到存储 Health Connect 数据库中
    try {
        // 先删除该时间段内已有的记录，再插入新记录
        if (list.isNotEmpty() && datasetStartTime.isBefore(datasetEndTime)){
            // Delete has to run before insert, or the new records inside the window would be
            // removed as well.
            client.deleteRecords(recordType = HeartRateRecord::class,timeRangeFilter = TimeRangeFilter.between(datasetStartTime,datasetEndTime))
        }
        client.insertRecords(healthConnectHeartRateRecordList)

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
