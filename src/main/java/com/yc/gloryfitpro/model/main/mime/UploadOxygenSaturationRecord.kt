package com.yc.gloryfitpro.model.main.mime

import android.os.RemoteException
import android.util.Log

import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Percentage

import com.yc.gloryfitpro.bean.health.HealthConnectOxygenInfo

import java.io.IOException
import java.time.Instant

/**
 * Only the four listed exception types are caught and logged; construction errors reach the
 * caller.
 */
suspend fun HealthConnectModel.uploadOxygenSaturationRecord(list: List<HealthConnectOxygenInfo>){
    //Oxygen saturation 类型：血氧
    //1. 创建一个 ArrayList 来存储 OxygenSaturationRecord 对象
    val healthConnectOxygenSaturationRecord = arrayListOf<OxygenSaturationRecord>()
    //3. 创建变量以存储数据集的开始和结束时间
    var datasetEndTime = Instant.now()
    // Default window is the last hour; an empty list deletes no oxygen data and inserts nothing.
    var datasetStartTime = datasetEndTime.minusSeconds(60*60L)
    //4. 遍历数据点列表以填充 ArrayList
    list.forEachIndexed { index, oxygenInfo ->
        val dataStartTime = strDateMinuteToZonedDateTime(oxygenInfo.calendarTime) //数据的测量时间
        // Percentage uses a 0–100 scale, so an oxygenValue of 98 stores 98%.
        val percentage = Percentage(oxygenInfo.oxygenValue.toDouble())
        val oxygenSaturationRecord = OxygenSaturationRecord(time = dataStartTime.toInstant(),zoneOffset = dataStartTime.offset,percentage = percentage, metadata = Metadata.manualEntry())
        healthConnectOxygenSaturationRecord.add(oxygenSaturationRecord)
        // The end is moved just past the last reading, so a single reading is deleted too.
        if (index == 0){
            datasetStartTime = oxygenSaturationRecord.time
        }

        if (index == list.size - 1){
            datasetEndTime =oxygenSaturationRecord.time.plusMillis(1)
        }
    }
    //5. 执行 insertRecords 以将数据插入到存储 Health Connect 数据库中
    try {
        // 先删除该时间段内已有的记录，再插入新记录
        if (list.isNotEmpty() && datasetStartTime.isBefore(datasetEndTime)){
            client.deleteRecords(recordType = OxygenSaturationRecord::class,timeRangeFilter = TimeRangeFilter.between(datasetStartTime,datasetEndTime))
        }
        client.insertRecords(healthConnectOxygenSaturationRecord)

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
