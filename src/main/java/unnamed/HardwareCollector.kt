package unnamed

import android.content.Context

/** Reads hardware facts: system properties, and values out of "key: value" device-info text. */
object HardwareCollector {
    /** android.os.SystemProperties.get by reflection, trimmed; "" when unset or unreadable. */
    @JvmStatic
    fun readSystemProperty(context: Context, key: String): String = try {
        val get = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java, String::class.java)
        (get.invoke(null, key, "") as? String)?.trim() ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * The value after the first "key:" (or "key=") line of text, trimmed; null when the text is
     * null, the key is absent or its value is blank.
     */
    @JvmStatic
    fun extractValue(text: String?, key: String): String? {
        if (text == null) return null
        val line = text.lineSequence().map { it.trim() }.firstOrNull {
            it.startsWith(key) && it.substring(key.length).trimStart().let { r -> r.startsWith(":") || r.startsWith("=") }
        } ?: return null
        val rest = line.substring(key.length).trimStart()
        if (rest.isEmpty() || (rest[0] != ':' && rest[0] != '=')) return null
        return rest.substring(1).trim().ifEmpty { null }
    }
}
