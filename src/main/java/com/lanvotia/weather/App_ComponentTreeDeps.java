/*
 * Empty class in the app package with no members.
 */
package com.lanvotia.weather;

class App_ComponentTreeDeps {
}
