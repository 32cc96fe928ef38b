/*
 * Only inflates the team introduction layout when created; it reads no intent extras, binds no
 * views and keeps no state of its own.
 */
package com.beldeno.gys.ui.activity.teaminfo.step;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beldeno.gys.R;

/**
 * <p>描述：编辑团队 第一步 团队简介</p>
 */
public class TeamIntroductionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_introduction);
    }
}
