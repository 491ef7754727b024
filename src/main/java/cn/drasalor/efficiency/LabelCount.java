/*
 * Pairs a label with a count. Only the label has a setter, so code going through the methods fixes
 * the count at construction.
 */
package cn.drasalor.efficiency;

public class LabelCount {

    public String label;
    public int count;

    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
