package com.yc.gloryfitpro.net.entity.result.elbp;

/**
 * Measurement upload answer.
 */
public class MeasurementResult extends BaseResult {
}
