/*
 * Only inflates the project experience layout when created; it looks up no views, loads no data
 * and keeps no state of its own.
 */
package com.beldeno.gys.ui.activity.teaminfo.step;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beldeno.gys.R;

/**
 * <p>描述：编辑团队 第三步 项目经验</p>
 */
public class TeamProjectExperienceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_project_experience);
    }
}
