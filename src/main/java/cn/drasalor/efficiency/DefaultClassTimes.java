/*
 * Default session time table: index n holds session n as "HH:mm-HH:mm", with index 0 left empty so
 * session numbers start at 1.
 */
package cn.drasalor.efficiency;

public class DefaultClassTimes
{
	/** 课程开始结束节次对应时段 */
	public final static String[] CLASS_TIMES =
    {
		"",
        "07:55-08:55",
        "09:05-09:45", 
        "10:05-10:45", 
        "10:55-11:35",
        "13:40-14:25",
        "14:35-15:15",
        "15:35-16:15",
        "16:25-17:05",
        "18:25-19:10",
        "19:10-19:50",
        "20:00-20:40",
        "20:40-21:20"
    };
}
