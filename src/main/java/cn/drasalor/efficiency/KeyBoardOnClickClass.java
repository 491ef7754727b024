/*
 * Click handlers for an on-screen letter keyboard activity. Each handler either appends one
 * character to the end of a shared EditText or deletes the character before the cursor, and then
 * plays a click sound. Every handler dereferences the EditText, so setEditText must be called
 * before any button is pressed. playClickSound opens the raw keyboard sound and passes it to
 * SoundPlayer.playSound, together with the clickSound field and this activity.
 */
package cn.drasalor.efficiency;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class KeyBoardOnClickClass extends AppCompatActivity {
    public EditText editText;
    /**
     * This field is handed to SoundPlayer.playSound on each click. Java passes the reference by
     * value, so that call cannot itself change what this field holds.
     */
    public MediaPlayer clickSound = null;

    //初始化编辑框
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    //播放点击时的音效
    public void playClickSound() {

        // A new descriptor for the raw keyboard resource is opened on every click rather than
        // being kept between clicks.
        AssetFileDescriptor keyboardSoundFd = getResources().openRawResourceFd(R.raw.keyboard);
        SoundPlayer.playSound(clickSound, this, keyboardSoundFd);


    }

    //单击a按钮
    public void doA(View view) {
        // The unused View parameter gives the handler the public void (View) form that an
        // android:onClick layout attribute needs. append always adds to the end of the text,
        // whatever the cursor position, and the sound plays only after the text has changed.
        editText.append("a");
        playClickSound();
    }

    //单击b按钮
    public void doB(View view) {
        editText.append("b");
        playClickSound();
    }

    //单击c按钮
    public void doC(View view) {
        editText.append("c");
        playClickSound();
    }

    //单击d按钮
    public void doD(View view) {
        editText.append("d");
        playClickSound();
    }

    //单击退格按钮
    public void doDEL(View view) {
        // getSelectionStart returns the cursor offset, or the start of a selection if there is
        // one. With a selection, only the single character before its start is removed.
        int inputCursorIndex = editText.getSelectionStart();    //获取输入光标的位置
        // When the text is empty, both the delete and the click sound are skipped.
        if (!(editText.getText().toString().equals(""))) {
            try {
                // Example: with text "abc" and the cursor at 2, the range 1 to 2 is deleted,
                // leaving "ac". With the cursor at 0 the range starts at -1, delete throws, and
                // the catch below absorbs the exception.
                editText.getText().delete(inputCursorIndex - 1, inputCursorIndex);  //删除输入光标前方的输入
            } catch (Exception e) {
                //此处为删除没有内容时的触发的异常，可以捕获该异常，但是不做任何处理
            }
            // The sound still plays after a delete that threw, as long as the text was not empty.
            playClickSound();
        }
    }

    //单击e按钮
    public void doE(View view) {
        editText.append("e");
        playClickSound();
    }

    //单击f按钮
    public void doF(View view) {
        editText.append("f");
        playClickSound();
    }

    //单击g按钮
    public void doG(View view) {
        editText.append("g");
        playClickSound();
    }

    //单击h按钮
    public void doH(View view) {
        editText.append("h");
        playClickSound();
    }

    //单击i按钮
    public void doI(View view) {
        editText.append("i");
        playClickSound();
    }

    //单击j按钮
    public void doJ(View view) {
        editText.append("j");
        playClickSound();
    }

    //单击k按钮
    public void doK(View view) {
        editText.append("k");
        playClickSound();
    }

    //单击l按钮
    public void doL(View view) {
        editText.append("l");
        playClickSound();
    }

    //单击m按钮
    public void doM(View view) {
        editText.append("m");
        playClickSound();
    }

    //单击n按钮
    public void doN(View view) {
        editText.append("n");
        playClickSound();
    }

    //单击o按钮
    public void doO(View view) {
        editText.append("o");
        playClickSound();
    }

    //单击p按钮
    public void doP(View view) {
        editText.append("p");
        playClickSound();
    }

    //单击q按钮
    public void doQ(View view) {
        editText.append("q");
        playClickSound();
    }

    //单击r按钮
    public void doR(View view) {
        editText.append("r");
        playClickSound();
    }

    //单击s按钮
    public void doS(View view) {
        editText.append("s");
        playClickSound();
    }

    //单击t按钮
    public void doT(View view) {
        editText.append("t");
        playClickSound();
    }

    //单击u按钮
    public void doU(View view) {
        editText.append("u");
        playClickSound();
    }

    //单击v按钮
    public void doV(View view) {
        editText.append("v");
        playClickSound();
    }

    //单击w按钮
    public void doW(View view) {
        editText.append("w");
        playClickSound();
    }

    //单击x按钮
    public void doX(View view) {
        editText.append("x");
        playClickSound();
    }

    //单击y按钮
    public void doY(View view) {
        editText.append("y");
        playClickSound();
    }

    //单击z按钮
    public void doZ(View view) {
        editText.append("z");
        playClickSound();
    }

    //单击-按钮
    public void do_(View view) {
        // do_ appends a hyphen, not an underscore.
        editText.append("-");
        playClickSound();
    }

}
