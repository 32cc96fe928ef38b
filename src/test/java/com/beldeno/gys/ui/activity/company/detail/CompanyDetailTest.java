/*
 * Opens one company's page directly by id and checks its information tab, following and
 * unfollowing, and its paged project list. Tables are emptied and reseeded first, so every count
 * comes from this test's rows alone. The information header is re-read through row after each
 * backend answer, because the list may bind a new view for it. Project requests are counted
 * through ProfileSteps so the test can wait for the tab's two first-page requests. It ends by
 * opening a project's detail screen and checking that the detail hides the company card.
 */
package com.beldeno.gys.ui.activity.company.detail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldeno.gys.R;
import com.beldeno.gys.testing.ProfileSteps;
import com.beldeno.gys.testing.TeamSideSeeds;
import com.beldeno.gys.testing.TestBackend;
import com.beldeno.gys.ui.activity.project.detail.ProjectDetailActivity;
import com.beldeno.gys.ui.fragment.companytab.v2.CompanyInformationFragmentV2;
import com.beldeno.gys.ui.fragment.companytab.v2.CompanyProjectFragmentV2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company's page: its information, follow / unfollow, its published projects. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailTest {

    /**
     * Path of the company-projects request, used to count and await those requests through
     * ProfileSteps.
     */
    private static final String COMPANY_PROJECTS = "/app/project/currentCompanyProject";

    /**
     * Returns the first attached fragment of the given type. Throwing AssertionError gives a
     * failure that names the missing type instead of a null pointer further on.
     */
    private static <T> T fragment(CompanyDetailActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Scrolls first and runs the main looper so the row gets laid out and bound. Otherwise
     * findViewHolderForAdapterPosition returns null and the itemView read fails.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTeamReadsFollowsAndBrowsesACompany() {
        TeamSideSeeds seeds = new TeamSideSeeds();
        // Clearing these tables keeps rows from other seeds out of the follow and project counts
        // asserted below.
        for (String table : new String[]{"project", "work", "company", "focus"}) {
            seeds.store().all(table).clear();
        }
        JsonObject account = TestBackend.signIn("13800001001", 2);
        JsonObject company = seeds.company("深圳建工集团", 114);
        JsonObject other = seeds.company("广州市政公司");
        // Eleven published projects, one more than a page of ten, so the second page holds exactly
        // one. Their publish times rise with i, which puts the newest project first on the list.
        for (int i = 1; i <= 11; i++) {
            seeds.project(company, "项目" + i, "广东省深圳市南山区", new int[]{440000, 440300, 440305},
                    "2024-01", "2024-06", 1, String.format("2024-03-%02d 10:00:00", i));
        }
        // Neither the unpublished project (flag 0) nor the other company's project may be counted,
        // which keeps the total at 11.
        seeds.project(company, "未发布项目", "广东省深圳市南山区", new int[]{440000, 440300}, "2024-01", "2024-06", 0, "2024-04-01 10:00:00");
        seeds.project(other, "别家项目", "广东省广州市", new int[]{440000, 440100}, "2024-01", "2024-06", 1, "2024-04-01 10:00:00");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class);
        intent.putExtra("companyId", company.get("id").getAsInt());
        CompanyDetailActivity page = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();

        // Information tab: the header with the follow button.
        RecyclerView info = fragment(page, CompanyInformationFragmentV2.class).getView().findViewById(R.id.recyclerview);
        // The adapter is set only once the company data has arrived, so it stands in as the loaded
        // signal.
        TestBackend.waitFor(() -> info.getAdapter() != null);
        View header = row(info, 0);
        assertEquals("深圳建工集团", ((TextView) header.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals("关注", ((TextView) header.findViewById(R.id.tv_attention)).getText().toString());
        header.findViewById(R.id.tv_attention).performClick();
        // Calls row again on every poll, because the header may be a newly bound view once the
        // follow answer comes back.
        TestBackend.waitFor(() -> "已关注".equals(((TextView) row(info, 0).findViewById(R.id.tv_attention)).getText().toString()));
        // Exactly one follow row for this user, of type company, pointing at this company's id.
        List<JsonObject> follows = seeds.store().where("focus", f -> f.get("userId").getAsLong() == account.get("id").getAsLong());
        assertEquals(1, follows.size());
        assertEquals("company", follows.get(0).get("type").getAsString());
        assertEquals(company.get("id").getAsLong(), follows.get(0).get("targetId").getAsLong());
        row(info, 0).findViewById(R.id.tv_attention).performClick();
        TestBackend.waitFor(() -> "关注".equals(((TextView) row(info, 0).findViewById(R.id.tv_attention)).getText().toString()));
        // The table was emptied at the start, so unfollowing must leave no follow rows at all.
        assertTrue(seeds.store().all("focus").isEmpty());

        // Projects tab: its published projects, ten to a page. Showing the tab asks for page 1
        // twice (both of the fragment's first-load hooks fire); both answers land before a scroll.
        long asked = ProfileSteps.requests(COMPANY_PROJECTS);
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(1);
        View projects = fragment(page, CompanyProjectFragmentV2.class).getView();
        TextView count = projects.findViewById(R.id.tv_all_project_count);
        ProfileSteps.answered(COMPANY_PROJECTS, asked + 2);
        assertEquals("共11个项目", count.getText().toString());
        RecyclerView list = projects.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Only the first page of ten is loaded until the list is scrolled.
        assertEquals(10, adapter.getData().size());
        // Scrolling to the last item triggers loading the next page, which adds the eleventh
        // project.
        list.scrollToPosition(adapter.getItemCount() - 1);
        TestBackend.waitFor(() -> adapter.getData().size() == 11);

        // A project opens its detail without the company card (source 1).
        row(list, 0).findViewById(R.id.item).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is opened with source 1; the default of 0 would make this assertion
        // fail if the extra were missing.
        assertEquals(1, detail.getIntExtra("source", 0));
        ProjectDetailActivity opened = Robolectric.buildActivity(ProjectDetailActivity.class, detail).setup().get();
        RecyclerView card = opened.findViewById(R.id.recyclerview);
        TestBackend.waitFor(() -> card.getAdapter() != null);
        View top = row(card, 0);
        // Row 0 of the list is the newest project, so the detail screen shows the eleventh, with
        // its company name and company card hidden.
        assertEquals("项目11", ((TextView) top.findViewById(R.id.tv_project_name)).getText().toString());
        assertFalse(top.findViewById(R.id.tv_company_name).isShown());
        assertFalse(top.findViewById(R.id.item_company_info).isShown());
    }
}
