/*
 * Shows the day's account entries as a swipe-to-delete list, a tappable total that opens
 * AccountBookDialog, and an asset field whose hint and box color reflect the stored net asset.
 * Views and the adapter live in static fields so other classes can call refreshAmounts, addEntry,
 * removeAt and clearList, and those calls need onCreateView to have run first. Figures are read
 * from MMKV as decimal strings, and negatives are shown with the sign dropped and a spending
 * label. Every list change in ListAdapter rewrites the persisted entry list, so the rows and
 * storage stay in step.
 */
package cn.drasalor.efficiency;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasalor.efficiency.util.UINoteActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class AccountBookFragment extends Fragment {

    public View rootView ;               //加载布局
    public static TextView totalAmountView; //总计金额栏
    public static RecyclerView noteRecyclerView;       //表的子项列表
    public static ListAdapter listAdapter;       //表的子项列表的适配器
    /**
     * Static so the static updateNetAsset can repaint its hint and box color.
     */
    public static TextInputLayout assetInput;
    public EditText assetEdit;
    /**
     * Shared MMKV default instance; every key this fragment reads or writes goes through it.
     */
    public static MMKV kv = MMKV.defaultMMKV();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated first because each init method below looks up its views in rootView.
        rootView = inflater.inflate(R.layout.note_tab_two_fragment, container, false);
        initTotalView();
        initRecyclerView();
        initPlaceholder();
        // initAssetInput calls updateNetAsset, which reads the static assetInput assigned
        // inside it.
        initAssetInput();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The total text is filled here and not in onCreateView; updateTotalAmount writes to
        // totalAmountView, which initTotalView assigned earlier.
        updateTotalAmount();
    }

    public final void initTotalView() {
        totalAmountView = rootView.findViewById(R.id.tv_Totalamount);
        totalAmountView.setTextSize(21f);
        totalAmountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the total opens the entry dialog with the dialog_edtext_Material style.
                AccountBookDialog addDialog = new AccountBookDialog(getContext(),R.style.dialog_edtext_Material);
                addDialog.showDialog();
            }
        });
    }

    public final void initPlaceholder() {
    }

    public final void initRecyclerView() {
        // 账目行
        noteRecyclerView = rootView.findViewById(R.id.note_recyclerview);
        noteRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows come from AccountBookData.loadTodayEntryTimes, and the adapter holds that same
        // list, so later adds and removes change it in place.
        listAdapter = new ListAdapter(AccountBookData.loadTodayEntryTimes());
        noteRecyclerView.setAdapter(listAdapter);
        // Must run after the adapter and RecyclerView are assigned, since the swipe callback and
        // ItemTouchHelper use both.
        initSwipeHelper();
    }

    /**
     * Reads the running total as a decimal string: a negative value is shown as spending with its
     * sign dropped, e.g. "-35.5" gives 总支出: ￥35.5, while zero or more is shown as income; with no
     * stored value the label reads 纯粹记账.
     */
    public static void updateTotalAmount() {
        if(AccountBookStorage.hasStoredValue("AccountBook_Amount")) {
            Double amount = Double.parseDouble(kv.decodeString("AccountBook_Amount"));
            if(amount < 0) {
                Double expense = 0-amount;
                totalAmountView.setText("总支出: ￥" + expense);
            }
            else {
                totalAmountView.setText("总收入: ￥" + amount);
            }
        }else {
            totalAmountView.setText("纯粹记账");
        }
    }

    /**
     * Same reading as updateTotalAmount, applied to the net asset, but the three cases also set
     * the box fill: negative adds 负 and one fill color, positive another, and zero a transparent
     * box. With no stored value only the hint changes, so the box keeps whatever fill it had.
     */
    public static void updateNetAsset() {
        if(AccountBookStorage.hasStoredValue("AccountBook_NetAsset")) {
            Double amount = Double.parseDouble(kv.decodeString("AccountBook_NetAsset"));
            if(amount < 0) {
                Double expense = 0-amount;
                assetInput.setHint("净资产:  负￥" + expense);
                assetInput.setBoxBackgroundColor(Color.parseColor("#FFF1E6"));
            } else if(amount > 0){
                assetInput.setHint("净资产: ￥" + amount);
                assetInput.setBoxBackgroundColor(Color.parseColor("#97F3E2"));
            } else {
                assetInput.setHint("净资产: ￥" + amount);
                assetInput.setBoxBackgroundColor(Color.TRANSPARENT);
            }
        }else {
            assetInput.setHint("设置资产/元");
        }
    }

    public final void initAssetInput() {
        assetInput = rootView.findViewById(R.id.edit_Advance);
        assetEdit = assetInput.getEditText();
        // Paints the stored asset before any focus change, so the hint is already right on first
        // show.
        updateNetAsset();
        assetEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus gained: the hint becomes an input prompt and the field is prefilled with
                // the stored total assets, if there are any.
                if(hasFocus) {
                    assetInput.setBoxBackgroundColor(Color.TRANSPARENT);
                    assetInput.setHint("输入资产/元");
                    if( kv.decodeString("AccountBook_TotalAssets") != null ) {
                        assetEdit.setText(kv.decodeString("AccountBook_TotalAssets"));   //先设置EditText的text，是在焦点改变监听器获取焦点为true情况下进行的。
                    }
                    final ColorStateList colorStateList = getContext().getResources().getColorStateList(R.color.colorAccent);
                    assetInput.setHintTextColor(colorStateList);
                    // Tells UINoteActivity that an input has focus; the blur branch sets it back
                    // to false.
                    UINoteActivity.setInputFocused(true);
                } else {
                    UINoteActivity.setInputFocused( false );
                    // A blank field on blur saves nothing, so leaving without typing keeps the old
                    // value.
                    if(!assetEdit.getText().toString().equals("")) {
                        AccountBookData.updateNetAsset(true, assetEdit.getText().toString());  //更新资产
                    }
                    // The field is emptied so that the hint, refreshed by updateNetAsset, shows
                    // the stored value and not the typed text.
                    assetEdit.setText(null);
                    updateNetAsset();
                }
            }
        });
    }

    /**
     * Repaints both figures, for use after the stored amounts change.
     */
    public static void refreshAmounts() {
        updateTotalAmount();
        updateNetAsset();
    }

    /**
     * Entries are inserted at index 0, so the list scrolls to the top to show the new one.
     */
    public static void addEntry(String tag, String note, String amount, String time) {
        listAdapter.addItem(tag, note, amount, time);                    //在List中添加位置并实时更新
        noteRecyclerView.scrollToPosition(0);            //滑动到第一个位置，不滑动的话只看得见一点
    }

    /**
     * Drops a row without touching AccountBookData or the total, unlike removeItemAndRefresh,
     * which swipes use.
     */
    public static void removeAt(int position) {
        listAdapter.removeItem(position);
    }

    public static void clearList() {
            listAdapter.clearItems();
    }

    public final void initSwipeHelper() {
        SwipeClearCallback swipeCallback = new SwipeClearCallback(getContext(), listAdapter) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is read at swipe time, so it matches where the row now sits in the
                // adapter.
                int position = viewHolder.getAdapterPosition();
                listAdapter.removeItemAndRefresh(position);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(noteRecyclerView);
    }

    /**
     * Each item is one string, tag_note_amount_time, which onBindViewHolder splits back into four
     * fields.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.NoteViewHolder> {

        public List<String> items = new ArrayList<>();
        public PressCallback pressListener;

        // 构造方法
        public ListAdapter(List<String> items) {
            this.items = items;
        }
        public void setPressListener(PressCallback listener) {
            this.pressListener = listener;
        }

        /**
         * Unlike removeItem, this also deletes the stored entry through AccountBookData and
         * repaints the total before saving the shortened list.
         */
        public void removeItemAndRefresh(int position) {
            items.remove(position);
            notifyItemRemoved(position);
            AccountBookData.deleteEntry(0, position );
            updateTotalAmount();
            AccountBookStorage.saveStringList( "Note_Today_Account_RVItem_EnterCurrentTime_ListData", items);
        }

        public void removeItem(int position) {
            items.remove(position);
            notifyItemRemoved(position);
            AccountBookStorage.saveStringList( "Note_Today_Account_RVItem_EnterCurrentTime_ListData", items);
        }

        // 添加单条数据（插到开头
        public void addItem(String tag, String text, String amount, String time) {
            // Newest first: the joined string goes to index 0. For example, tag 餐饮, note 午饭,
            // amount -20 and time 12:30 become 餐饮_午饭_-20_12:30.
            items.add(0, tag + "_" + text + "_" + amount + "_" + time);
            notifyItemInserted(0);
            AccountBookStorage.saveStringList( "Note_Today_Account_RVItem_EnterCurrentTime_ListData", items);
        }

        // ViewHolder
        @NonNull
        @Override
        public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.note_rv_today_bill_item, parent, false);
            return new NoteViewHolder(view);
        }

        /**
         * Deletes the persisted key outright instead of saving an empty list.
         */
        public void clearItems() {
            items.clear();
            notifyDataSetChanged();  // 通知 UI 刷新
            kv.remove("Note_Today_Account_RVItem_EnterCurrentTime_ListData");
        }

        @Override
        public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
            String item = items.get(position);
            // The limit of 4 keeps any underscore in the time inside parts[3], while an underscore
            // in the tag, note or amount would shift the fields. The example string gives 餐饮, 午饭,
            // -20 and 12:30.
            String[] parts = item.split("_", 4);
            // Positive amounts get one gradient and accent color and negative ones another; zero
            // matches neither branch and leaves the card's colors as they were.
            if(Double.parseDouble(parts[2]) > 0) {
                holder.cardView.setBackgroundDrawable(GradientUtils.createGradient(0xff2edba2 , 0xffffffff));
                holder.accountText.setTextColor(Color.parseColor("#FF2EDBA2"));
                holder.tagText.setTextColor(0xffffffff);
            } else if (Double.parseDouble(parts[2]) < 0){
                holder.cardView.setBackgroundDrawable(GradientUtils.createGradient(0xffff6173, 0xffffffff));
                holder.accountText.setTextColor(Color.parseColor("#FFFF6173"));
                holder.tagText.setTextColor(0xffffffff);
            }
            holder.tagText.setText(parts[0]);
            holder.noteText.setText(parts[1]);
            holder.accountText.setText(parts[2] + "￥");
            holder.timeText.setText("今天" + parts[3]);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.show(getContext(), "   长按左划删除   ");
                }
            });
            // Calls onPressChanged on both down and up; returning false lets the click and
            // long-click listeners still run.
            holder.cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (pressListener != null) {
                            pressListener.onPressChanged();
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (pressListener != null) {
                            pressListener.onPressChanged();
                        }
                    }
                    return false;
                }
            });
            // Vibrates and reports the long press only when a listener is set.
            holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(pressListener != null) {
                        VibrationHelper.vibrate(AccountBookFragment.this.getContext(),  new long[]{0, 16}, false );  // 参数：延迟、震动、延迟……
                        pressListener.onLongPress();
                    }
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        // ViewHolder 内部类
        public class NoteViewHolder extends RecyclerView.ViewHolder {
            public MaterialCardView cardView;
            public TextView tagText, noteText ,  accountText , timeText;
            /**
             * Looks up the card and its four text views once per holder.
             */
            public NoteViewHolder(@NonNull View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.notervtodaybillitemMaterialCardView);
                tagText = itemView.findViewById(R.id.Tag_text);
                noteText = itemView.findViewById(R.id.Note_text);
                accountText = itemView.findViewById(R.id.Account_text);
                timeText = itemView.findViewById(R.id.Currenttime_text);
            }
        }

    }

    /**
     * onPressChanged is sent on both press and release; onLongPress is sent on long press.
     */
    public interface PressCallback {
        void onPressChanged();
        void onLongPress();
    }
}
