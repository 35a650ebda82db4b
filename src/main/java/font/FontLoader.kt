package font

/** Reads a font [file] on its [executor], tells the callback, then shuts the callback's executor down. */
class FontLoader(@JvmField val file: java.io.File) {
    @JvmField val lock = Any()
    @JvmField var executor: java.util.concurrent.Executor? = null

    fun load(callback: LoaderCallback) = synchronized(lock) { executor }!!.execute {
        try {
            callback.result.loaded(file.readBytes())
        } catch (t: Throwable) {
            callback.result.fail(t)
        } finally {
            callback.executor.shutdown()
        }
    }
}

class LoaderCallback(@JvmField val result: loading.LoadResult, @JvmField val executor: java.util.concurrent.ThreadPoolExecutor)
