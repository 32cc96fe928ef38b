/*
 * Only inflates the core-member layout when created; no views are looked up, no data is loaded and
 * no result is returned.
 */
package com.beldeno.gys.ui.activity.teaminfo.step;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beldeno.gys.R;

/**
 * <p>描述：编辑团队 第二步 核心团队</p>
 */
public class TeamCoreMemberActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_core_member);
    }
}
