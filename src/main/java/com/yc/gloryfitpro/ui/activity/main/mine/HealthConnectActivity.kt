/*
 * Health Connect export screen whose views are built in code: a sync button and a status line. A
 * click launches the permission request, and the result callback runs sync only when every
 * permission in PERMISSIONS was granted. sync reads today's rows from GreenDaoHelper on an IO
 * coroutine, maps them into the HealthConnect info types, and uploads each kind in a fixed order,
 * skipping kinds with no rows. It then logs the counts and shows the done text on the UI thread.
 */
package com.yc.gloryfitpro.ui.activity.main.mine

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord

import com.yc.gloryfitpro.R
import com.yc.gloryfitpro.bean.health.HealthConnectBloodPressureInfo
import com.yc.gloryfitpro.bean.health.HealthConnectHeartRateInfo
import com.yc.gloryfitpro.bean.health.HealthConnectOxygenInfo
import com.yc.gloryfitpro.bean.health.HealthConnectSleepInfo
import com.yc.gloryfitpro.bean.health.HealthConnectStepInfo
import com.yc.gloryfitpro.bean.health.HealthConnectTemperatureInfo
import com.yc.gloryfitpro.dao.GreenDaoHelper
import com.yc.gloryfitpro.model.main.mime.HealthConnectModel
import com.yc.gloryfitpro.model.main.mime.SleepSessionUpload
import com.yc.gloryfitpro.model.main.mime.StepsUpload
import com.yc.gloryfitpro.model.main.mime.TotalCaloriesBurnedUpload
import com.yc.gloryfitpro.model.main.mime.uploadActiveCaloriesBurnedRecord
import com.yc.gloryfitpro.model.main.mime.uploadBloodPressureRecord
import com.yc.gloryfitpro.model.main.mime.uploadBodyTemperatureRecord
import com.yc.gloryfitpro.model.main.mime.uploadDistanceRecord
import com.yc.gloryfitpro.model.main.mime.uploadHeartRateRecord
import com.yc.gloryfitpro.model.main.mime.uploadOxygenSaturationRecord
import com.yc.gloryfitpro.utils.CalendarUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Health Connect, opened from the third-party screen: "Sync" asks for Health Connect's write
 * permissions, then writes today's steps, calories, distance, sleep, heart rate, blood oxygen,
 * blood pressure and temperature from the database to Health Connect, each kind replacing what
 * was stored for its span.
 */
class HealthConnectActivity : AppCompatActivity() {
    /**
     * Dispatchers.IO keeps the database reads and uploads off the main thread. SupervisorJob means
     * a failed sync does not cancel the scope, so a later click can still launch another sync.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Set in onCreate, before the button exists, so sync always finds it initialised.
     */
    private lateinit var model: HealthConnectModel
    private lateinit var status: TextView
    /**
     * The launcher has to be registered in onCreate, because registerForActivityResult must be
     * called before the activity is started.
     */
    private lateinit var permissionRequest: ActivityResultLauncher<Set<String>>

