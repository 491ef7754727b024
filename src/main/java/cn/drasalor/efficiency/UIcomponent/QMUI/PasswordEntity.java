package cn.drasalor.efficiency.UIcomponent.QMUI;

import java.io.Serializable;

/**
 * Serializable, so an instance can be put into a Bundle or stream as a whole.
 */
public class PasswordEntity implements Serializable {
    public String Tag;
    public String Password;

    public PasswordEntity(String Tag, String Password) {
        this.Tag = Tag;
        this.Password = Password;
    }
    public String getPassword() {
        return Password;
    }

    public String getTag() {
        return Tag;
    }
}
