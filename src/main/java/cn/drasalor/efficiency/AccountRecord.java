/*
 * Entry model for the QMUI sticky-section list, holding an entry's tag, amount text and note.
 * cloneForDiff copies all three fields for QMUI's diffing.
 */
package cn.drasalor.efficiency;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

public class AccountRecord implements QMUISection.Model<AccountRecord> {

    public String tag;
    public String account;
    public String note;

    public AccountRecord(String tag, String account, String note) {
        this.tag = tag;
        this.account = account;
        this.note = note;

    }

    public String getTag() {
        return tag;
    }

    public String getNote() {
        return note;
    }

    public String getAccount() {
        return account;
    }

    @Override
    public AccountRecord cloneForDiff() {
        return new AccountRecord(getTag(), getAccount(), getNote());
    }

    @Override
    public boolean isSameItem(AccountRecord other) {
        // Tag, amount and note must all be equal, compared by value.
        return Objects.equals(tag, other.tag)
                && Objects.equals(account, other.account)
                && Objects.equals(note, other.note);
    }

    /**
     * Two items already judged the same item are always reported as having the same content, so
     * isSameItem alone decides the diff outcome.
     */
    @Override
    public boolean isSameContent(AccountRecord other) {
        return true;
    }
}
