/*
 * Wraps one SharedPreferences file for typed key-value settings and for lists stored as
 * delimiter-joined strings. init must run before any other call, since every method reads the
 * lateinit settings. Scalar setters commit synchronously and report success, while list writers
 * and removals apply asynchronously without a result. List readers split the stored string back
 * and convert each piece, so ints, longs and booleans round-trip as their text forms.
 */
package com.alvalix.common.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

object PrefUtils {

    /**
     * Settings Variables
     */

    private const val DELIMITER = "‚‗‚"
    /**
     * Assigned only by init; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var settings: SharedPreferences

    /**
     * Calling again points every method at the named file instead.
     */
    fun init(context: Context, name: String = "particle_connect_pref") {
        settings = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    operator fun contains(key: String): Boolean {
        return settings.contains(key)
    }

    fun remove(key: String) {
        settings.edit().remove(key).apply()
    }

    /**
     * String Settings
     */
    fun getSettingString(key: String, defaultValue: String? = null): String? {
        return settings.getString(key, defaultValue)
    }

    fun getSettingBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return settings.getBoolean(key, defaultValue)
    }

    /**
     * Integer Settings
     */
    fun getSettingInt(key: String, defaultValue: Int = 0): Int {
        return settings.getInt(key, defaultValue)
    }

    /**
     * Long Settings
     */
    fun getSettingLong(key: String, defaultValue: Long = 0L): Long {
        return settings.getLong(key, defaultValue)
    }

    fun getSettingFloat(key: String, defaultValue: Float = 0.0f): Float {
        return settings.getFloat(key, defaultValue)
    }

    /**
     * commit writes synchronously and returns false if the write fails, so the caller learns the
     * outcome.
     */
    fun setSettingString(key: String, value: String?): Boolean {
        val editor = settings.edit()
        editor.putString(key, value)
        return editor.commit()
    }

    fun setSettingFloat(key: String, value: Float): Boolean {
        val editor = settings.edit()
        editor.putFloat(key, value)
        return editor.commit()
    }

    fun setSettingBoolean(key: String, value: Boolean): Boolean {
        val editor = settings.edit()
        editor.putBoolean(key, value)
        return editor.commit()
    }

    fun setSettingInt(key: String, value: Int): Boolean {
        val editor = settings.edit()
        editor.putInt(key, value)
        return editor.commit()
    }

    fun setSettingLong(key: String, value: Long): Boolean {
        val editor = settings.edit()
        editor.putLong(key, value)
        return editor.commit()
    }

    /**
     * String Lists
     */
    fun putList(key: String, marray: List<String>) {
        val editor = settings.edit()
        // Each element's text is joined with DELIMITER, so an empty list is stored as an empty
        // string.
        editor.putString(key, TextUtils.join(DELIMITER, marray.toTypedArray()))
        editor.apply()
    }

    fun getList(key: String): ArrayList<String> {
        val str = settings.getString(key, "")
        // TextUtils.split gives an empty array for an empty string, so a missing key yields an
        // empty list; a list of one empty string also reads back empty.
        return ArrayList(listOf(*TextUtils.split(str, DELIMITER)))
    }

    /**
     * Int Lists
     */
    fun putListInt(key: String, marray: ArrayList<Int>) {
        val editor = settings.edit()
        // Ints are stored by their text, e.g. [1, 23] becomes 1, DELIMITER, 23 in one string.
        editor.putString(key, TextUtils.join(DELIMITER, marray.toTypedArray()))
        editor.apply()
    }

    fun putListLong(key: String, marray: ArrayList<Long>) {
        val editor = settings.edit()
        editor.putString(key, TextUtils.join(DELIMITER, marray.toTypedArray()))
        editor.apply()
    }

    fun getListInt(key: String): ArrayList<Int> {
        val str = settings.getString(key, "")
        val tempList = ArrayList(listOf(*TextUtils.split(str, DELIMITER)))
        val listInt = ArrayList<Int>()
        run {
            var i = 0
            val len = tempList.size
            while (i < len) {
                // toInt throws NumberFormatException if any piece is not an integer, such as one
                // written by putList.
                listInt.add(tempList[i].toInt())
                i++
            }
        }
        return listInt
    }

    fun getListLong(key: String): ArrayList<Long> {
        val str = settings.getString(key, "")
        val tempList = ArrayList(listOf(*TextUtils.split(str, DELIMITER)))
        val listLong = ArrayList<Long>()
        run {
            var i = 0
            val len = tempList.size
            while (i < len) {
                // Same parsing as getListInt, but each piece must fit a Long.
                listLong.add(tempList[i].toLong())
                i++
            }
        }
        return listLong
    }

    fun putListBoolean(key: String, marray: ArrayList<Boolean>) {
        val interimStringList = ArrayList<String>()
        for (booleanValue in marray) {
            if (booleanValue) {
                interimStringList.add("true")
            } else {
                interimStringList.add("false")
            }
        }
        putList(key, interimStringList)
    }

    fun getListBoolean(key: String): ArrayList<Boolean> {
        val interimStringList = getList(key)
        val interimBooleanList = ArrayList<Boolean>()
        for (string in interimStringList) {
            // Only the exact text true maps to true; any other piece, including an empty one,
            // becomes false.
            when (string) {
                "true" -> interimBooleanList.add(true)
                else -> interimBooleanList.add(false)
            }
        }
        return interimBooleanList
    }

    /**
     * Erases every key in this preference file, applied asynchronously.
     */
    internal fun clearAll() {
        settings.edit().clear().apply()
    }

    /**
     * Behaves the same as remove.
     */
    internal fun removeKey(key: String) {
        settings.edit().remove(key).apply()
    }
}