    /** The running or last sync, for whoever waits on it. */
    var syncJob: Job? = null
        /**
         * Only this class starts syncs, but others can read the job.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = HealthConnectModel(this)
        // Even a partial grant counts as denied; only a set containing every permission in
        // PERMISSIONS starts sync.
        permissionRequest = registerForActivityResult(PermissionController.createRequestPermissionResultContract()) { granted ->
            if (granted.containsAll(PERMISSIONS)) sync() else status.setText(R.string.health_connect_denied)
        }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        // Converts 16 dp to pixels; for example, a density of 2.0 gives 32 px.
        val pad = (16 * resources.displayMetrics.density).toInt()
        root.setPadding(pad, pad, pad, pad)
        val sync = Button(this)
        sync.id = R.id.btnHealthConnectSync
        sync.setText(R.string.health_connect_sync)
        sync.setOnClickListener { permissionRequest.launch(PERMISSIONS) }
        root.addView(sync)
        status = TextView(this)
        status.id = R.id.txtHealthConnectStatus
        root.addView(status)
        setContentView(root)
    }

    private fun sync() {
        // Only one sync runs at a time; a click during a running sync returns silently, even after
        // the permission dialog.
        if (syncJob?.isActive == true) {
            return
        }
        // The day is fixed once, before launch, so every query in this sync reads the same day.
        val calendar = CalendarUtil.getCalendar()
        syncJob = scope.launch {
            val dao = GreenDaoHelper.getInstance()
            // Each step row supplies its start, end, steps, calories and distance, widened to the
            // types the info class takes.
            val steps = dao.queryNormalDayStepInfoByCal(calendar, ORDER_ASC).map {
                HealthConnectStepInfo(it.startTime.toLong(), it.endTime.toLong(), it.step, it.calories.toDouble(), it.distance.toFloat())
            }
            val sleepRows = dao.querySleepInfoByCal(calendar, ORDER_ASC)
            // All of the day's sleep rows merge into one session running from the earliest start
            // to the latest end, with one stage per row. For example, rows 100 to 250 and 300 to
            // 400 give a session from 100 to 400 with two stages. With no rows there is no
            // session.
            val sleeps = if (sleepRows.isEmpty()) emptyList() else listOf(
                HealthConnectSleepInfo(sleepRows.minOf { it.startTime }.toLong(), sleepRows.maxOf { it.endTime }.toLong(),
                    sleepRows.map { HealthConnectSleepInfo.Stage(it.startTime.toLong(), it.endTime.toLong(), it.sleepType) })
            )
            val rates = dao.queryRateInfoByCal(calendar, ORDER_ASC).map { HealthConnectHeartRateInfo(it.calendarTime, it.rate) }
            val oxygen = dao.queryOxygenInfoByCal(calendar, ORDER_ASC).map { HealthConnectOxygenInfo(it.calendarTime, it.oxygenValue) }
            // Each reading keeps its calendarTime and passes the H value and then the L value.
            val pressure = dao.queryBloodPressureInfoByCal(calendar, ORDER_ASC)
                .map { HealthConnectBloodPressureInfo(it.calendarTime, it.getBPV_H().toDouble(), it.getBPV_L().toDouble()) }
            val temperature = dao.queryTemperatureInfoByCal(calendar, ORDER_ASC)
                .map { HealthConnectTemperatureInfo(it.calendarTime, it.bodyTemperature.toDouble()) }
            // The four step-derived kinds (steps, total calories, active calories and distance)
            // all come from the same list and are written only when that list has rows.
            if (steps.isNotEmpty()) {
                // The uploads run one after another inside the coroutine, so an exception in one
                // stops the later ones and the done text.
                StepsUpload(steps, model).upload()
                TotalCaloriesBurnedUpload(steps, model).upload()
                model.uploadActiveCaloriesBurnedRecord(steps)
                model.uploadDistanceRecord(steps)
            }
            if (sleeps.isNotEmpty()) SleepSessionUpload(sleeps, model).upload()
            if (rates.isNotEmpty()) model.uploadHeartRateRecord(rates)
            if (oxygen.isNotEmpty()) model.uploadOxygenSaturationRecord(oxygen)
            if (pressure.isNotEmpty()) model.uploadBloodPressureRecord(pressure)
            if (temperature.isNotEmpty()) model.uploadBodyTemperatureRecord(temperature)
            // The sleep count is the number of raw rows, not sessions.
            Log.i(model.TAG, "synced ${steps.size} step, ${sleepRows.size} sleep, ${rates.size} heart rate rows")
            // The coroutine runs on an IO thread, so the status view is changed through
            // runOnUiThread.
            runOnUiThread { status.setText(R.string.health_connect_done) }
        }
    }

    override fun onDestroy() {
        // Cancelling the scope stops any running sync together with the activity.
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        /**
         * Passed as the ordering argument to every query in sync.
         */
        const val ORDER_ASC = 1

        /** The kinds the sync writes, as the manifest declares them. */
        val PERMISSIONS = setOf(StepsRecord::class, TotalCaloriesBurnedRecord::class, ActiveCaloriesBurnedRecord::class,
            DistanceRecord::class, SleepSessionRecord::class, HeartRateRecord::class, OxygenSaturationRecord::class,
            BloodPressureRecord::class, BodyTemperatureRecord::class).map { HealthPermission.getWritePermission(it) }.toSet()
    }
}
