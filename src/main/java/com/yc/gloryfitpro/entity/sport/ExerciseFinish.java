package com.yc.gloryfitpro.entity.sport;

/**
 * EventBus event posted when a workout on the map screen has been saved.
 */
public class ExerciseFinish {
}
