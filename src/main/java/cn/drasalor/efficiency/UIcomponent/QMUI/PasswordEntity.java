/*
 * Serializable holder pairing a tag with a password, both stored as public fields and also exposed
 * through read-only getters.
 */
package cn.drasalor.efficiency.UIcomponent.QMUI;

import java.io.Serializable;

public class PasswordEntity implements Serializable {
    public String Tag;
    public String Password;

    public PasswordEntity(String tag, String password) {
        this.Tag = tag;
        this.Password = password;
    }
    public String getPassword() {
        return Password;
    }

    public String getTag() {
        return Tag;
    }
}
