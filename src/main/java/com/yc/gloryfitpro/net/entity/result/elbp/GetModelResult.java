package com.yc.gloryfitpro.net.entity.result.elbp;

/**
 * Stored blood-pressure models.
 */
public class GetModelResult extends BaseResult {
}
