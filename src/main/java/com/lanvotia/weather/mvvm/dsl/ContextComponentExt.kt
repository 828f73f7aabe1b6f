/*
 * Extension helpers that launch activity T by its class, from either a Context or a Fragment.
 */
package com.lanvotia.weather.mvvm.dsl

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

inline fun <reified T : Activity> Context.start() {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T : Activity> Fragment.start() {
    // requireActivity throws if the fragment is not attached.
    requireActivity().run {
        start<T>()
    }
}
