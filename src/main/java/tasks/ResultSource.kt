package tasks

/** Completed once, with a [result]. */
class ResultSource {
    @JvmField var done = false
    @JvmField var result: Any? = null

    fun setResult(value: Any?) {
        if (!done) result = value
        done = true
    }
}
