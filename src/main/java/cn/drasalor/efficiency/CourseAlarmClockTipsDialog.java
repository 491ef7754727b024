/*
 * Shows a dialog that lists today's courses, each with a switch that sets or dismisses an alarm,
 * above a wheel for choosing how many minutes ahead the alarm fires. onCreate fills the wheel
 * values, and onCreateView inflates the layout and wires up the wheel and the list. The wheel
 * choice and its index go to MMKV. Each row's switch state goes to AccountBookStorage under one
 * key that the dialog and its adapter share. Rows are matched to courses by list position, both
 * when the adapter is built and when a click fetches today's courses again.
 */
package cn.drasalor.efficiency;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.drasalor.efficiency.util.litepal.Course;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CourseAlarmClockTipsDialog extends DialogFragment{
    public CourseAlarmClockTipsDialog(){

    }
    public WheelPicker advanceTimePicker;
    /**
     * Holds the chosen advance minutes and the wheel index; styleWheelPicker and row clicks read
     * them back.
     */
    public MMKV kvStore = MMKV.defaultMMKV();
    /**
     * Filled in onCreate with 10, 20, 30, 40, 50 and 60; the wheel shows these values, and
     * onItemClick falls back to the first one.
     */
    public List<Integer> advanceTimes = new ArrayList<>();
    /**
     * Replaced by the stored map on each save; keys are row positions.
     */
    public HashMap<Integer, Boolean> switchStates = new HashMap<>();
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Must run after advanceTimePicker is found in the layout. The listener stores both the
     * minutes value and its index, so the next opening restores the wheel.
     */
    public final void initWheelPicker(){
        styleWheelPicker(advanceTimePicker);
        advanceTimePicker.setData(advanceTimes);
        advanceTimePicker.setOnItemSelectedListener((picker, data, position) -> {
            ToastUtil.show(getActivity(),"  提前"+advanceTimes.get(position)+"分钟  ");
            kvStore.encode("Course_alarm_clock_advance_time",advanceTimes.get(position));
            kvStore.encode("CourseAlarmClockTipsDialog_WheelPicker_Position_int",position);
        });
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int minutes = 0;
        // Six passes (i from 0 to 5) add 10 before each add, giving 10, 20, 30, 40, 50, 60.
        for (int i = 0;i <= 5;i++){
            minutes += 10;
            advanceTimes.add(minutes);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        FrameLayout layout = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.course_alarmclock_tips, container, false);
        // Title removal and the transparent window background are applied before the view is
        // returned, so only the inflated layout's own frame shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // Each field is assigned just before its init method, which dereferences it.
        advanceTimePicker = layout.findViewById(R.id.advance_time_picker);
        initWheelPicker();
        courseListView = layout.findViewById(R.id.coursealarmclocktipsListView1);
        initListView();
        return layout;
    }
    public ListView courseListView;
    public TipsListAdapter adapter;

    public final void initListView(){
        // The adapter keeps this list, and its order fixes the row positions used as keys for
        // stored switch states.
        List courseList = new ArrayList<Course>();
        courseList.clear();
        courseList.addAll(CourseUtil.getTodayCourses(getContext()));
        adapter = new TipsListAdapter(getContext(),courseList);
        courseListView.setAdapter(adapter);
        courseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The switch of the clicked row view.
                Switch switchView = ((TipsListAdapter.ViewHolder) view.getTag()).switchView;
                // A checked row is unchecked and AlarmUtils.dismissAlarm is called with only a
                // context, so no course is named.
                if (switchView.isChecked()){
                    switchView.setChecked(false);
                    AlarmUtils.dismissAlarm(getContext());
                }else{
                    switchView.setChecked(true);
                    // position indexes a freshly fetched list of today's courses, so it names the
                    // clicked row only while that list keeps the adapter's order.
                    String time = getCourseTimeText(position);
                    int advanceMinutes = kvStore.decodeInt("Course_alarm_clock_advance_time", advanceTimes.get(0));
                    // The alarm fires the stored number of minutes before the course start time
                    // (the wheel's first item, 10, until the wheel is turned).
                    String alarmTime = DateUtils.addMinutesToTime(time, -advanceMinutes);
                    AlarmUtils.setAlarm(getContext(), getCourseName(position), alarmTime);
                }
                // Runs in both branches after the toggle, so storage receives the new state.
                saveSwitchState(switchView,switchView.isChecked(),position);
            }
        });
    }
    /**
     * Storage is reloaded and only this position's entry is replaced, so other entries are kept;
     * the adapter's map gets the same entry. Keys are row positions, not courses.
     */
    public final void saveSwitchState(Switch switchView,boolean isChecked,int position){
        switchStates.clear();
        switchStates = AccountBookStorage.getIntegerBooleanMap("CourseAlarmClockTipsDialog_Clock_Switch");
        switchStates.put(position,switchView.isChecked());
        adapter.checkedStates.put(position,switchView.isChecked());
        AccountBookStorage.saveIntegerBooleanMap("CourseAlarmClockTipsDialog_Clock_Switch",switchStates);
    }
    public final void styleWheelPicker(WheelPicker wheelPicker){
        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurved(true);
        wheelPicker.setItemTextSize(72);
        wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);
        wheelPicker.setSelectedItemTextColor(Color.BLACK);
        wheelPicker.setItemSpace(999);
        // Restores the index saved by the wheel listener.
        wheelPicker.setSelectedItemPosition(kvStore.decodeInt("CourseAlarmClockTipsDialog_WheelPicker_Position_int"));
    }


    public final String getCourseName(int position) {
        Course course = getCourses().get(position);
        return course.getName();
    }
    /**
     * Maps the course's section range to a clock time through ClassTimeHelper for the current
     * week, and returns it with a trailing space.
     */
    public final String getCourseTimeText(int position) {
        Course course = getCourses().get(position);
        String time = course.getTime();
        String sectionRange = CourseUtil.extractSectionRange(time);
        CourseWeekHelper helper = new CourseWeekHelper(getContext());
        ClassTimeHelper classTimeHelper = new ClassTimeHelper(helper.getCurrentWeek());
        String startTime = classTimeHelper.getStartTime(sectionRange);
        return startTime + " ";
    }

    /**
     * Adapter over the course list. Its constructor loads the saved switch states, and getView
     * also collects row switches into switches.
     */
    public class TipsListAdapter extends BaseAdapter{
        public Context context;
        public List<Course> courses;
        public TipsListAdapter(Context context,List<Course> courses){
            this.courses = courses;
            this.context = context;
            switches = new ArrayList<Switch>();
            switches.clear();
            // positions holds one entry per course, counting up from numItems*4+1: with 3 courses
            // it is 13, 14, 15. getView compares its running call count against these.
            int numItems = getCount();
            int nextPosition = numItems*4+1;
            positions = new int[numItems];
            for (int i = 0;i < numItems;i++){
                positions[i] = nextPosition;
                nextPosition++;
            }
            //填充HashMap
            if (AccountBookStorage.containsKey("CourseAlarmClockTipsDialog_Clock_Switch")){
                checkedStates.clear();
                checkedStates = AccountBookStorage.getIntegerBooleanMap("CourseAlarmClockTipsDialog_Clock_Switch");
            }else {
                for (int i = 0;i <= this.getCount();i++) {
                    checkedStates.put(i, false);
                    AccountBookStorage.saveIntegerBooleanMap("CourseAlarmClockTipsDialog_Clock_Switch", checkedStates);
                }
            }
        }

        @Override
        public int getCount() {
            return courses.size();
        }

        @Override
        public Object getItem(int position) {
            return courses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * Counts getView calls over the adapter's lifetime, not rows.
         */
        public int viewCount = 0;
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.course_alarmclock_tips_list_item,parent,false);
                viewHolder = new ViewHolder();
                viewHolder.nameView = convertView.findViewById(R.id.coursealarmclocktipslistitemTextView1);
                viewHolder.timeView = convertView.findViewById(R.id.coursealarmclocktipslistitemTextView2);
                viewHolder.switchView = convertView.findViewById(R.id.coursealarmclocktipslistitemSwitch1);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String name = getCourseName(position);
            String time = getCourseTime(position);
            viewHolder.nameView.setText(name);
            viewHolder.timeView.setText(time);

            //获取所有开关
            Switch switchView = viewHolder.switchView;
            // The first getView call adds its switch. Later calls add one when viewCount equals
            // positions[count], and count moves on only while fewer switches than courses are
            // held. With 3 courses, calls 0, 13 and 14 add switches, and count stays at 1.
            if (viewCount==0){
                switches.add(switchView);
            }
            if (viewCount==positions[count]){
                switches.add(switchView);
                if (switches.size()<getCount()){
                    count++;
                }
            }
            viewCount++;

            // Reads the map loaded when the adapter was built, which saveSwitchState keeps in step
            // with storage. A missing or null entry shows as unchecked.
            Boolean checked = checkedStates.get(position);
            viewHolder.switchView.setChecked(checked != null && checked);
            return convertView;
        }
        public int[] positions;
        public HashMap<Integer, Boolean> checkedStates = new HashMap<>();
        public int count = 0;
        public List<Switch> switches;
        /**
         * Index follows the order in which getView added switches, not row position.
         */
        public Switch getSwitch(int position){
            return switches.get(position);
        }

        /**
         * Shows the raw section range, unlike getCourseTimeText, which converts it to a start
         * time.
         */
        public final String getCourseTime(int position){
            Course course = courses.get(position);
            String time = course.getTime();
            return CourseUtil.extractSectionRange(time);
        }
        public final String getCourseName(int position) {
            Course course = courses.get(position);
            return course.getName();
        }
        public class ViewHolder{
            public TextView nameView,timeView;
            public Switch switchView;
        }
    }
    /**
     * Fetches today's courses anew on each call; getCourseName and getCourseTimeText each call it
     * once.
     */
    public final List<Course> getCourses() {
        return CourseUtil.getTodayCourses(getContext());
    }

}
