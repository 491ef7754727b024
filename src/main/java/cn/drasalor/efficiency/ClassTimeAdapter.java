/*
 * Binds class-session rows. Each row has a label from items, an editable time field filled from
 * classTimeMap at key position plus one, and a button that opens a start picker and then an end
 * picker. Each holder's TimeTextWatcher checks that the field holds two valid times joined by "-",
 * and reports the result to the context as an OnTimeInputListener. A shared watcher is attached
 * only while a field has focus, and copies its text into the item at selectedPosition.
 */
package cn.drasalor.efficiency;

import android.app.TimePickerDialog;
import android.content.Context;
import android.icu.util.Calendar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//用于RecyclerView的adapter
public class ClassTimeAdapter extends RecyclerView.Adapter<ClassTimeAdapter.ClassTimeViewHolder>
            implements View.OnClickListener,View.OnTouchListener,View.OnFocusChangeListener,View.OnLongClickListener {
    /**
     * Used for toasts and dialogs, and cast to OnTimeInputListener in afterTextChanged, so it must
     * implement that interface.
     */
    public Context context;
    /**
     * Holds the row whose field was last touched; -1 means none, which makes PositionTextWatcher
     * skip writing and makes onBindViewHolder clear focus on every row.
     */
    public int selectedPosition = -1;
    /**
     * Holds one item per row; its size is the item count and its texts fill the row labels.
     */
    public List<ClassTimeItem> items;
		  /**
		   * Each completed start and end picker pair appends its "HH:mm-HH:mm" string here.
		   */
		  public List<String> times = new ArrayList<String>();
		  public Calendar calendar;
		  public int hour;//小时
		  public int minute;//分钟
		  /**
		   * Keyed by session number from 1, so row p reads key p+1; a missing key gives null,
		   * which the EditText shows as empty text.
		   */
		  public Map<Integer,String> classTimeMap=new HashMap<>();
    
    public ClassTimeAdapter(Context context, List<ClassTimeItem> itemList, Map<Integer,String> classTimeMap) {
        this.context = context;
        this.items = itemList;
			  this.classTimeMap=classTimeMap;
    }
    
    //避免复用时焦点错乱========================================================
     public  TextWatcher textWatcher = new PositionTextWatcher(this);
     
     //自定义Interface 用内部类(非静态内部类)承载的 Context 来间接地实现回调
     public interface OnTimeInputListener {
     	 void onTimeChanged(int position, String text);
     	 
     	 /**
     	  * Gets false whenever either half fails DateUtils.isValidTime, and gets true only from a
     	  * holder's own watcher.
     	  */
     	 void onValidChanged(boolean isValid);
     }
     
     //选中位置的文本变化时同步到数据项
     private class PositionTextWatcher extends TimeTextWatcher
     {
     	  private final ClassTimeAdapter adapter;
     	  
     	  public PositionTextWatcher(ClassTimeAdapter adapter) {
     	  	  this.adapter = adapter;
     	  }

     	  /**
     	   * Only onTextChanged is overridden, and afterTextChanged is inherited with a null
     	   * holder. While focused, this watcher therefore still toasts on text lacking "-" and
     	   * reports invalid pairs, but never reports a valid one.
     	   */
     	  @Override
     	  public void onTextChanged(CharSequence s, int start, int before, int count) {
     	  	  if (adapter.selectedPosition != -1) {
     	  	  	  ((ClassTimeItem) adapter.getItem(adapter.selectedPosition)).setText(s.toString());
     	  	  }
     	  }
     }
    
    public Object getItem(int position) {
    	  return items.get(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
          case R.id.sure:
    	  	  int position = (Integer) v.getTag(R.id.item_root);
              break;
        }
    }
    
    @Override
    public boolean onLongClick(View v) {
         switch (v.getId()) {
            case R.id.item_root:
            int position = (Integer) v.getTag(R.id.item_root);
            break;
        }
         return true;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
    	  // Selection changes only when the finger lifts; returning false lets the EditText still
    	  // handle the touch and take focus.
    	  if (event.getAction() == MotionEvent.ACTION_UP) {
    	  	  EditText editText=(EditText) v;
    	  	  selectedPosition = (int) editText.getTag(); // 更新选中位置
    	  	  
    	  }
    	  return false;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    	  EditText editText=(EditText) v;
        // Attaching on gain and removing on loss keeps the shared watcher on the focused field
        // only, rather than on every recycled view it once served.
        if(hasFocus) {
        	 editText.addTextChangedListener(textWatcher);
        } else {
     	    editText.removeTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onBindViewHolder(final ClassTimeViewHolder holder,final int position) {
    	  //重新设置=======================================================================
    	  holder.editText.setOnTouchListener(this);
    	  holder.editText.setOnFocusChangeListener(this);
        // 设置位置tag并处理选中状态，但是这里有焦点错乱问题,所以焦点由onTouch接管
    	  holder.editText.setTag(position);
    	  // Restores focus to the touched row when it is rebound after scrolling, and clears it on
    	  // any other row, since a recycled view may still hold focus from its previous position.
    	  if (selectedPosition!=-1&&position == selectedPosition) {
    	  	  holder.editText.requestFocus();
    	  } else {
    	  	  holder.editText.clearFocus();
    	  }
    	  
    	  //设置EditText的文本====================================
    	  final String text = items.get(position).getText();
        holder.textView.setText(text);
    	  // Row position p shows session p+1, e.g. row 0 shows classTimeMap key 1. The holder's one
    	  // watcher is off while the stored text is set, so binding neither adds a watcher nor
    	  // validates.
    	  holder.editText.removeTextChangedListener(holder.watcher);
    	  holder.editText.setText(classTimeMap.get(position+1));
    	  holder.editText.addTextChangedListener(holder.watcher);
    	  holder.editText.setSelection(holder.editText.length());//设置游标位置
    	  
    	  //将position保存在itemView的Tag中，以便点击时进行获取
           holder.itemView.setTag(R.id.item_root, position);
            //设置点击事件监听器
           holder.itemView.setOnClickListener(this);
           holder.itemView.setOnLongClickListener(this);
           //确认按钮
           holder.confirmButton.setOnClickListener(new View.OnClickListener()
           {
           	  @Override
           	  public void onClick(View v)
           	  {
           	  	  showTimePicker(holder.editText,(position+1));
           	  }
           });
    }
    
    //自定义TextWather=====================================================
    public class TimeTextWatcher implements TextWatcher {
    	/**
    	 * Its field's tag gives the reported position; it is null for the shared
    	 * PositionTextWatcher.
    	 */
    	public ClassTimeViewHolder holder;//用于获取当前位置
    	public TimeTextWatcher(ClassTimeViewHolder holder) {
    		this.holder = holder;
    	}
    	public TimeTextWatcher() {
    		
    	}
    	@Override
    	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    	}
    	@Override
    	public void onTextChanged(CharSequence s, int start, int before, int count) {
    		
    	}
    	
    	@Override
    	public void afterTextChanged(Editable s) {
    	    String time=s.toString();
    	    
   	 	   // Any text without "-", such as "08:00" typed before the dash, shows a format toast and
   	 	   // stops here.
   	 	   if(time.indexOf("-")==-1)
    		{
    			ToastUtil.show(context," 格式不正确 " );
    			return;
    		}
    		String[] timeSplit = time.split("-");
    		// Exactly two parts are required: "08:00-09:00" passes, "a-b-c" stops silently, and
    		// "08:00-" also stops, since split drops the trailing empty part.
    		if(timeSplit.length!=2)//格式不正确
    			return;
    	    OnTimeInputListener listener = (OnTimeInputListener) context; // 获取 Fragment 或 Activity 实现回调
    	    if (DateUtils.isValidTime(timeSplit[0])&&DateUtils.isValidTime(timeSplit[1])) {
    	    	if(holder!=null) {
    	    		// For row 0 this reports position 0, even though the field shows classTimeMap
    	    		// key 1.
    	    		listener.onTimeChanged(Integer.parseInt(holder.editText.getTag().toString()), s.toString());
    	    		listener.onValidChanged(true);
    	    	}
    	    }else {
    	    	listener.onValidChanged(false);
    	    }
    	}
    }//end TextWatcher实现===================================
	
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ClassTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_setting_classtime_list,parent,false);
        v.setTag(new ClassTimeViewHolder(v));
        return new ClassTimeViewHolder(v);
    }
    
    //列表项ViewHolder
    public class ClassTimeViewHolder extends RecyclerView.ViewHolder {
    	  public EditText editText;
    	  public TextView textView;
    	  public MaterialButton confirmButton;
    	  public TimeTextWatcher watcher = new TimeTextWatcher(this);
	
    	  public ClassTimeViewHolder(View v) {
    	   super(v);
    	   editText=v.findViewById(R.id.et_test);
    	   textView=v.findViewById(R.id.text);
    	   confirmButton=v.findViewById(R.id.sure);
    	  }
    }
    
    //显示TimePicker========================================
    public void showTimePicker(final EditText editText,int position) {
    	// Shared by the start and end listeners: the start time is appended first, then "-" and
    	// the end time.
    	final StringBuilder builder = new StringBuilder();
    	calendar = Calendar.getInstance();
    	hour = calendar.get(Calendar.HOUR_OF_DAY);
    	minute = calendar.get(Calendar.MINUTE);
    	TimePickerDialog dialog = new TimePickerDialog(
    			context, R.style.DatePickerDialogTheme, new StartTimeSetListener(this,builder,editText), hour, minute, true);
    	dialog.show();
    }
    
    class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener
    {
    	private final EditText editText;
    	private final StringBuilder builder;
    	private final ClassTimeAdapter adapter;
    	public StartTimeSetListener (ClassTimeAdapter adapter,StringBuilder builder,EditText editText)
    	{
    		this.adapter=adapter;
    		this.builder=builder;
    		this.editText=editText;
    	}
    	
    	@Override
    	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    		// The four tests are exclusive and cover every case, zero-padding each part below 10:
    		// 8:05 gives "08:05" and 14:30 gives "14:30".
    		if(hourOfDay>=10&&minute>=10) {
    			builder.append(hourOfDay).append(":").append(minute);
    		}
    		if(hourOfDay<10&&minute<10) {
    			builder.append("0"+hourOfDay).append(":").append("0"+minute);
    		}
    		if(hourOfDay<10&&minute>=10) {
    			builder.append("0"+hourOfDay).append(":").append(minute);
    		}
    		if(hourOfDay>=10&&minute<10) {
    			builder.append(hourOfDay).append(":").append("0"+minute);
    		}
    		// The end picker opens only after a start is chosen, starting at the chosen hour and
    		// the minute saved by showTimePicker. Cancelling it leaves only the start in the
    		// builder and writes nothing.
    		TimePickerDialog dialog=new TimePickerDialog(adapter.context,R.style.DatePickerDialogTheme, new EndTimeSetListener(this), hourOfDay, adapter.minute, true);
    		dialog.show();
    	}
    	
    	class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener
    	{
    		private final StartTimeSetListener startListener;
    		public EndTimeSetListener(StartTimeSetListener listener) {
    			this.startListener = listener;
    		}
    		@Override
    		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    			if(hourOfDay>=10&&minute>=10) {
    				startListener.builder.append("-").append(hourOfDay).append(":").append(minute);
    			}
    			if(hourOfDay<10&&minute<10) {
    				startListener.builder.append("-").append("0"+hourOfDay).append(":").append("0"+minute);
    			}
    			if(hourOfDay<10&&minute>=10) {
    				startListener.builder.append("-").append("0"+hourOfDay).append(":").append(minute);
    			}
    			if(hourOfDay>=10&&minute<10) {
    				startListener.builder.append("-").append(hourOfDay).append(":").append("0"+minute);
    			}
    			startListener.adapter.times.add(startListener.builder.toString());
    			ToastUtil.show(startListener.adapter.context, "设置成功: " +  startListener.builder.toString());
    			// Setting the text runs the holder's watcher, which validates the range and
    			// notifies the listener; if this field has focus, the shared watcher also copies
    			// it into the selected item.
    			startListener.editText.setText(startListener.builder.toString());
    		}
    		
    	}
    }
}
