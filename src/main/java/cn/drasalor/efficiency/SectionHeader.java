/*
 * Section header model for the same list, carrying a label, note and amount; it is the header type
 * paired with AccountRecord in AccountTreeAdapter.
 */
package cn.drasalor.efficiency;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

public class SectionHeader implements QMUISection.Model<SectionHeader> {
    public String label;
    public String note;
    public String amount;

    public SectionHeader(String label, String note, String amount) {
        this.label = label;
        this.note = note;
        this.amount = amount;
    }

    public String getLabel() {
        return label;
    }

    public String getAmount() {
        return amount;
    }

    public String getNote() {
        return note;
    }

    @Override
    public SectionHeader cloneForDiff() {
        return new SectionHeader(getLabel(), getNote(), getAmount());
    }

    /**
     * Two headers count as the same only when label, note and amount are all equal by value, nulls
     * included.
     */
    @Override
    public boolean isSameItem(SectionHeader other) {
        return Objects.equals(label, other.label)
                && Objects.equals(note, other.note)
                && Objects.equals(amount, other.amount);
    }

    /**
     * Content is always reported equal, so only isSameItem decides the diff outcome.
     */
    @Override
    public boolean isSameContent(SectionHeader other) {
        return true;
    }
}
