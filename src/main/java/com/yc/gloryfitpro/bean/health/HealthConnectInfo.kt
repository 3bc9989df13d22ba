package com.yc.gloryfitpro.bean.health

/** Step, calorie and distance totals of one span; times are seconds since the epoch. */
data class HealthConnectStepInfo(
    val startTime: Long,
    val endTime: Long,
    val step: Int,
    val calories: Double,
    val distance: Float,
)

/** One night's sleep with its stages; times are seconds since the epoch. */
data class HealthConnectSleepInfo(
    val bedtime: Long,
    val wakeUpTime: Long,
    val stages: List<Stage>,
) {
    data class Stage(val startTime: Long, val endTime: Long, val sleepState: Int)
}

/** A blood pressure reading at calendarTime (yyyy-MM-dd HH:mm), in mmHg. */
data class HealthConnectBloodPressureInfo(val calendarTime: String, val BPV_H: Double, val BPV_L: Double)

/** A body temperature reading at calendarTime (yyyy-MM-dd HH:mm), in degrees Celsius. */
data class HealthConnectTemperatureInfo(val calendarTime: String, val bodyTemperature: Double)

/** A heart rate reading at calendarTime (yyyy-MM-dd HH:mm), in beats per minute. */
data class HealthConnectHeartRateInfo(val calendarTime: String, val rate: Int)

/** A blood oxygen reading at calendarTime (yyyy-MM-dd HH:mm), in percent. */
data class HealthConnectOxygenInfo(val calendarTime: String, val oxygenValue: Int)
