package com.yc.gloryfitpro.entity.eventbus;

/** A plain notice with no data: receivers refresh what they show. */
public class NormalEvent {
}
