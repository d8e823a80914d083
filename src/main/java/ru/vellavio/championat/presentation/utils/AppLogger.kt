package ru.vellavio.championat.presentation.utils

import android.util.Log
import kotlin.reflect.KClass

/**
 * Writes a class's messages to the debug log under its name.
 */
class AppLogger(private val tag: String) {
    fun log(message: String) {
        Log.d(tag, message)
    }
}

object AppLoggerFactory {
    /**
     * The tag is the class's simple name, without its package.
     */
    fun getLogger(type: KClass<*>): AppLogger = AppLogger(type.java.simpleName)
}
