/*
 * Declares an empty singleton object with no members.
 */
package com.lanvotia.framework.params

object ActivityCode {
}
