/*
 * Tests the message centre reached from the My page and the account notice switch under it. The
 * first test seeds announcements straight into the store: two for everyone, one for the signed-in
 * user, one for another user, and a read row for one of them. It then checks the list order, the
 * unread dots and count, that opening a message marks it read, that read all clears the count, and
 * that another user's message cannot be opened. The second test flips the notice switch and checks
 * that a fresh screen shows it on.
 */
package com.beldeno.gys.ui.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.fragment.usercenter.UserCenterFragmentV2;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre: the user's announcements, unread count, read all, detail; notice switch. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    private final BackendServer backend = TestBackend.get();

    /**
     * Inserts one announcement and returns the stored row, whose id later lines read; a null
     * recipient stores a JSON null userId, which the tests use for a message to everyone.
     */
    private JsonObject announcement(String title, String sendTime, JsonObject to) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("msgContent", title + "的内容");
        row.addProperty("sendTime", sendTime);
        if (to == null) {
            row.add("userId", null);
        } else {
            row.addProperty("userId", to.get("id").getAsLong());
        }
        return backend.store().insert("announcement", row);
    }

    /**
     * Builds a main screen, switches to the My tab, clicks the given view in the user centre
     * fragment and returns the intent that click started, or null if none was.
     */
    private static Intent fromMyPage(int id) {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.bottom_nav_tab_mine).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragmentV2) {
                f.getView().findViewById(id).performClick();
            }
        }
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theUsersMessagesWithTheUnreadCountDetailAndReadAll() {
        JsonObject other = TestBackend.signIn("16670000009", 2);
        // Signed in after the other user; the counts below only add up if the screens act as this
        // one.
        JsonObject user = TestBackend.signIn("16670000001", 2);
        announcement("系统维护通知", "2024-05-01 10:00:00", null);
        JsonObject team = announcement("队伍审核通过", "2024-05-03 10:00:00", user);
        JsonObject read = announcement("新版本上线", "2024-05-02 10:00:00", null);
        // Addressed to the other user, so it must not appear in this user's list.
        announcement("他人的消息", "2024-05-04 10:00:00", other);
        JsonObject readRow = new JsonObject();
        readRow.addProperty("announcementId", read.get("id").getAsLong());
        readRow.addProperty("userId", user.get("id").getAsLong());
        // Marks 新版本上线 as read for this user, leaving two unread: the team message and the
        // maintenance notice.
        backend.store().insert("announcement_read", readRow);

        ActivityController<MessageCenterActivity> controller =
                Robolectric.buildActivity(MessageCenterActivity.class, fromMyPage(R.id.iv_setting)).setup();
        MessageCenterActivity centre = controller.get();
        TextView unread = centre.findViewById(R.id.tv_unread_count);
        TestBackend.waitFor(() -> "有2条消息未读".equals(unread.getText().toString()));
        RecyclerView list = centre.findViewById(R.id.recyclerview);
        // Waiting for the holder at position 2 means all three rows are laid out before they are
        // read.
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // Expected newest first by sendTime (05-03, 05-02, 05-01), with only the read one hiding
        // its dot.
        String[] titles = {"队伍审核通过", "新版本上线", "系统维护通知"};
        int[] dots = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], text(row, R.id.tv_title));
            assertEquals(dots[i], row.findViewById(R.id.iv_dot).getVisibility());
        }

        // Reading one: its detail, and one fewer unread back in the list.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(centre).getNextStartedActivity();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, detailIntent).setup().get();
        TestBackend.waitFor(() -> "队伍审核通过".equals(text(detail.getWindow().getDecorView(), R.id.tv_title)));
        assertEquals("队伍审核通过的内容", text(detail.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("2024-05-03 10:00:00", text(detail.getWindow().getDecorView(), R.id.tv_time));
        // Opening the detail must store a read row for the team message before the count can drop.
        TestBackend.waitFor(() -> backend.store().first("announcement_read",
                r -> r.get("announcementId").getAsLong() == team.get("id").getAsLong()) != null);
        // Sends the centre to the background and back, so the count must refresh on resume: 2
        // unread minus the one just opened gives 1.
        controller.pause().stop().restart().resume();
        TestBackend.waitFor(() -> "有1条消息未读".equals(unread.getText().toString()));

        centre.findViewById(R.id.tv_read_all).performClick();
        TestBackend.waitFor(() -> "有0条消息未读".equals(unread.getText().toString()));
        assertEquals("全部已读", ShadowToast.getTextOfLatestToast());

        // Another user's message stays theirs.
        ShadowToast.reset();
        // Opens the other user's message directly by id; the detail must refuse it with a
        // not-found toast.
        MessageDetailActivity.startActivity(centre, backend.store().first("announcement", a -> "他人的消息".equals(a.get("title").getAsString())).get("id").getAsInt());
        Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(centre).getNextStartedActivity()).setup();
        TestBackend.waitFor(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The other user must still have no read rows after this refused open.
        assertEquals(0, backend.store().where("announcement_read", r -> r.get("userId").getAsLong() == other.get("id").getAsLong()).size());
    }

    @Test
    public void theAccountNoticeSwitchKeepsItsState() {
        TestBackend.signIn("16670000002", 2);
        Intent centreIntent = fromMyPage(R.id.iv_setting);
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, centreIntent).setup().get();
        centre.findViewById(R.id.tv_message_notice).performClick();
        Intent noticeIntent = shadowOf(centre).getNextStartedActivity();
        assertNotNull(noticeIntent);

        AccountNoticeActivity notice = Robolectric.buildActivity(AccountNoticeActivity.class, noticeIntent).setup().get();
        SwitchButton toggle = notice.findViewById(R.id.switch_message);
        // On a fresh notice screen these three fields are empty.
        for (int unfilled : new int[]{R.id.tv_num, R.id.tv_msg_tilte, R.id.tv_msg_content}) {
            assertEquals("", text(notice.getWindow().getDecorView(), unfilled));
        }
        assertEquals("关闭", text(notice.getWindow().getDecorView(), R.id.tv_switch_message));
        toggle.performClick();
        assertEquals("开启", text(notice.getWindow().getDecorView(), R.id.tv_switch_message));

        // A second screen built from the same intent must show the switch on, so the state
        // outlives the first screen.
        AccountNoticeActivity again = Robolectric.buildActivity(AccountNoticeActivity.class, noticeIntent).setup().get();
        assertTrue(((SwitchButton) again.findViewById(R.id.switch_message)).isChecked());
        assertEquals("开启", text(again.getWindow().getDecorView(), R.id.tv_switch_message));
    }
}
