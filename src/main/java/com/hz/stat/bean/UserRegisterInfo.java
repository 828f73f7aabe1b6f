/*
 * Plain holder for the single token field of the registration answer.
 */
package com.hz.stat.bean;

/**
 * The statistics server's answer to a device registration.
 */
public class UserRegisterInfo {
    public String hzToken;
}
