/*
 * Plain holder for one event, with every field stored as a string, the time included.
 */
package com.hz.stat.bean;

/**
 * One statistics event as it is stored and uploaded.
 */
public class EventStat {
    public String eventKey;
    public String eventParam;
    /** Milliseconds since the epoch. */
    public String eventTime;
}
