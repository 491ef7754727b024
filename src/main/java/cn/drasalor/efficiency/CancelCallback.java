/*
 * A single-method callback that a caller invokes to signal cancellation.
 */
package cn.drasalor.efficiency;

public interface CancelCallback {

    void cancel();
}
