/*
 * Compile-time placeholder: javac finds it on the -sourcepath only while the real screen in
 * src/main/java is still excluded in pom.xml; once that one compiles, it wins and this file is
 * never read. Delete pending/ when no screen MainActivity opens is excluded any more.
 */
package cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.main;

import androidx.appcompat.app.AppCompatActivity;

public class CMainActivity extends AppCompatActivity {
}
