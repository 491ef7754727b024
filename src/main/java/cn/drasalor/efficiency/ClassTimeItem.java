/*
 * Holds one row's text, which ClassTimeAdapter reads for the label and writes from the focused
 * field.
 */
package cn.drasalor.efficiency;

//数据类
public class ClassTimeItem {
    public String text;
	
    public void setText(String text) {
   	  	  this.text=text;
    }
    public String getText() {
    	   return text;
    }
}
