/*
 * Shows the IM chat screen by inflating activity_chat_im and adding no other behaviour.
 */
package com.beldeno.gys.ui.activity.chat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beldeno.gys.R;

//im聊天
public class ChatIMActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_im);
    }
}
