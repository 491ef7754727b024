package cn.drasalor.efficiency

/**
 * Marker interface for value source elements.
 */
interface ValueSource<R>
