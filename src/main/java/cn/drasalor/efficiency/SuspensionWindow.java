/*
 * Shows a set of floating overlay windows above other apps: a main button, a keyboard panel, an
 * output panel with battery text and a password list. getInstance returns one shared object.
 * setActivity must be called before show, because show and every listener use that activity. show
 * inflates all views, wires their listeners, restores the saved position of the main window and
 * adds only that window. Clicking the main view toggles expanded: expanding adds the keyboard and
 * output windows, plays a sound and fills the battery text, and collapsing removes them again.
 * Dragging updates the LayoutParams of a window in place, and the main window's position is saved
 * when the finger lifts.
 */
package cn.drasalor.efficiency;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.drasalor.efficiency.UIcomponent.QMUI.PasswordEntity;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class SuspensionWindow {
    public static SuspensionWindow instance;
    /**
     * Passed to SoundPlayer while it is still null. SoundPlayer then creates its own player each
     * time and does not store it here.
     */
    public MediaPlayer mediaPlayer;
    public WindowManager windowManager;
    //被管理的view
    public View mainView;
    // second button view
    public View keyboardView;
    // third view is output Screen!
    public View outputView;
    //password box listItem
    public View passwordView;
    public ListView passwordListView;
    public TextView passwordTextView;
    public TextView outputText;
    /**
     * Each window's LayoutParams object is kept so that drag and resize code can change it and
     * pass it back to updateViewLayout.
     */
    public LayoutParams mainParams;
    public LayoutParams outputParams;
    // is expanded
    public boolean expanded = false;
    public Activity activity;
    public AssetFileDescriptor openSound;

    /**
     * Read by updateTitle for the custom window name.
     */
    public MMKV store = MMKV.defaultMMKV();

    // output view drag listener
    public View.OnTouchListener outputDragListener = new View.OnTouchListener() {
        // Raw screen coordinates of the previous event. Each move adds only the change since that
        // event, so the window follows the finger without jumping.
        int lastX, lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;
                    outputParams.x = outputParams.x + dx;
                    outputParams.y = outputParams.y + dy;

                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    // Only outputView uses this listener, and it was added with outputParams, so
                    // these are its live params.
                    windowManager.updateViewLayout(v, outputParams);
                    break;
            }
            // Returns false so the view still gets the event and can handle its own clicks.
            return false;
        }
    };

    // main window drag listener, saves the position on release
    public ParamsTouchListener mainDragListener = new ParamsTouchListener() {
        int lastX, lastY;
        // Must be set through setParams before the first touch; show passes mainParams.
        LayoutParams currentParams;

        @Override
        public ParamsTouchListener setParams(LayoutParams params) {
            this.currentParams = params;
            return this;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    // Example: last raw x 100, now 130, so dx = 30 and a window at x = 200 moves
                    // to 230.
                    currentParams.x += dx;
                    currentParams.y += dy;
                    windowManager.updateViewLayout(v, currentParams);
                    break;
                // Only the final position is written, on release, not on every move. show reads it
                // back under the same keys.
                case MotionEvent.ACTION_UP:
                    //保存x, y
                    AppPreferences.getAppPreferences(activity).edit()
                            .putInt("x", currentParams.x)
                            .putInt("y", currentParams.y)
                            .apply();
                    break;
            }
            return false;
        }
    };

    public SuspensionWindow() {

    }

    /**
     * Created on first call. Later calls return the same object, and setActivity/show replace its
     * activity and views.
     */
    public static SuspensionWindow getInstance() {
        if (instance == null) {
            instance = new SuspensionWindow();

        }
        return instance;
    }

    /**
     * Needs mainView, so it only works after show. A name stored under "SuspensionWindow"
     * replaces the default title.
     */
    public final void updateTitle() {
        // Throws if mainView is still null.
        TextView openButton = mainView.findViewById(R.id.window_open_btn);
        // 如果配置过，那么使用自己的名称
        String windowName = store.decodeString("SuspensionWindow");
        if (windowName != null) {
            openButton.setText(windowName);

        } else {
            openButton.setText("Efficiency");
        }

    }

    public void show() {
        // Stops early if the activity is finishing, so no window is added for it.
        if (activity.isFinishing()) {
            Toast.makeText(activity, "Activity is not running!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the application context so the window service does not depend on the activity
        // instance.
        windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        // Every call inflates new views and replaces the fields. Listeners set up by an earlier
        // show keep their own captured views.
        mainView = LayoutInflater.from(activity).inflate(R.layout.window_main_lay, null);
        keyboardView = LayoutInflater.from(activity).inflate(R.layout.window_keyboard_lay, null);
        outputView = LayoutInflater.from(activity).inflate(R.layout.window_output_lay, null);
        passwordView = LayoutInflater.from(activity).inflate(R.layout.window_passwordmanagement_lay, null);
        passwordListView = passwordView.findViewById(R.id.window_PasswordBox_listview);
        passwordTextView = keyboardView.findViewById(R.id.window_PasswordBox_textview);
        TextView openButton = mainView.findViewById(R.id.window_open_btn);
        final EditText editText = mainView.findViewById(R.id.window_input_edit);
        final TextView runButton = mainView.findViewById(R.id.window_run_text);
        final TextView mainInterface = keyboardView.findViewById(R.id.maininterface);
        outputText = outputView.findViewById(R.id.window_output_text);
        updateTitle();
        MMKV mmkv =MMKV.defaultMMKV();


        ((MainActivity) activity).setEditText(editText);


        // Launches the app named by the PackageManager string. performClick then runs the main
        // click handler, which collapses the open panels.
        mainInterface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLauncher.launchApp(activity, activity.getText(R.string.PackageManager).toString(), activity.getPackageManager());
                mainView.performClick();
            }
        });


        runButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastUtil.show(activity, "长按");

                return false;
            }
        });
        //Enable command execution
        //Please enter valid instructions in the input box
        // 输入框
        runButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the box is empty and a last key is stored, that key is run instead; otherwise
                // the typed text is run.
                String input = editText.getText().toString();
                String lastKey = mmkv.decodeString("LastOne_Key");
                if ((input.equals("")) && (lastKey != null)) {
                    editText.append(lastKey);
                }
                AppLauncher.launchApp(activity, editText.getText().toString(), activity.getPackageManager());
                // Measures the output view again so its window fits any new text, then collapses
                // through performClick and empties the box.
                measureView(outputView, outputParams);
                windowManager.updateViewLayout(outputView, outputParams);

                mainView.performClick();
                editText.setText("");

            }
        });
        passwordTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts as a toggle: a second tap closes the list instead of adding it again.
                if (passwordView.isShown()) {
                    windowManager.removeView(passwordView);
                    return;
                }
                //create data passwords
                List<String> data = new ArrayList<>();
                final List<PasswordEntity> passwords = AccountBookStorage.getPasswordEntities("PasswordManagementData");
                // The list shows each entry's tag. Row position i matches passwords index i, which
                // the item handler relies on.
                for (int i = 0; i < passwords.size(); i++) {
                    data.add(passwords.get(i).getTag());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, data);
                passwordListView.setAdapter(adapter);
                LayoutParams params = new LayoutParams();
                // Places the list to the right of and above the main button. Example: main at x
                // 200, y 300, height 60 gives x 299 and y 300 − 120 − 156 = 24.
                params.x = mainParams.x+99;
                params.y = mainParams.y-mainParams.height*2-156;
                applyWindowFlags(params);
                measureView( passwordView, params);
                windowManager.addView(passwordView, params);
                passwordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Copies the chosen password to the clipboard. performClick collapses
                        // everything, and hidePasswordView closes the list.
                        ClipboardUtils.setClipboardText(activity, passwords.get(position).getPassword());
                        mainView.performClick();
                        Toast.makeText(activity, "   获取" + passwords.get(position).getTag() + "   ", Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });
        mainView.setOnLongClickListener(new View.OnLongClickListener() {


            @Override
            public boolean onLongClick(View view) {
                ToastUtil.show(activity, "   长按   ");

                return true;
            }
        });

        mainView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Collapsing removes the keyboard and output windows, which expanding had added,
                // so add and remove always come in pairs.
                if (expanded) {
                    updateTitle();
                    runButton.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    windowManager.removeView(keyboardView);
                    windowManager.removeView(outputView);
                    hidePasswordView();
                    // Measures the main view again because hiding the edit box and run button
                    // makes it smaller.
                    measureView(mainView, mainParams);
                    windowManager.updateViewLayout(mainView, mainParams);
                } else {

                    // With an empty box, shows the first command stored for the last key as a
                    // hint.
                    if (editText.getText().toString().equals("")) {
                        IndexedMultiMap<String, String> commands = LegacyMapStorage.load(activity);
                        String lastKey = mmkv.decodeString("LastOne_Key");
                        if (lastKey != null){
                            editText.setHint( commands.getValueAt(lastKey, 0));
                        }
                    }

                    openButton.setText("效率");
                    runButton.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.VISIBLE);
                    // create open sound
                    openSound = activity.getResources().openRawResourceFd(R.raw.open);
                    SoundPlayer.playSound(mediaPlayer, activity, openSound);
                    // Places the keyboard panel below the main button. Example: y 300 and height
                    // 60 give 300 + 120 + 180 = 600.
                    LayoutParams params = new LayoutParams();
                    // 使得具备按钮不再重叠
                    params.x = mainParams.x;
                    params.y = mainParams.y + mainParams.height*2+180;
                    applyWindowFlags(params);
                    measureView( keyboardView, params);
                    windowManager.addView( keyboardView, params);
                    windowManager.addView(outputView, outputParams);
                    // Removing and re-adding the main window after the two new ones places it
                    // above them. It is also measured again, since the run button and edit box are
                    // now visible.
                    windowManager.removeView(mainView);
                    measureView( mainView, mainParams);
                    windowManager.addView(mainView, mainParams);
                    // The text is the stored label, if there is one, followed by the battery
                    // percentage.
                    String batteryLabel = mmkv.decodeString("Electricity");
                    if (batteryLabel !=null ){
                        outputText.setText(batteryLabel + " " + getBatteryLevel(activity) + "%");

                    }else {
                        outputText.setText("      " + getBatteryLevel(activity) + "%      ");
                    }


                }

                // The flag is flipped after either branch, so the next click takes the other
                // branch.
                expanded = !expanded;
            }
        });

        // Created with MATCH_PARENT, but measureView at once overwrites width and height with the
        // main view's measured size.
        mainParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        measureView(mainView, mainParams);

        // Reads the coordinates stored in the configuration file. If the coordinates are not stored in the configuration file, the default coordinates (200,300) are used
        int x = AppPreferences.getAppPreferences(activity).getInt("x", -1);
        int y = AppPreferences.getAppPreferences(activity).getInt("y", -1);
        // −1 marks a missing key. If either coordinate is missing, both fall back to 200, 300.
        if (x == -1 || y == -1) {
            x = 200;
            y = 300;
        }
        mainParams.x = x;
        mainParams.y = y;

        // The output window has no saved position, so it starts at x and y 0.
        outputParams = new LayoutParams();
        applyWindowFlags(outputParams);
        measureView(outputView, outputParams);

        // The listener needs mainParams before any touch arrives; otherwise currentParams is null
        // on the first move.
        mainDragListener.setParams(mainParams);
        mainView.setOnTouchListener(mainDragListener);

        outputView.setOnTouchListener(outputDragListener);


        // Flags must be set before addView. A BadTokenException is shown as a toast instead of
        // stopping show.
        applyWindowFlags(mainParams);

        try {
            windowManager.addView(mainView, mainParams);
        }catch(WindowManager.BadTokenException e) {
            Toast.makeText(activity,"Error: BAD TOKEN!" + e.getMessage(),Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }
    }

    public SuspensionWindow setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    // window manager flag setting
    public final void applyWindowFlags(LayoutParams params) {
        // From Android 8.0, overlay windows must use TYPE_APPLICATION_OVERLAY; earlier versions
        // use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = LayoutParams.TYPE_PHONE;
        }
        // The windows never take input focus, so key events go to the window behind them.
        params.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
        params.windowAnimations = android.R.style.Animation_Translucent;
    }

    public final void measureView(View view, LayoutParams params) {
        // An UNSPECIFIED spec with size 0 lets the view report its natural size. That size is
        // copied into params so the window wraps its content.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        params.width = width;
        params.height = height;
    }

    // get electricity number
    public final int getBatteryLevel(Context context) {
        // With a null receiver, registerReceiver returns the current sticky battery intent without
        // registering anything.
        Intent intent = context.getApplicationContext()
                .registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        // Integer percent: level 45 and scale 50 give 4500 / 50 = 90. A missing scale defaults to
        // 100.
        return (intent.getIntExtra("level", 0) * 100) / intent.getIntExtra("scale", 100);
    }

    public final void hidePasswordView() {
        // Removes the list only when it is on screen, so calling this again does nothing.
        if (passwordView.isShown()) {
            windowManager.removeView(passwordView);
        }
    }

    /**
     * Lets show give the drag listener its params before the listener is attached.
     */
    public interface ParamsTouchListener extends View.OnTouchListener {
        /**
         * Returns the listener itself, so a call can be chained.
         */
        ParamsTouchListener setParams(LayoutParams params);
    }

}
