/*
 * Holds the login screen's views as public final fields, assigned once in the constructor, so
 * activity code can read input, passwd, user and the others straight from the binding. It declares
 * no bound variables and no abstract setters.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {

    public final EditText input;
    public final EditText passwd;
    public final Button query;
    public final TextView selectXq;
    public final TextView tips;
    public final EditText user;
    public final ImageView vercode;


    /**
     * Three arguments share the EditText type, so swapped positions still compile.
     */
    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount,
                            EditText input, EditText passwd,
                            Button query, TextView selectXq, TextView tips, EditText user, ImageView vercode) {

        super(bindingComponent, root, localFieldCount);

        this.input = input;
        this.passwd = passwd;
        this.query = query;
        this.selectXq = selectXq;
        this.tips = tips;
        this.user = user;
        this.vercode = vercode;
    }


}
