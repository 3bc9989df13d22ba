package com.yc.gloryfitpro.net.entity.result.elbp;

/**
 * Model sink data.
 */
public class SinkResult extends BaseResult {
}
