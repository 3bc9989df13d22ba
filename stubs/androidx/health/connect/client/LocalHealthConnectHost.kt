/*
 * Stand-in for the Health Connect provider app (the host that HealthConnectClient talks to), which
 * cannot run here. It keeps inserted records in memory and deletes them by type and time span;
 * the calls the project does not make are not supported.
 */
package androidx.health.connect.client

import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ChangesResponse
import androidx.health.connect.client.response.InsertRecordsResponse
import androidx.health.connect.client.response.ReadRecordResponse
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import kotlin.reflect.KClass

class LocalHealthConnectHost private constructor() : HealthConnectClient {
    companion object {
        @JvmStatic
        val instance = LocalHealthConnectHost()
    }

    /** The records stored so far, in insertion order. */
    val records: MutableList<Record> = ArrayList()

    /**
     * The real client returns a PermissionController; this one throws on access.
     */
    override val permissionController: PermissionController
        get() = throw UnsupportedOperationException("permissions")

    override suspend fun insertRecords(records: List<Record>): InsertRecordsResponse {
        synchronized(this.records) { this.records.addAll(records) }
        // The real client returns the ids the provider assigns; this one echoes each record's own
        // metadata id.
        return InsertRecordsResponse(records.map { it.metadata.id })
    }

    override suspend fun deleteRecords(recordType: KClass<out Record>, timeRangeFilter: TimeRangeFilter) {
        synchronized(records) {
            records.removeAll { recordType.isInstance(it) && inRange(it, timeRangeFilter) }
        }
    }

    private fun inRange(record: Record, filter: TimeRangeFilter): Boolean {
        // Interval records have a start and an end, instantaneous ones a single time.
        fun instant(name: String): Instant? =
            runCatching { record.javaClass.getMethod(name).invoke(record) as Instant }.getOrNull()
        val start = instant("getStartTime") ?: instant("getTime") ?: return false
        val end = instant("getEndTime") ?: start
        return (filter.startTime == null || !start.isBefore(filter.startTime)) &&
            (filter.endTime == null || !end.isAfter(filter.endTime))
    }

    /**
     * Here update, delete by id, read, aggregate and changes calls all throw
     * UnsupportedOperationException, while the real client serves them through the Health Connect
     * provider.
     */
    override suspend fun updateRecords(records: List<Record>) = throw UnsupportedOperationException("update")

    override suspend fun deleteRecords(recordType: KClass<out Record>, recordIdsList: List<String>, clientRecordIdsList: List<String>) =
        throw UnsupportedOperationException("delete by id")

    override suspend fun <T : Record> readRecord(recordType: KClass<T>, recordId: String): ReadRecordResponse<T> =
        throw UnsupportedOperationException("read")

    override suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> =
        throw UnsupportedOperationException("read")

    override suspend fun aggregate(request: AggregateRequest): AggregationResult = throw UnsupportedOperationException("aggregate")

    override suspend fun aggregateGroupByDuration(request: AggregateGroupByDurationRequest): List<AggregationResultGroupedByDuration> =
        throw UnsupportedOperationException("aggregate")

    override suspend fun aggregateGroupByPeriod(request: AggregateGroupByPeriodRequest): List<AggregationResultGroupedByPeriod> =
        throw UnsupportedOperationException("aggregate")

    override suspend fun getChangesToken(request: ChangesTokenRequest): String = throw UnsupportedOperationException("changes")

    override suspend fun getChanges(changesToken: String): ChangesResponse = throw UnsupportedOperationException("changes")
}
