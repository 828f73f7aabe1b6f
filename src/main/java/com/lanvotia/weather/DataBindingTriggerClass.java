/*
 * Empty public class in the app package with no members.
 */
package com.lanvotia.weather;

public class DataBindingTriggerClass {
}
