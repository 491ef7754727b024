package cn.drasalor.efficiency;

import com.qmuiteam.qmui.widget.section.QMUISection;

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
        // Any one clause is enough. Equal notes alone, or the same tag reference including two
        // nulls, make them the same item.
        return tag == other.tag
                || (tag != null && tag.equals(other.tag) && account == other.account)
                || (account != null && account.equals(other.account) && note == other.note)
                || (note != null && note.equals(other.note));
    }

    @Override
    public boolean isSameContent(AccountRecord other) {
        // Always true, so content is never reported as changed.
        return true;
    }
}
