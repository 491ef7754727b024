/*
 * Declares no members, so implementing it adds no behaviour.
 */
package cn.drasalor.efficiency;

public interface WheelOptionsMarker {
}
