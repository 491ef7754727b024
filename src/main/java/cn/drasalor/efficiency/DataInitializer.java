package cn.drasalor.efficiency;

/**
 * Made when the custom-command screen is constructed; it holds nothing yet.
 */
public class DataInitializer {
}
