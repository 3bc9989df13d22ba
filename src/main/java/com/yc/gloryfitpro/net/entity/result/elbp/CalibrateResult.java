package com.yc.gloryfitpro.net.entity.result.elbp;

/**
 * Calibration upload answer.
 */
public class CalibrateResult extends BaseResult {
}
