package cn.drasalor.efficiency

/**
 * A value source that can supply its value.
 */
interface ValueProvider<R> : ValueSource<R> {
    /** Provide the value */
    fun provide(): R
}
