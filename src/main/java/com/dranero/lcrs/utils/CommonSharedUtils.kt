/*
 * Reads and writes boolean flags in the private "common" preferences; apply updates memory at once
 * and saves to disk later.
 */
package com.dranero.lcrs.utils

import android.content.Context

object CommonSharedUtils {

    private fun prefs(context: Context) = context.getSharedPreferences("common", Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String, default: Boolean) = prefs(context).getBoolean(key, default)

    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()
}
