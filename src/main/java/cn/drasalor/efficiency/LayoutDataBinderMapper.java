/*
 * Maps layout resource ids to data-binding classes in two steps. A static table turns each of
 * fifteen layout ids into a small internal number. getDataBinder then switches on that number,
 * checks the root view's tag against the expected layout string, and constructs that case's
 * binding. Ids not in the table give null, and a known layout with a missing or unexpected tag
 * throws. collectDependencies returns a list holding a new AppDataBinderMapper.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class LayoutDataBinderMapper extends BinderMapper {

  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYADDCOURSE = 1;

  private static final int LAYOUT_ACTIVITYCOURSEINFO = 2;

  private static final int LAYOUT_ACTIVITYGRADE = 3;

  private static final int LAYOUT_ACTIVITYSETTING = 4;

  private static final int LAYOUT_CACTIVITYMAIN = 5;

  private static final int LAYOUT_DIALOGGETCOURSE = 6;

  private static final int LAYOUT_DIALOGJCPICKER = 7;

  private static final int LAYOUT_DIALOGWEEKPICKER = 8;

  private static final int LAYOUT_DIALOGXQPICKER = 9;

  private static final int LAYOUT_FRAGMENTADDCOURSETIME = 10;

  private static final int LAYOUT_FRAGMENTHEADER = 11;

  private static final int LAYOUT_FRAGMENTLOGINFORGRADE = 12;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 13;

  private static final int LAYOUT_FRAGMENTSETTINGCLASSTIMES = 14;

  private static final int LAYOUT_FRAGMENTSETTINGLIST = 15;

  /**
   * Keys are R.layout ids and values are the constants above. The capacity of 15 matches the
   * fifteen entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each layout needs both an entry here and a case in the switch. An id missing here returns 0
    // and yields null. A number with no case falls out of the switch to the same null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_course, LAYOUT_ACTIVITYADDCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_info, LAYOUT_ACTIVITYCOURSEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grade, LAYOUT_ACTIVITYGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cactivity_main, LAYOUT_CACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_course, LAYOUT_DIALOGGETCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_jc_picker, LAYOUT_DIALOGJCPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_week_picker, LAYOUT_DIALOGWEEKPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_xq_picker, LAYOUT_DIALOGXQPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_course_time, LAYOUT_FRAGMENTADDCOURSETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_header, LAYOUT_FRAGMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_for_grade, LAYOUT_FRAGMENTLOGINFORGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_classtimes, LAYOUT_FRAGMENTSETTINGCLASSTIMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_list, LAYOUT_FRAGMENTSETTINGLIST);
  }

  /**
   * Outcomes: null for an unknown layout id, RuntimeException when the root view has no tag,
   * IllegalArgumentException when the tag differs from the expected string, and otherwise a new
   * binding built from the component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_grade gives 3 and goes to the GradeViewBinding case, while an id
    // never put in the table gives 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCOURSE: {
          // The tag must equal the literal exactly. A tag that is not an equal String makes equals
          // return false and reaches the throw.
          if ("layout/activity_add_course_0".equals(tag)) {
            // Each case picks its own binding class, and the class name does not follow the layout
            // name, as here where activity_add_course builds ItemCourseBinding. Changing a
            // layout's binding means editing its case.
            return new ItemCourseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEINFO: {
          if ("layout/activity_course_info_0".equals(tag)) {
            return new MainLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRADE: {
          if ("layout/activity_grade_0".equals(tag)) {
            return new GradeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_CACTIVITYMAIN: {
          if ("layout/cactivity_main_0".equals(tag)) {
            return new ScheduleHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cactivity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGETCOURSE: {
          if ("layout/dialog_get_course_0".equals(tag)) {
            return new LoginDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_course is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGJCPICKER: {
          if ("layout/dialog_jc_picker_0".equals(tag)) {
            return new JcPickerDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_jc_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEEKPICKER: {
          if ("layout/dialog_week_picker_0".equals(tag)) {
            return new WeekPickerDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_week_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGXQPICKER: {
          if ("layout/dialog_xq_picker_0".equals(tag)) {
            // Likewise dialog_xq_picker builds YearPickerDialogBinding, so look up the class in
            // its case, not by the layout name.
            return new YearPickerDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_xq_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCOURSETIME: {
          if ("layout/fragment_add_course_time_0".equals(tag)) {
            return new CourseCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_course_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADER: {
          if ("layout/fragment_header_0".equals(tag)) {
            return new FragmentHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINFORGRADE: {
          if ("layout/fragment_login_for_grade_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_for_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCLASSTIMES: {
          if ("layout/fragment_setting_classtimes_0".equals(tag)) {
            // fragment_setting_classtimes builds ClassTimeBinding.
            return new ClassTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_classtimes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGLIST: {
          if ("layout/fragment_setting_list_0".equals(tag)) {
            // fragment_setting_list builds SettingBinding, while activity_setting above builds
            // SettingListBinding. The two names cross over, so check the case before editing
            // either one.
            return new SettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from the table and for any table number that has no case.
    return null;
  }

  /**
   * Never builds a binding. A null or empty array returns null. For a known layout it only checks
   * that the first view has a tag, throwing when it does not, and then still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The switch is absent here, so a tagged first view of a known layout gets the same null as an
    // unknown id.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Each call returns a fresh one-element list with a new AppDataBinderMapper, so callers get no
   * shared instance between calls.
   */
  @Override
  public List<BinderMapper> collectDependencies() {
    ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(1);
    result.add(new AppDataBinderMapper());
    return result;
  }
}
