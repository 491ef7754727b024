package cn.drasalor.efficiency;

/**
 * Supplies binding adapters to the binding classes. This app binds with static adapters only, so
 * the component carries nothing and is always passed as null.
 */
public interface DataBindingComponent {
}
