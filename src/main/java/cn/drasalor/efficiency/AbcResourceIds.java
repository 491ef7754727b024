/*
 * Integer ID constants for three configuration resources, with consecutive ascending values.
 */
package cn.drasalor.efficiency;

public final class AbcResourceIds {

    public static final int abc_action_bar_embed_tabs = 2131034112;

    public static final int abc_allow_stacked_button_bar = 2131034113;

    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
}
