package cn.drasalor.efficiency.util.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * One course row. time holds the weekday, the weeks and the sessions, as
 * "d (weeks周)(a-b节)", e.g. "1 (1-16周)(1-2节)".
 */
public class Course extends LitePalSupport {
    private int id;
    private String name;
    private String teacher;
    private String time;
    private String place;

    public Course() {
    }

    public Course(String name, String teacher, String time, String place) {
        this.name = name;
        this.teacher = teacher;
        this.time = time;
        this.place = place;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTime() {
        return time;
    }

    public String getPlace() {
        return place;
    }
}
