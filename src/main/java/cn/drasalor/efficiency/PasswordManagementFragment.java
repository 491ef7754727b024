/*
 * Lets the user keep a list of tag and password pairs. Entries are loaded from and saved to
 * AccountBookStorage under one key, and each is shown in a RecyclerView as the tag above a masked
 * password. The passwords list and the adapter's string list are kept aligned index for index.
 * Adding, dragging and swiping each change both lists and then write the whole list back.
 * onCreateView sets activity, and onActivityCreated then finds every view through it and builds
 * the adapter before the first refresh.
 */
package cn.drasalor.efficiency;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasalor.efficiency.UIcomponent.QMUI.PasswordEntity;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//密码管理类
public class PasswordManagementFragment extends Fragment {
    /**
     * Set by the one-argument constructor or, on recreation, by onCreateView. Every view lookup
     * and toast goes through it.
     */
    public Activity activity;

    // 标签输入框和密码输入框
    public EditText tagInput;
    public EditText passwordInput;
    public QMUIRoundButton confirmButton;
    //用于显示密码列表
    public RecyclerView recyclerView;
    //用于展示密码列表适配器
    public PasswordAdapter adapter;
    //密码列表
    public List<PasswordEntity> passwords=new ArrayList<PasswordEntity>();


    /**
     * Passes the host activity straight to the constructor, and no arguments bundle is set.
     */
    public static PasswordManagementFragment newInstance(Activity activity) {
        return new PasswordManagementFragment(activity);
    }
    //构造方法，传入宿主Activity
    public PasswordManagementFragment(Activity activity)
    {
        this.activity=activity;
    }
    // The fragment manager recreates the fragment through this one; onCreateView sets activity.
    public PasswordManagementFragment()
    {
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces the initial empty list with what is stored under this key, before any of the UI
        // is wired.
        passwords=AccountBookStorage.getPasswordEntities("PasswordManagementData");
        //获取标签输入框，密码输入框，添加密码按钮
        tagInput=activity.findViewById(R.id.passwordmanagementlayEditText);
        passwordInput=activity.findViewById(R.id.passwordmanagementlayEditText_Password);
        confirmButton=activity.findViewById(R.id.passwordmanagementlayQMUIRoundButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public String password;
            @Override
            public void onClick(View v) {
                //获取标签
                String tag=tagInput.getText().toString();
                // An empty tag stops the add with a toast, and nothing is stored.
                if(tag.equals(""))
                {
                    //密码标签不可为空
                    ToastUtil.show(activity,"     标签不能为空!     ");
                }
                else
                {
                    //获取密码
                    String input=passwordInput.getText().toString();
                    // If the password field is empty, the clipboard text is used instead, so a
                    // copied password can be added without typing it. Only a typed password is
                    // cleared afterwards.
                    if(input.equals(""))
                    {
                        //未指定密码
                        password=ClipboardUtils.getClipboardText(activity);
                        // An empty clipboard gives no password, so the add stops as for an empty
                        // tag.
                        if(password==null)
                        {
                            ToastUtil.show(activity,"     剪贴板为空!     ");
                            return;
                        }
                    }
                    else
                    {
                        password=input;
                        passwordInput.setText("");
                    }

                    //将密码存储到本地
                    passwords.add(new PasswordEntity(tag,password));
                    // The whole list, including the entity just appended, is rewritten. The masked
                    // string then goes to the adapter, so both lists grow by one at the same
                    // index.
                    AccountBookStorage.savePasswordEntities("PasswordManagementData",passwords);
                    //向界面添加密码
                    adapter.addItem(tag+"\n"+maskPassword(password));
                    //清空原有输入框信息
                    tagInput.setText("");
                }
            }
        });
        //初始化展示密码列表的控件
        recyclerView = activity.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter must exist before refreshPasswordList runs, because that method hands it the
        // display strings.
        adapter=new PasswordAdapter();
        recyclerView.setAdapter(adapter);
        //刷新密码列表
        refreshPasswordList();
   }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity=getActivity();
        //透明状态栏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Inflated without a parent, so the layout root's own layout params are not resolved
        // against the container. The root must be a FrameLayout for the cast to succeed.
        return (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.passwordmanagement_lay,null);
    }
    //密码遮蔽处理
    public final String maskPassword(String password) {
        // Keeps the first and last characters and replaces the rest with stars, so "secret"
        // becomes "s****t". A password of two or fewer characters, including an empty one, comes
        // back unchanged.
        StringBuilder maskedPassword = new StringBuilder();
        maskedPassword.append(password);

        //保留密码的首尾字符，中间用*替换
        for (int i = 1; i < password.length()-1; i++) {
           maskedPassword.setCharAt(i,'*');
        }

        return maskedPassword.toString();
    }


    //刷新密码列表
    public final void refreshPasswordList()
    {
        // Rebuilds every display string from passwords in order, so item i shows entry i.
        List<String> items = new ArrayList<>();
        for (int i=0;i<passwords.size();i++)
        {
            items.add(passwords.get(i).getTag()+"\n"+maskPassword(passwords.get(i).getPassword()));
        }
        // The new list is handed to the adapter. A new touch helper is then attached on each call,
        // giving vertical drags to reorder and horizontal swipes to delete.
        adapter.setItems(items);
        //添加拖拽 删除事件
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                // 1 为滑动状态
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // Fades the row as it is swiped. On a 1080px row, a dX of -540 gives alpha
                    // 0.5, and a full-width swipe gives 0.
                    float alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
                    viewHolder.itemView.setAlpha(alpha);
                }
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // 上下拖拽
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // 左右滑动
                final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags,swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // 拖拽时通知适配器项已移动
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // The same two positions are swapped in both lists to keep them aligned, and the
                // new order is saved on every step of the drag.
                adapter.notifyItemMoved(fromPosition, toPosition);
                //同步更新实体类和本地文件
                Collections.swap(passwords, fromPosition, toPosition);
                Collections.swap(adapter.items, fromPosition, toPosition);
                AccountBookStorage.savePasswordEntities("PasswordManagementData",passwords);
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // 在滑动删除后，调用适配器的方法来删除数据
                int position = viewHolder.getAdapterPosition();
                // The same position is removed from the adapter and from passwords, and the
                // shortened list is saved. This keeps the two lists aligned.
                adapter.removeItem(position);
                //从ArrayList和本地存储中删除item
                passwords.remove(position);
                AccountBookStorage.savePasswordEntities("PasswordManagementData",passwords);
            }
        });

        // 将ItemTouchHelper连接到RecyclerView
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    //密码列表数据适配器
    public class PasswordAdapter extends RecyclerView.Adapter<PasswordAdapter.PasswordViewHolder> {

        /**
         * Display strings, one per password in the same order. setItems replaces the whole list,
         * while addItem and removeItem change it in place.
         */
        public List<String> items = new ArrayList<>();

        /**
         * Holds only the item view. onBindViewHolder reaches the text by casting itemView.
         */
        public class PasswordViewHolder extends RecyclerView.ViewHolder
        {
            public PasswordViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
        public void removeItem(int position) {
            // 从列表中删除指定位置的数据项
            items.remove(position);

            // 通知适配器刷新
            notifyItemRemoved(position);
        }
        //密码项
        public class PasswordItemView extends CardView {
            public TextView textView;
            public PasswordItemView(Context context) {
                this(context, null);
            }

            public PasswordItemView(Context context, AttributeSet attrs) {
                super(context, attrs);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                // The margins, elevation, radius and padding are raw pixel values rather than dp,
                // so they look different at different screen densities.
                params.setMargins(9, 9, 9, 9);
                setLayoutParams(params);
                setElevation(9);
                setRadius(16);

                //创建并添加文本
                textView = new TextView(context);
                textView.setPadding(33,3,33,3);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16);
                textView.setTextColor(Color.BLACK);
                addView(textView);
            }

        }

        // 设置列表中的对象
        public void setItems(List<String> items) {
            this.items = items;
        }

        // 添加一个对象到列表
        public void addItem(String item) {
            this.items.add(item);
            // The new item is last, so its position is the count minus one. With three items after
            // the add, it is 2.
            notifyItemInserted(getItemCount()-1);
        }

        // 创建ViewHolder对象
        @Override
        public PasswordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            PasswordItemView itemView = new PasswordItemView(viewGroup.getContext());

            return new PasswordViewHolder(itemView);
        }

        // 绑定对象到ViewHolder对象中
        @Override
        public void onBindViewHolder(@NonNull PasswordViewHolder viewHolder, int pos) {
            PasswordItemView itemView = (PasswordItemView) viewHolder.itemView;
            itemView.textView.setText(items.get(viewHolder.getAdapterPosition()));
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed after the vibration call,
                    // and no other action is taken.
                    VibrationHelper.vibrate(getContext(), new long[]{0, 16}, false);
                    return false;
                }
            });
        }

        // 获取列表中的对象数量
        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }
}
