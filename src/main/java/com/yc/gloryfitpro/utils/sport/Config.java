package com.yc.gloryfitpro.utils.sport;

/**
 * Kinds and states of the linked device as DataRepo keeps them.
 */
public class Config {
    public enum DevType {Bracelet, Watch}

    public enum DevStatus {Linked, Unlinked}
}
