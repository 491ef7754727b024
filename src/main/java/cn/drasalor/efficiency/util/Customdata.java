/*
 * Runs the screen that lists custom commands, each mapped to an installed program, in a
 * RecyclerView. onCreate configures the window, loads the stored command map, falling back to an
 * empty one, and wraps it in an adapter. It then wires two buttons: add opens a dialog whose input
 * is checked by validateCommand before the adapter stores it, and delete lays a fragment over the
 * list. The command map, adapter and installed-program map are static fields, which is how the
 * static validateCommand reads the same data the screen shows. Installed programs are filled by a
 * background thread started from the add button. Scrolling the list fades both buttons out or back
 * in.
 */
package cn.drasalor.efficiency.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasalor.efficiency.AddCommandDialog;
import cn.drasalor.efficiency.CommandAdapter;
import cn.drasalor.efficiency.DataInitializer;
import cn.drasalor.efficiency.IndexedMultiMap;
import cn.drasalor.efficiency.InstalledAppsLookup;
import cn.drasalor.efficiency.LegacyMapStorage;
import cn.drasalor.efficiency.MultiValueMap;
import cn.drasalor.efficiency.RevealAnimHelper;
import cn.drasalor.efficiency.SoundPlayer;
import cn.drasalor.efficiency.StartupStatisticsFragment;
import cn.drasalor.efficiency.ToastUtil;
import cn.drasalor.efficiency.R;
import cn.drasalor.efficiency.UIcomponent.UIExpose.UIRevealLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.LinkedHashMap;
import java.util.List;

public class Customdata extends AppCompatActivity {
  // 自定义命令映射
  public static IndexedMultiMap<String, String> commandMap = new MultiValueMap<>();
  // 自定义命令适配器
  public static CommandAdapter commandAdapter;
  //下拉列表提示
  public static ArrayAdapter<List<String>> suggestionAdapter;

  //所有已安装软件
  public static LinkedHashMap<String, String> installedPrograms = new LinkedHashMap<>();
  // 音效播放器
  public static MediaPlayer mediaPlayer = null;
  //自定义数据布局
  public UIRevealLayout revealLayout;
  /**
   * Set when the delete button adds its fragment; onBackPressed clears it and shows the buttons
   * again.
   */
  public boolean addPanelOpen;
  //列表视图
  public RecyclerView recyclerView;
  //动画
  public DefaultItemAnimator itemAnimator;
  // 新增和删除按钮
  public FloatingActionButton addFab;
  public ExtendedFloatingActionButton deleteFab;
  /**
   * Running total of scroll dy in the direction that would flip the buttons' current state; reset
   * to 0 at each flip.
   */
  public int scrollDelta;
  public boolean fabVisible = true;

  public Customdata() {
    // Runs when the activity object is created, before onCreate and before any view exists.
    new DataInitializer();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    //隐藏状态栏 拓展布局
    View decorView=getWindow().getDecorView();
    // These flags and the transparent status bar let the layout draw behind the status bar. They
    // are set before super.onCreate and setContentView so the window is configured before its
    // content is built.
    decorView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    getWindow().setStatusBarColor(Color.parseColor("#00000000"));
    //状态栏全屏
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);

    setMovementMethod(ScrollingMovementMethod.getInstance());


    setContentView(R.layout.customdata);

    recyclerView = findViewById(R.id.main_recyclerview);
    addFab = findViewById(R.id.fab_add);
    deleteFab =findViewById(R.id.fab_delete);

    revealLayout=findViewById(R.id.customdata_Expose);
    revealLayout.setRevealColor(Color.parseColor("#C7FFF1"));
    revealLayout.getRevealView().setVisibility(View.VISIBLE);
    RevealAnimHelper.startExitReveal(this,revealLayout);

