package cn.drasalor.efficiency;

/**
 * The binding component under the name the mapper and half of the bindings use.
 */
public interface BindingComponent extends DataBindingComponent {
}
