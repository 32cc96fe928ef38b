/*
 * Shows a core member's project experience screen: on creation it inflates its layout and attaches
 * no listeners or data of its own.
 */
package com.beldeno.gys.ui.activity.teaminfo.children;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beldeno.gys.R;

public class TeamCoreMemberProjectExperienceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_core_member_project_experience);
    }
}