    // 设置列表视图项的动画效果
    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this,
            R.anim.recyclerview_layout_animation);
    recyclerView.setLayoutAnimation(animation);
    itemAnimator = new DefaultItemAnimator();
    itemAnimator.setAddDuration(500L);//增加动画时长
    itemAnimator.setRemoveDuration(500L);//移除动画时长
    recyclerView.setItemAnimator(itemAnimator);

    //取出命令映射
    commandMap = LegacyMapStorage.load(this);
    // A null result from storage becomes an empty map, so the adapter and validateCommand get a
    // map to read from here on.
    if (commandMap == null) {
      commandMap = new MultiValueMap<>();
    }
    // 设置列表视图项的样式
    recyclerView.setLayoutManager(new LinearLayoutManager(Customdata.this));
    // 创建适配器并为列表视图设置适配器
    commandAdapter = new CommandAdapter(commandMap, Customdata.this);
    // The adapter is stored in the static commandAdapter, and validateCommand asks it whether a
    // program is already bound.
    recyclerView.setAdapter(commandAdapter);

    // Both setup methods use recyclerView, addFab and deleteFab, so they must run after the
    // findViewById calls above.
    setupListeners();
    setupDeleteButton();

  }

  /**
   * 设置各种监听器
   */
  public final void setupListeners() {
    // 列表滚动时显示或隐藏浮动按钮
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //如果向下滚动则隐藏，如果向上滚动则显示；scrollDelta滑动距离，TouchSlop系统可识别的最小滑动距离
        if (scrollDelta < -ViewConfiguration.getTouchSlop() && !fabVisible) {
          showFABAnimation(addFab);
          showFABAnimation(deleteFab);
          scrollDelta = 0;
          fabVisible = true;
        } else if (scrollDelta > ViewConfiguration.getTouchSlop() && fabVisible) {
          hideFABAnimation(addFab);
          hideFABAnimation(deleteFab);
          scrollDelta = 0;
          fabVisible = false;
        }
        //只累计与当前按钮显示状态相反方向的滑动距离
        if (dy > 0 && fabVisible || dy < 0 && !fabVisible) {
          scrollDelta += dy;
        }

      }

    });

    //Add按钮点击事件
    addFab.setOnClickListener(view -> {
      //显示添加命令面板
      AddCommandDialog addCommandDialog=new AddCommandDialog(Customdata.this, R.style.dialog_fullscreen);
      addCommandDialog.show();
      // The listener is handed the dialog's views after show, and wires the dismiss, suggestion
      // and confirm behaviour onto them.
      addCommandDialog.handle(new AddCommandDialog.OnConfirmListener() {
        @Override
        public void onConfirm(MaterialButton confirmButton, EditText commandInput,
                AutoCompleteTextView programInput, LinearLayout rootLayout) {
          //点击根布局关闭面板
          rootLayout.setOnClickListener(v -> addCommandDialog.dismiss());
          //输入时提示已安装程序
          programInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
              // Setting the adapter on every keystroke picks up the suggestionAdapter built by the
              // background thread, even if that thread finished after the dialog opened. A
              // threshold of 1 shows matches after the first character.
              programInput.setAdapter(suggestionAdapter);
              programInput.setThreshold(1);
            }

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
          });
          //确认添加命令
          confirmButton.setOnClickListener(v -> {
            String programName = programInput.getText().toString();
            String command = commandInput.getText().toString();
            // On failure validateCommand has already played the error sound and shown the reason,
            // so the dialog stays open for correction.
            if (!validateCommand(Customdata.this, command, programName)) {
              return;
            }
            // Turns the entered program name into its target through installedPrograms before the
            // command is stored.
            String target = InstalledAppsLookup.lookupPackageName(Customdata.this, installedPrograms,
                    programInput.getText().toString());
            commandAdapter.addCommand(command, programName, target);
            addCommandDialog.dismiss();
            AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.prosperity);
            SoundPlayer.playSound(mediaPlayer, Customdata.this, afd);
            // Scrolls to the last row so the end of the list is in view after the add.
            recyclerView.scrollToPosition(commandAdapter.getItemCount() - 1);
          });
        }
      });
      //后台加载已安装程序作为输入提示
      new Thread(() -> {
        // Each click of the add button reloads the apps and replaces both shared fields.
        // validateCommand accepts only names present in installedPrograms, so a program counts as
        // installed once this load has filled the map.
        installedPrograms = InstalledAppsLookup.loadInstalledApps(Customdata.this);
        suggestionAdapter = new ArrayAdapter(Customdata.this, android.R.layout.simple_list_item_1,
                installedPrograms.keySet().toArray());
      }).start();

    });
  }

  /**
   * 删除按钮设置
   */
  public final void setupDeleteButton() {
    deleteFab.setOnClickListener(view -> {
      //暂时隐藏自身
      deleteFab.hide();
      addFab.hide();
      // 替换fragment
      FragmentTransaction transaction = getSupportFragmentManager()
              .beginTransaction()
              .setCustomAnimations(R.anim.abc_fade_in, 0, 0, R.anim.abc_fade_out)
              .addToBackStack(null)
              .add(R.id.start_root, StartupStatisticsFragment.newInstance(this));
      // add, rather than replace, keeps the list underneath. addToBackStack lets the back key
      // remove the fragment again.
      transaction.commit();
      addPanelOpen = true;
    });
  }

  public static boolean validateCommand(Context context, String command, String programName) {
    // A null modifiedCommand exempts no name, so any command already in commandMap counts as a
    // duplicate.
    return validateCommand(context, command, programName, null);
  }

  /**
   * modifiedCommand is the command being modified: it may keep its own name.
   */
  public static boolean validateCommand(Context context, String command, String programName,
          String modifiedCommand) {
    // Checks run in order and stop at the first failure. Each failure plays the error sound, shows
    // its own message and returns false.
    if (command.equals("")) {
      AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.error);
      SoundPlayer.playSound(mediaPlayer, context, afd);
      ToastUtil.show(context, "   命令不能为空！  ");
      return false;
    } else if (programName.equals("")) {
      AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.error);
      SoundPlayer.playSound(mediaPlayer, context, afd);
      ToastUtil.show(context, "   程序名不能为空！  ");
      return false;
    } else if (!installedPrograms.keySet().contains(programName)) {
      AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.error);
      SoundPlayer.playSound(mediaPlayer, context, afd);
      ToastUtil.show(context, "   " + programName + "未安装!   ");
      return false;
    } else if (!command.equals(modifiedCommand) && commandMap.keySet().contains(command)) {
      AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.error);
      SoundPlayer.playSound(mediaPlayer, context, afd);
      ToastUtil.show(context, "   命令重复!   ");
      return false;
    } else if (commandAdapter.isValueUsed(programName)) {
      AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.error);
      SoundPlayer.playSound(mediaPlayer, context, afd);
      ToastUtil.show(context, "   " + programName + "已存在!   ");
      return false;
    } else {
      return true;
    }
  }


  //隐藏浮动按钮动画
  public void hideFABAnimation(View view) {
    // Only alpha and scale are animated, to 0 over 400 ms; the view's visibility is left as it is.
    ObjectAnimator fabAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 0.0f),
            PropertyValuesHolder.ofFloat("scaleX", 0.0f), PropertyValuesHolder.ofFloat("scaleY", 0.0f));
    fabAnimator.setDuration(400);
    fabAnimator.start();

  }

  //显示浮动按钮动画
  public void showFABAnimation(View view) {
    // Brings alpha and scale back to 1 over 400 ms, reversing hideFABAnimation.
    ObjectAnimator fabAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 1.0f),
            PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
    fabAnimator.setDuration(400);
    fabAnimator.start();
  }

  // 打开菜单
  public void openMenu(View v) {
    // The keyframes turn the view from 0 past its target to -155 degrees, then back to -135, over
    // 500 ms, giving a small overshoot.
    ObjectAnimator animation = ObjectAnimator.ofFloat(v, "rotation", 0f, -155f, -90f - 45f);
    animation.setDuration(500);
    animation.start();

    AlphaAnimation fadeAnimation = new AlphaAnimation(0f, 0.7f);
    fadeAnimation.setDuration(500);
    fadeAnimation.setFillAfter(true);
  }


  @Override
  public void finish() {
    super.finish();
  }

  //触发倒退按钮
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // This runs after super.onBackPressed, which pops the fragment the delete button added. The
    // flag limits re-showing the buttons to back presses that close that fragment.
    if (addPanelOpen) {
      addPanelOpen = false;
      addFab.show();
      deleteFab.show();
    }
  }

  public static void setMovementMethod(MovementMethod method) {}
}
