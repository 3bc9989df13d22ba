/*
 * Defines an empty class that holds no state and declares no methods.
 */
package com.yc.nadalsdk.bean;

public class FitnessAgeConfig {
}
