/*
 * Gson-filled holder of one calendar day; fields that the JSON leaves out stay empty strings.
 */
package com.lanvotia.weather

/**
 * One calendar day (parsed by Gson); year, month and day are numbers as text, without zero padding.
 */
class CalendarBean {
    var year = ""
    var month = ""
    var day = ""
    var lMonthString = ""
    var dateInfo = ""
    var suit = ""
    var avoid = ""
}
